/*
 * Keeps a draft copy of the contact while the choose-groups card is open and hands it back when
 * the card closes. showFirstScreen stores the scope and contact, listens to CreateGroupWorkflow
 * for groups made from the card, and then shows the card; the card reads the draft through
 * getContact. Both close methods stop listening and clear the draft, but only the one given a
 * contact emits it on onResult. showFirstScreen must run before showCreateGroupScreen or any
 * created group arrives, because both need the stored scope and contact.
 */
package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.crm.cards.ChooseGroupsScreen;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;
import shadow.flow.Flow;

/**
 * Picks the groups of the customer being edited: shows the choose-groups card and reports the
 * contact with the groups picked. A group made on the way (create-group card) is added to the
 * contact's groups at once.
 */
public class ChooseGroupsWorkflow implements ChooseGroupsScreen.Runner {
  private final Flow flow;
  private final CreateGroupWorkflow createGroupWorkflow;
  private final PublishRelay<Contact> results = PublishRelay.create();
  private UpdateCustomerScope updateCustomerScope;
  private Contact contact;
  /**
   * Starts empty so the first unsubscribe in showFirstScreen has no effect; it holds the listener
   * to created groups only while the card is open.
   */
  private Subscription createdGroups = Subscriptions.empty();

  @Inject public ChooseGroupsWorkflow(Flow flow, CreateGroupWorkflow createGroupWorkflow) {
    this.flow = flow;
    this.createGroupWorkflow = createGroupWorkflow;
  }

  public void showFirstScreen(UpdateCustomerScope updateCustomerScope, Contact contact) {
    this.updateCustomerScope = updateCustomerScope;
    this.contact = contact;
    // Dropping the old listener before adding a new one keeps a second showFirstScreen from
    // appending each created group twice.
    createdGroups.unsubscribe();
    createdGroups = createGroupWorkflow.onResult().subscribe(this::addGroup);
    flow.set(new ChooseGroupsScreen(updateCustomerScope));
  }

  public Observable<Contact> onResult() {
    return results;
  }

  @Override public Contact getContact() {
    return contact;
  }

  @Override public void showCreateGroupScreen() {
    createGroupWorkflow.showFirstScreen(updateCustomerScope);
  }

  /**
   * The parameter shadows the field: the field is cleared, and the contact the card passed in is
   * the one emitted, after the history has left the card.
   */
  @Override public void closeChooseGroupsScreen(Contact contact) {
    createdGroups.unsubscribe();
    this.contact = null;
    Flows.goBackFrom(flow, ChooseGroupsScreen.class);
    results.call(contact);
  }

  /**
   * Closing without a contact emits nothing, so subscribers to onResult see this as a cancel.
   */
  @Override public void closeChooseGroupsScreen() {
    createdGroups.unsubscribe();
    contact = null;
    Flows.goBackFrom(flow, ChooseGroupsScreen.class);
  }

  /**
   * Builds a new group list and a new Contact instead of editing the draft in place. For example,
   * groups [A] plus created group B give a draft with [A, B]. A group is not checked for
   * duplicates. The draft is non-null here because both close methods unsubscribe before clearing
   * it.
   */
  private void addGroup(Group group) {
    List<Group> groups = new ArrayList<>(contact.group);
    groups.add(group);
    contact = contact.newBuilder().group(groups).build();
  }
}
