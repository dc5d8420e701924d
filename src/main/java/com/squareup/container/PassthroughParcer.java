package com.squareup.container;

import android.os.Parcelable;
import shadow.flow.KeyParceler;

/** Saves history keys as themselves: every key the container saves is {@link Parcelable}. */
final class PassthroughParcer implements KeyParceler {
  @Override public Parcelable toParcelable(Object key) {
    return (Parcelable) key;
  }

  @Override public Object toKey(Parcelable parcelable) {
    return parcelable;
  }
}
