package com.torlator.hellomegha.model;

public class LoggedInData {
}
