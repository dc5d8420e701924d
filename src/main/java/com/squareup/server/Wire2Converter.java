/*
 * Converts Retrofit 1 request and response bodies to and from Wire messages. fromBody checks the
 * declared type, looks up that class's ProtoAdapter and decodes the stream. toBody encodes a
 * message with the adapter it carries and labels the bytes with the protobuf MIME type; no state
 * is kept between calls.
 */
package com.squareup.server;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.retrofit.converter.ConversionException;
import shadow.retrofit.converter.Converter;
import shadow.retrofit.mime.TypedByteArray;
import shadow.retrofit.mime.TypedInput;
import shadow.retrofit.mime.TypedOutput;

/**
 * Retrofit 1 converter for protocol buffer bodies (application/x-protobuf): requests are Wire
 * messages, responses are decoded with the adapter of the declared message class.
 */
public class Wire2Converter implements Converter {
  private static final String MIME_TYPE = "application/x-protobuf";

  @Override public Object fromBody(TypedInput body, Type type) throws ConversionException {
    // A parameterized or non-message type fails with IllegalArgumentException, outside the
    // ConversionException wrapping that decoding errors get.
    if (!(type instanceof Class) || !Message.class.isAssignableFrom((Class<?>) type)) {
      throw new IllegalArgumentException("Expected a Wire message class but was " + type);
    }
    ProtoAdapter<?> adapter = ProtoAdapter.get((Class<?>) type);
    // try-with-resources closes the body stream whether decoding succeeds or throws.
    try (InputStream in = body.in()) {
      return adapter.decode(in);
    } catch (IOException | RuntimeException e) {
      // Both I/O errors and runtime errors from malformed bytes reach Retrofit as
      // ConversionException.
      throw new ConversionException(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override public TypedOutput toBody(Object object) {
    if (!(object instanceof Message)) {
      throw new IllegalArgumentException("Expected a Wire message but was " + object);
    }
    Message<?, ?> message = (Message<?, ?>) object;
    // The cast is unchecked because adapter() is not typed to this exact message class; each
    // message encodes with its own adapter.
    byte[] bytes = ((ProtoAdapter<Message<?, ?>>) message.adapter()).encode(message);
    return new TypedByteArray(MIME_TYPE, bytes);
  }
}
