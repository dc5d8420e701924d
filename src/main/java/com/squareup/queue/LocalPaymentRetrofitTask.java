package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;

/** A queued task that carries a payment taken on this device, with its id and the time taken. */
public interface LocalPaymentRetrofitTask extends RetrofitTask {
  String getUuid();

  long getTime();
}
