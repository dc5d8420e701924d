package com.squareup.queue.retrofit;

import shadow.com.squareup.tape.ObjectQueue;

/** A queue of server calls waiting to be made, first in first out. */
public interface RetrofitQueue extends ObjectQueue<RetrofitTask> {
  /** Closes the queue's file or database; the queue can't be used afterwards. */
  void close();
}
