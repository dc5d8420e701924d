package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow showing one message conversation with the customer.
 */
@CardScreen
public class ConversationCardScreen extends InCrmScope {
  public ConversationCardScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ConversationCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConversationCardScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    String getConversationTokenForConversationScreen();

    void closeConversationScreen();
  }
}
