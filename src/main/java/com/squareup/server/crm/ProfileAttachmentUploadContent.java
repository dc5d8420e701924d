/*
 * Holds an open stream with the caller's name, MIME type and length, and copies the stream into
 * the request body when Retrofit 1 writes it.
 */
package com.squareup.server.crm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import shadow.retrofit.mime.TypedOutput;

/** A file to attach to a customer's profile, streamed as the body of the upload. */
public class ProfileAttachmentUploadContent implements TypedOutput {
  /**
   * Owned by this object from construction on, since writeTo closes it; callers should not read or
   * close it themselves.
   */
  private final InputStream inputStream;
  private final String mimeType;
  private final long size;
  private final String fileName;

  public ProfileAttachmentUploadContent(InputStream inputStream, String mimeType, long size,
      String fileName) {
    this.inputStream = inputStream;
    this.mimeType = mimeType;
    this.size = size;
    this.fileName = fileName;
  }

  @Override public String fileName() {
    return fileName;
  }

  @Override public String mimeType() {
    return mimeType;
  }

  @Override public long length() {
    return size;
  }

  /**
   * Copies in 8192-byte chunks until read returns -1; try-with-resources closes the stream
   * afterwards, also when a write throws.
   */
  @Override public void writeTo(OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    try (InputStream in = inputStream) {
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }
}
