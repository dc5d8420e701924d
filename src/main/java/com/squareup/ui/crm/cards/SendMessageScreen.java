package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.dialogue.Conversation;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow where a message (and optionally a coupon) is sent to the
 * customer.
 */
@CardScreen
public class SendMessageScreen extends InCrmScope {
  public SendMessageScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<SendMessageScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new SendMessageScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    Contact getContactForSendMessageScreen();

    /** The message drafted before a coupon was picked, or null. */
    String getMessageForSendMessageScreen();

    void showAddCouponScreen(String message);

    void closeSendMessageScreen();

    /** Closes after the message went out in the given conversation. */
    void closeSendMessageScreen(Conversation conversation);
  }
}
