package com.squareup.util;

import android.net.Uri;

public final class Urls {
  private Urls() {
  }

  /** True for URLs on this device (file, content and resource schemes) rather than the web. */
  public static boolean isLocalUrl(String url) {
    if (url == null) return false;
    String scheme = Uri.parse(url).getScheme();
    return "file".equals(scheme) || "content".equals(scheme)
        || "android.resource".equals(scheme);
  }
}
