package com.squareup.container.spot;

import android.content.Context;

/** A screen or view that says which {@link Spot} it is shown in. */
public interface HasSpot {
  Spot getSpot(Context context);
}
