package com.brileno.royalpossquare.localnetwork;

import java.io.Serializable;

/**
 * Message one device sends to another over the local network inside a Payload: the text (usually an
 * order as JSON) and its type ("takeaway", "finedine", "help_selfordering", or an order type).
 * Serializable because the Payload is sent as a serialized object.
 */
public class MyMessage implements Serializable {
    private String message;
    private String type;

    public MyMessage(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
