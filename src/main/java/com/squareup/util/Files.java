package com.squareup.util;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

public final class Files {
  private Files() {
  }

  /** Creates the directory and its parents; true when it exists afterwards. */
  public static boolean makeDirectory(File dir) {
    return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
  }

  /** True when the file is gone afterwards (also when it never existed). */
  public static boolean delete(File file) {
    return file.delete() || !file.exists();
  }

  /** A content URI for sharing {@code file} through the app's file provider. */
  public static Uri getUriForFile(Context context, File file) {
    return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
  }
}
