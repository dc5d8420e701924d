package com.squareup.queue.crm;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionRequest;
import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.crm.RolodexServiceRetrofit1;
import java.util.UUID;
import javax.inject.Inject;
import shadow.retrofit.RetrofitError;

/**
 * Saves the email address a buyer gave after paying: the server adds it to (or creates) the
 * customer of the tender. The request token is fixed when the task is made, so a task sent again
 * after a lost answer isn't saved twice.
 */
public class EmailCollectionTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final String requestToken;
  private final String tenderServerId;
  private final String emailAddress;

  @Inject transient RolodexServiceRetrofit1 rolodex;

  public EmailCollectionTask(String tenderServerId, String emailAddress) {
    this.requestToken = UUID.randomUUID().toString();
    this.tenderServerId = tenderServerId;
    this.emailAddress = emailAddress;
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    UpsertContactForEmailCollectionRequest request =
        new UpsertContactForEmailCollectionRequest.Builder()
            .request_token(requestToken)
            .tender_server_id(tenderServerId)
            .contact(new Contact.Builder()
                .profile(new CustomerProfile.Builder().email_address(emailAddress).build())
                .build())
            .build();
    rolodex.upsertContactForEmailCollection(request)
        .subscribe(response -> callback.call(new SimpleResponse(true, null, null)), error -> {
          if (error instanceof RetrofitError) {
            callback.failure((RetrofitError) error);
          } else {
            callback.unexpectedError(error);
          }
        });
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "EmailCollectionTask{requestToken='" + requestToken + "', tenderServerId='"
        + tenderServerId + "'}";
  }
}
