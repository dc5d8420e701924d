/*
 * Stores one value as JSON in an Android AtomicFile. set writes to a new file and commits it with
 * finishWrite, so an interrupted write leaves the previous value in place, and get reads the
 * committed bytes back whole. Both methods are synchronized on this object, so a read never
 * overlaps a write from another thread.
 */
package com.squareup.persistent;

import android.util.AtomicFile;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import shadow.com.google.gson.Gson;
import shadow.com.google.gson.JsonParseException;

/** Keeps the value as JSON in an {@link AtomicFile}; writes are synced before they count. */
public class RealAtomicSyncedValue<T> implements AtomicSyncedValue<T> {
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final AtomicFile file;
  private final Gson gson;
  private final Class<T> type;

  public RealAtomicSyncedValue(File file, Gson gson, Class<T> type) {
    this.file = new AtomicFile(file);
    this.gson = gson;
    this.type = type;
  }

  @Override public synchronized T get() {
    try {
      // A missing file, a read error or unparseable JSON all yield null.
      return gson.fromJson(new String(file.readFully(), UTF_8), type);
    } catch (IOException | JsonParseException e) {
      return null;
    }
  }

  @Override public synchronized void set(T value) {
    if (value == null) {
      file.delete();
      return;
    }
    FileOutputStream out = null;
    try {
      out = file.startWrite();
      out.write(gson.toJson(value, type).getBytes(UTF_8));
      file.finishWrite(out);
    } catch (IOException e) {
      // failWrite drops the partial new file and keeps the old value, then the failure is rethrown
      // unchecked.
      if (out != null) file.failWrite(out);
      throw new RuntimeException("Unable to write " + file.getBaseFile(), e);
    }
  }
}
