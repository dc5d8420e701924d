package com.squareup.cashmanagement;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import javax.inject.Inject;

/** Puts the cash drawer shift tasks on the logged-in tasks queue, which sends them in order. */
public class RealTaskQueuer {
  private final RetrofitQueue tasksQueue;

  @Inject public RealTaskQueuer(RetrofitQueue tasksQueue) {
    this.tasksQueue = tasksQueue;
  }

  public void queue(RetrofitTask task) {
    tasksQueue.add(task);
  }
}
