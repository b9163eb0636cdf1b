/*
 * A request type with no fields or methods of its own.
 */
package com.torlator.hellomegha.rest;

public class PasswordChangeRequest {
}
