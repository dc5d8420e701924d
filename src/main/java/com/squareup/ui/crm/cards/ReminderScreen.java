package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow where the reminder of a note is picked.
 */
@CardScreen
public class ReminderScreen extends InCrmScope {
  public ReminderScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<ReminderScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ReminderScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    /** The reminder being edited, or null for a new one. */
    Reminder getReminder();

    void closeReminderScreen();

    /** Closes with the reminder picked; null removes it. */
    void closeReminderScreen(Reminder reminder);
  }
}
