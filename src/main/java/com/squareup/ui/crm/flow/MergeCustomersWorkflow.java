package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.main.RegisterTreeKey;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import shadow.flow.Flow;

/**
 * The workflow that merges customers. A merge proposal (two customers found to share the phone
 * of a loyalty account) goes straight to the merging dialog, with the loyalty account of that
 * phone kept for the merged customer; the merged customer is reported on {@link #onResult}.
 * The merging runner hands the dialog {@link #EMPTY_LOYALTY_ACCOUNT_MAPPING} when no loyalty
 * account was chosen; the merge is then sent without one.
 */
public class MergeCustomersWorkflow implements MergingCustomersScreen.Runner {
  public static final LoyaltyAccountMapping EMPTY_LOYALTY_ACCOUNT_MAPPING =
      new LoyaltyAccountMapping.Builder().build();

  private final Flow flow;
  private final Features features;
  private final PublishRelay<Contact> results = PublishRelay.create();
  private final List<Contact> contacts = new ArrayList<>();
  private LoyaltyAccountMapping targetLoyaltyAccountMapping = EMPTY_LOYALTY_ACCOUNT_MAPPING;

  @Inject public MergeCustomersWorkflow(Flow flow, Features features) {
    this.flow = flow;
    this.features = features;
  }

  /**
   * Merging starts from the card where the other customers are picked, which this build does
   * not have.
   */
  public void showFirstScreen(RegisterTreeKey crmPath, Contact contact) {
    throw new UnsupportedOperationException("Picking the customers to merge is not supported");
  }

  /** Merges the customer with the one that already has the loyalty account of the phone. */
  public void showMergeProposalScreen(RegisterTreeKey crmPath, Contact contact,
      Contact conflictingContact, String phoneNumber) {
    contacts.clear();
    contacts.add(contact);
    contacts.add(conflictingContact);
    targetLoyaltyAccountMapping = new LoyaltyAccountMapping.Builder()
        .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
        .raw_id(phoneNumber)
        .build();
    flow.set(new MergingCustomersScreen(crmPath));
  }

  public Observable<Contact> onResult() {
    return results;
  }

  @Override public ContactSet getContactSet() {
    List<String> tokens = new ArrayList<>();
    for (Contact contact : contacts) {
      tokens.add(contact.contact_token);
    }
    return new ContactSet.Builder().contact_count(tokens.size()).contact_tokens(tokens).build();
  }

  @Override public boolean supportsLoyaltyDirectoryIntegration() {
    return features.isEnabled(Features.Feature.CRM_MANAGE_LOYALTY_IN_DIRECTORY);
  }

  @Override public Observable<LoyaltyAccountMapping> getTargetLoyaltyAccountMapping() {
    return Observable.just(targetLoyaltyAccountMapping);
  }

  @Override public void successMergedContact(Contact contact) {
    contacts.clear();
    targetLoyaltyAccountMapping = EMPTY_LOYALTY_ACCOUNT_MAPPING;
    results.accept(contact);
  }

  @Override public void closeMergingCustomersScreen() {
    Flows.goBackFrom(flow, MergingCustomersScreen.class);
  }
}
