package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Injects the tasks read back from a queue from the given component: logged-in tasks get the
 * session's dependencies, other tasks need none.
 */
public class RetrofitTaskInjector implements TaskInjector<RetrofitTask> {
  private final Object component;

  public RetrofitTaskInjector(Object component) {
    this.component = component;
  }

  @SuppressWarnings("unchecked")
  @Override public void injectMembers(RetrofitTask task) {
    if (task instanceof LoggedInTask) {
      ((LoggedInTask<Object>) task).inject(component);
    }
  }
}
