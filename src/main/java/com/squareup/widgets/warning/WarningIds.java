/*
 * Holds two string resource ids and resolves them against the given Resources only when asked. It
 * writes them to a Parcel so an equal instance can be rebuilt; equality and hash use only the two
 * ids.
 */
package com.squareup.widgets.warning;

import android.content.res.Resources;
import android.os.Parcel;

/** A {@link Warning} whose title and body are string resources. */
public class WarningIds implements Warning {
  public final int titleId;
  public final int bodyId;

  public WarningIds(int titleId, int bodyId) {
    this.titleId = titleId;
    this.bodyId = bodyId;
  }

  @Override public Strings getStrings(Resources resources) {
    return new Strings(resources.getString(titleId), resources.getString(bodyId));
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof WarningIds)) return false;
    WarningIds that = (WarningIds) o;
    return titleId == that.titleId && bodyId == that.bodyId;
  }

  @Override public int hashCode() {
    // Example: ids 1 and 2 hash to 31 * 1 + 2 = 33.
    return 31 * titleId + bodyId;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(titleId);
    dest.writeInt(bodyId);
  }

  public static final Creator<WarningIds> CREATOR = new Creator<WarningIds>() {
    @Override public WarningIds createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so the first int read becomes the title, matching
      // the order of writeToParcel.
      return new WarningIds(source.readInt(), source.readInt());
    }

    @Override public WarningIds[] newArray(int size) {
      return new WarningIds[size];
    }
  };
}
