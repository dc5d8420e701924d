/*
 * Key for a customer-flow card that lists the customer's activity; only the flow's key is
 * parcelled. Its Runner streams the contact shown and opens the screens a row leads to, a bill
 * history or a message conversation. It also reopens or closes this card.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import rx.Observable;

/**
 * Card screen of a customer flow listing the customer's activity: sales, messages, notes.
 */
@CardScreen
public class CustomerActivityScreen extends InCrmScope {
  public CustomerActivityScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<CustomerActivityScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new CustomerActivityScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    /**
     * An rx Observable, so the card subscribes and may receive more than one contact value.
     */
    Observable<Contact> contactForViewCustomerScreen();

    void showBillHistoryScreen(BillHistory billHistory);

    /**
     * Opens the conversation that the token names.
     */
    void showConversationScreen(String conversationToken);

    void showCustomerActivityScreen();

    void closeCustomerActivityScreen();
  }
}
