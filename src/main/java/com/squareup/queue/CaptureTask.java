package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;

/**
 * A queued capture: completes a payment the server has authorized. It is known by the server's
 * authorization id and the time the payment was taken.
 */
public interface CaptureTask extends RetrofitTask {
  String getAuthorizationId();

  long getTime();
}
