/*
 * Static helper that rebuilds a Bundle from the raw bytes of a marshalled Parcel.
 */
package com.squareup.persistentbundle;

import android.os.Bundle;
import android.os.Parcel;

public final class PersistentBundleUtil {
  private PersistentBundleUtil() {
  }

  /** Reads a bundle from the bytes of a marshalled Parcel. */
  public static Bundle deserializeBundle(byte[] bytes) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      // unmarshall leaves the position at the end of the data, so it is rewound before reading.
      parcel.setDataPosition(0);
      Bundle bundle = parcel.readBundle(PersistentBundleUtil.class.getClassLoader());
      // Callers never get null. The parcel is recycled even when reading throws.
      return bundle == null ? new Bundle() : bundle;
    } finally {
      parcel.recycle();
    }
  }
}
