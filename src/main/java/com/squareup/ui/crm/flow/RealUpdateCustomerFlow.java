/*
 * Starts the update-customer flow and passes its results on: getFirstScreen wraps its arguments in
 * an UpdateCustomerScope under an UpdateCustomerScreenV2, and emitResult sends each result to the
 * subscribers of results().
 */
package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.v2.UpdateCustomerScreenV2;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.updatecustomerapi.UpdateCustomerFlow;

import javax.inject.Inject;

import rx.Observable;

public class RealUpdateCustomerFlow implements UpdateCustomerFlow {

  /**
   * A PublishRelay replays nothing, so a subscriber sees only results emitted after it subscribes.
   */
  private PublishRelay<Result> results;

  @Inject public RealUpdateCustomerFlow() {
    results = PublishRelay.create();
  }

  @Override
  public RegisterTreeKey getFirstScreen(RegisterTreeKey historyRoot, Type type,
      ContactValidationType validationType, CrmScopeType crmScopeType, Contact contact) {
    UpdateCustomerScope scope =
        new UpdateCustomerScope(historyRoot, type, validationType, crmScopeType, contact);

    return new UpdateCustomerScreenV2(scope);
  }

  @Override public Observable<Result> results() {
    return results;
  }

  @Override public void emitResult(Result result) {
    results.call(result);
  }
}
