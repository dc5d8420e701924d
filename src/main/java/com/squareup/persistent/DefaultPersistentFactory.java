/*
 * Builds Persistent values stored as JSON. getJsonFile returns a PersistentFile bound to the two
 * executors passed in, and supplies its write and read steps using the shared Gson and the value's
 * class. Both steps name UTF-8 explicitly, so the bytes on disk do not depend on the platform's
 * default charset.
 */
package com.squareup.persistent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.concurrent.Executor;
import shadow.com.google.gson.Gson;
import shadow.com.google.gson.JsonParseException;

/** Makes JSON files that read and write on the file thread and call back on the main thread. */
public class DefaultPersistentFactory implements PersistentFactory {
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final Executor fileThreadExecutor;
  private final Executor mainThreadExecutor;

  public DefaultPersistentFactory(Gson gson, Executor fileThreadExecutor,
      Executor mainThreadExecutor) {
    this.gson = gson;
    this.fileThreadExecutor = fileThreadExecutor;
    this.mainThreadExecutor = mainThreadExecutor;
  }

  @Override public <T> Persistent<T> getJsonFile(File file, final Class<T> type) {
    return new PersistentFile<T>(file, fileThreadExecutor, mainThreadExecutor) {
      @Override protected void write(T newValue, OutputStream out) throws IOException {
        Writer writer = new OutputStreamWriter(out, UTF_8);
        gson.toJson(newValue, type, writer);
        // The writer buffers characters, so it is flushed for them to reach out. The stream is
        // left open here for the caller to finish with.
        writer.flush();
      }

      @Override protected T read(InputStream in) throws IOException {
        Reader reader = new InputStreamReader(in, UTF_8);
        try {
          // Gson parse errors are rethrown as IOException with the file named in the message, so
          // malformed JSON and I/O failures reach the caller as the same checked type.
          return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
          throw new IOException("Unreadable JSON in " + file, e);
        }
      }
    };
  }
}
