package com.squareup.queue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import shadow.com.google.gson.Gson;
import shadow.com.google.gson.JsonParseException;
import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Keeps queue entries as JSON: the entry's class name on the first line, then its fields as Gson
 * writes them (transient fields, such as injected services, are left out and injected again when
 * the entry is read back). An entry whose class is gone, or whose JSON doesn't parse, throws
 * {@link IOException}.
 */
public class QueueGsonConverter<T> implements FileObjectQueue.Converter<T> {
  private final Gson gson;

  public QueueGsonConverter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
  @Override public T from(byte[] bytes) throws IOException {
    String text = new String(bytes, StandardCharsets.UTF_8);
    int newline = text.indexOf('\n');
    if (newline < 0) throw new IOException("Queue entry has no class name");
    String className = text.substring(0, newline);
    try {
      Class<?> type = Class.forName(className);
      return (T) gson.fromJson(text.substring(newline + 1), type);
    } catch (ClassNotFoundException | JsonParseException | ClassCastException e) {
      throw new IOException("Unable to read queue entry of " + className, e);
    }
  }

  @Override public void toStream(T entry, OutputStream bytes) throws IOException {
    String text = entry.getClass().getName() + "\n" + gson.toJson(entry);
    bytes.write(text.getBytes(StandardCharsets.UTF_8));
  }
}
