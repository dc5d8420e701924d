package com.squareup.util;

import android.os.Parcel;
import shadow.com.squareup.wire.Message;

/** The Wire parcel helpers of ParcelsKt (Parcels.kt), for callers that name them as statics. */
public final class Parcels {
  private Parcels() {
  }

  public static <T extends Message<?, ?>> void writeProtoMessage(Parcel parcel, T message) {
    ParcelsKt.writeProtoMessage(parcel, message);
  }

  public static <T extends Message<?, ?>> T readProtoMessage(Parcel parcel, Class<T> protoClass) {
    return ParcelsKt.readProtoMessage(parcel, protoClass);
  }
}
