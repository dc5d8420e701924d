package com.squareup.widgets.warning;

import android.content.res.Resources;
import android.os.Parcelable;

/** What a warning popup says: a title and a body. Parcelable, so a shown warning is restored. */
public interface Warning extends Parcelable {
  Strings getStrings(Resources resources);

  final class Strings {
    public final String title;
    public final String body;

    public Strings(String title, String body) {
      this.title = title;
      this.body = body;
    }
  }
}
