/*
 * Has no fields, so Gson writes it as an empty JSON object, {}.
 */
package com.torlator.hellomegha.model;

public class HeartBeatRequest {
}
