package com.squareup.ui.crm.flow;

import android.os.Bundle;
import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.container.Histories;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Protos;
import javax.inject.Inject;
import kotlin.Unit;
import rx.Observable;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * Saves a card on file for a customer of a CRM flow: shows the save-card card over the flow's
 * screens, and reports the card saved (with the history edit that leaves the card) or the
 * cancellation.
 */
public class AddCardOnFileWorkflow implements Bundler {
  private static final String KEY_CONTACT = "contact";

  private final Flow flow;
  private final PublishRelay<AddCardOnFileWorkflowResult> results = PublishRelay.create();
  private final PublishRelay<Unit> cancels = PublishRelay.create();
  private RegisterTreeKey crmPath;
  private Contact contact;

  @Inject public AddCardOnFileWorkflow(Flow flow) {
    this.flow = flow;
  }

  /** Starts saving a card for the contact (an empty contact: a new customer is made with it). */
  public void showFirstScreen(Contact contact) {
    this.contact = contact;
    flow.set(new CustomerSaveCardScreen(crmPath));
  }

  /** The customer the card is being saved for, or null when the workflow is not running. */
  public Contact getContact() {
    return contact;
  }

  /** Called by the save-card card once the server saved the card. */
  public void cardSaved(SaveCardSharedState state) {
    Contact saved = state.contact != null ? state.contact : contact;
    contact = null;
    results.call(new AddCardOnFileWorkflowResult(saved, state, builder -> {
      Histories.popLastScreen(builder, CustomerSaveCardScreen.class);
      return builder;
    }));
  }

  /** Called by the save-card card when the seller backs out. */
  public void cancel() {
    contact = null;
    cancels.call(Unit.INSTANCE);
  }

  public Observable<AddCardOnFileWorkflowResult> onResult() {
    return results;
  }

  public Observable<Unit> onCancel() {
    return cancels;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
    crmPath = RegisterTreeKey.get(scope);
  }

  @Override public void onLoad(Bundle bundle) {
    if (bundle != null && contact == null) {
      contact = Protos.loadProto(Contact.ADAPTER, bundle, KEY_CONTACT);
    }
  }

  @Override public void onSave(Bundle bundle) {
    Protos.saveProto(Contact.ADAPTER, bundle, KEY_CONTACT, contact);
  }

  @Override public void onExitScope() {
  }
}
