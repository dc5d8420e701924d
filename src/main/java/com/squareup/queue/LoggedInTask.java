package com.squareup.queue;

/**
 * A queued task that needs the logged-in session's dependencies: they are injected from the
 * session's component when the task is read back from the queue.
 *
 * @param <C> the component that injects the task
 */
public interface LoggedInTask<C> {
  void inject(C component);
}
