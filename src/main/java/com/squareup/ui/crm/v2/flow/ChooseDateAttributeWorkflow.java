/*
 * Implements the date dialog's Runner: showFirstScreen stores the contact and attribute and sets
 * the dialog screen, and the dialog reads the attribute back through getDateAttribute. Closing
 * with a date builds a DATE attribute from the definition's key and name, puts it into the contact
 * at the attribute's index, and emits the result on onResult; cancelling emits nothing. Both ways
 * clear the stored state and go back from the dialog, so showFirstScreen must run again before the
 * next pick.
 */
package com.squareup.ui.crm.v2.flow;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexProtoHelper;
import com.squareup.protos.client.rolodex.AttributeSchema;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.time.DateTime;
import com.squareup.ui.crm.flow.UpdateCustomerScope;
import com.squareup.ui.crm.rows.EditDateAttributeRow;
import com.squareup.ui.crm.v2.ChooseDateAttributeDialogScreen;
import javax.inject.Inject;
import rx.Observable;
import shadow.flow.Flow;

/**
 * Picks the date of a date custom attribute of the customer being edited: shows the date dialog
 * and reports the contact with the attribute set to the date picked.
 */
public class ChooseDateAttributeWorkflow implements ChooseDateAttributeDialogScreen.Runner {
  private final Flow flow;
  private final PublishRelay<Contact> results = PublishRelay.create();
  /**
   * Set only while the dialog is up: null before showFirstScreen and after a close or cancel, when
   * getDateAttribute returns null.
   */
  private Contact contact;
  private EditDateAttributeRow.DateAttribute dateAttribute;

  @Inject public ChooseDateAttributeWorkflow(Flow flow) {
    this.flow = flow;
  }

  public void showFirstScreen(UpdateCustomerScope updateCustomerScope, Contact contact,
      EditDateAttributeRow.DateAttribute dateAttribute) {
    this.contact = contact;
    this.dateAttribute = dateAttribute;
    flow.set(new ChooseDateAttributeDialogScreen(updateCustomerScope));
  }

  public Observable<Contact> onResult() {
    return results;
  }

  @Override public EditDateAttributeRow.DateAttribute getDateAttribute() {
    return dateAttribute;
  }

  @Override public void closeChooseDateAttributeDialog(DateTime date) {
    AttributeSchema.Attribute attribute = new AttributeSchema.Attribute.Builder()
        .key(dateAttribute.definition.key)
        .name(dateAttribute.definition.name)
        .type(AttributeSchema.Type.DATE)
        .data(new AttributeSchema.Attribute.Data.Builder().date(date).build())
        .build();
    Contact updated = RolodexProtoHelper.updateAttributeForContact(
        contact, dateAttribute.definition.key, attribute, dateAttribute.index);
    // State is cleared and the dialog popped before the result is emitted, so a subscriber
    // reacting to the new contact finds the workflow already reset.
    contact = null;
    dateAttribute = null;
    Flows.goBackFrom(flow, ChooseDateAttributeDialogScreen.class);
    results.call(updated);
  }

  @Override public void cancelChooseDateAttributeDialog() {
    contact = null;
    dateAttribute = null;
    Flows.goBackFrom(flow, ChooseDateAttributeDialogScreen.class);
  }
}
