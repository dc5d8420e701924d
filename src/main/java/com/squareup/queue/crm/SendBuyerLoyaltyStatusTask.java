/*
 * Queues a server request that texts a buyer their loyalty status, named by a phone token and an
 * optional employee token. The Builder collects both tokens and its build() refuses a missing
 * phone token, so the task holds only two strings. The loyalty service is injected after the task
 * is read back. execute() posts both tokens in one body and passes the success-or-failure result
 * straight to the callback.
 */
package com.squareup.queue.crm;

import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.server.loyalty.SendBuyerLoyaltyStatusBody;
import javax.inject.Inject;

/**
 * Texts the buyer their loyalty status: asks the server to send it to the phone of the loyalty
 * account's phone mapping, on behalf of the current employee.
 */
public class SendBuyerLoyaltyStatusTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final String phoneToken;
  private final String employeeToken;

  /**
   * Transient, so it is not serialized with the task; it stays unset until inject() runs, so
   * inject() must come before execute().
   */
  @Inject transient LoyaltyService loyaltyService;

  private SendBuyerLoyaltyStatusTask(Builder builder) {
    this.phoneToken = builder.phoneToken;
    this.employeeToken = builder.employeeToken;
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    loyaltyService.sendBuyerLoyaltyStatus(new SendBuyerLoyaltyStatusBody(phoneToken, employeeToken))
        .successOrFailure()
        .subscribe(callback::accept);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "SendBuyerLoyaltyStatusTask{phoneToken='" + phoneToken + "', employeeToken='"
        + employeeToken + "'}";
  }

  public static class Builder {
    private String phoneToken;
    private String employeeToken;

    public Builder phoneToken(String phoneToken) {
      this.phoneToken = phoneToken;
      return this;
    }

    /** May be null when employees aren't in use. */
    public Builder employeeToken(String employeeToken) {
      this.employeeToken = employeeToken;
      return this;
    }

    public SendBuyerLoyaltyStatusTask build() {
      // Checked here rather than in the private constructor, so a task without a phone token is
      // never made or queued; the employee token may stay null.
      if (phoneToken == null) throw new IllegalStateException("phoneToken is required");
      return new SendBuyerLoyaltyStatusTask(this);
    }
  }
}
