package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.Reminder;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen of a customer flow where a new note, with an optional reminder, is written.
 */
@CardScreen
public class CreateNoteScreen extends InCrmScope {
  public CreateNoteScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<CreateNoteScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new CreateNoteScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    Contact getContactForCreateNoteScreen();

    /** The reminder picked on the reminder screen, or null. */
    Reminder getReminder();

    void showReminderScreen(Reminder reminder);

    void closeCreateNoteScreen();

    /** Closes after the note was saved; the contact now carries it. */
    void closeCreateNoteScreen(Contact updatedContact);
  }
}
