/*
 * Holds a success value, a message and an authorization code, all as strings read through getters;
 * success is text, not a boolean.
 */
package com.brileno.royalpossquare.model;

public class CodePojo {

    String success;
    String message;
    String authorization_code;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthorization_code() {
        return authorization_code;
    }
}
