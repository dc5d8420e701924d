package com.squareup.payment.offline;

import com.squareup.queue.LoggedOut;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import java.io.File;
import javax.inject.Inject;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Forwards the payments a user took offline. It waits in the cross-session (logged-out) queue, so
 * the payments reach the server even after that user logged out: it knows the user by the
 * directory of their queues, opens their stored payments queue there and sends each payment's
 * capture, oldest first. A payment the server answered is taken off the stored queue (a refused
 * one too: it can't pass later); a server, network or session failure stops the forwarding, with
 * the payment kept, and is reported so that the task is tried again. Done when no payment is left.
 */
public class StoreAndForwardTask implements RetrofitTask {
  private final String userDirectory;

  @Inject transient QueueCache<StoredPaymentsQueue> storedPaymentsQueueCache;
  @Inject @LoggedOut transient TaskInjector<RetrofitTask> taskInjector;

  public StoreAndForwardTask(File userDirectory) {
    this.userDirectory = userDirectory.getAbsolutePath();
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    StoredPaymentsQueue queue = StoredPaymentsQueue.getStoredPaymentsQueue(
        new File(userDirectory), storedPaymentsQueueCache);
    forwardNext(queue, callback);
  }

  private void forwardNext(StoredPaymentsQueue queue, SquareCallback<SimpleResponse> callback) {
    StoredPayment payment = queue.peek();
    if (payment == null) {
      callback.call(new SimpleResponse(true, null, null));
      return;
    }
    RetrofitTask capture = payment.asCaptureTask();
    taskInjector.injectMembers(capture);
    capture.execute(new SquareCallback<SimpleResponse>() {
      @Override public void call(SimpleResponse body) {
        queue.remove();
        forwardNext(queue, callback);
      }

      @Override public void clientError(SimpleResponse body, int statusCode) {
        queue.remove();
        forwardNext(queue, callback);
      }

      @Override public void serverError(int statusCode) {
        callback.serverError(statusCode);
      }

      @Override public void networkError() {
        callback.networkError();
      }

      @Override public void sessionExpired() {
        callback.sessionExpired();
      }
    });
  }

  @Override public String toString() {
    return "StoreAndForwardTask{userDirectory='" + userDirectory + "'}";
  }
}
