/*
 * Shows the create-group card under the given customer scope. Both close methods go back from the
 * card, but only the one given a group emits it on onResult, after the navigation. The
 * PublishRelay does not replay, so only current subscribers receive the group, such as
 * ChooseGroupsWorkflow while its card is open.
 */
package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.crm.cards.CreateGroupScreen;
import javax.inject.Inject;
import rx.Observable;
import shadow.flow.Flow;

/**
 * Makes a new customer group from the customer form: shows the create-group card and reports
 * the group the seller saved.
 */
public class CreateGroupWorkflow implements CreateGroupScreen.Runner {
  private final Flow flow;
  private final PublishRelay<Group> results = PublishRelay.create();

  @Inject public CreateGroupWorkflow(Flow flow) {
    this.flow = flow;
  }

  public void showFirstScreen(UpdateCustomerScope updateCustomerScope) {
    flow.set(new CreateGroupScreen(updateCustomerScope));
  }

  public Observable<Group> onResult() {
    return results;
  }

  @Override public void closeCreateGroupScreen(Group group) {
    Flows.goBackFrom(flow, CreateGroupScreen.class);
    results.call(group);
  }

  @Override public void closeCreateGroupScreen() {
    Flows.goBackFrom(flow, CreateGroupScreen.class);
  }
}
