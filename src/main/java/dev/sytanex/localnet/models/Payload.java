package dev.sytanex.localnet.models;

import java.io.Serializable;

/**
 * One message between the server and a client. It travels in Java serialization, so the wrapped
 * object must be one that SerializationUtil reads back: a String or a MyMessage.
 */
public class Payload<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final T payload;

    public Payload(T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "Payload{" + payload + "}";
    }
}
