package com.squareup.queue.crm;

import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.UpsertContactForEmailCollectionRequest;
import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.crm.RolodexServiceRetrofit1;
import java.io.IOException;
import java.util.UUID;
import javax.inject.Inject;
import shadow.retrofit.RetrofitError;

/**
 * Attaches the customer of a sale to a tender the server took: the server links the contact
 * (known by its token) to the tender. The request token is fixed when the task is made, so a task
 * sent again after a lost answer isn't attached twice. The contact is queued as its encoded bytes.
 */
public class AttachContactTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final String requestToken;
  private final String tenderServerId;
  private final byte[] contact;

  @Inject transient RolodexServiceRetrofit1 rolodex;

  public AttachContactTask(String tenderServerId, Contact contact) {
    this.requestToken = UUID.randomUUID().toString();
    this.tenderServerId = tenderServerId;
    this.contact = Contact.ADAPTER.encode(contact);
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    Contact decoded;
    try {
      decoded = Contact.ADAPTER.decode(contact);
    } catch (IOException e) {
      callback.unexpectedError(e);
      return;
    }
    UpsertContactForEmailCollectionRequest request =
        new UpsertContactForEmailCollectionRequest.Builder()
            .request_token(requestToken)
            .tender_server_id(tenderServerId)
            .contact(decoded)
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
    return "AttachContactTask{requestToken='" + requestToken + "', tenderServerId='"
        + tenderServerId + "'}";
  }
}
