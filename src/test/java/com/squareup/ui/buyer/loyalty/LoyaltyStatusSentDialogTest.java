/*
 * Checks that the loyalty status dialog leaves its screen both when OK is pressed and when the
 * dialog is cancelled. A context that serves the test's flow as a system service lets the dialog
 * find the history it changes. The main looper is idled after each action so the back traversal
 * completes before the history is read.
 */
package com.squareup.ui.buyer.loyalty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shadow.flow.Flow;
import shadow.flow.History;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** OK and back both take the dialog's screen off the history. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyStatusSentDialogTest {
  @Test public void okAndBackGoBack() {
    // The history is home, sent, sent, so each dismissal can be seen as exactly one step back.
    Flow flow = new Flow(History.emptyBuilder().push("home").push("sent").push("sent").build(),
        null);
    flow.setDispatcher((traversal, callback) -> callback.onTraversalCompleted());
    // The context a flow-wrapped activity hands its dialogs: the flow is one of its services.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        android.R.style.Theme_DeviceDefault) {
      // Returns the test's flow for the flow service name and defers every other name to the theme
      // wrapper.
      @Override public Object getSystemService(String name) {
        return name.equals("shadow.flow.InternalContextWrapper.FLOW_SERVICE")
            ? flow : super.getSystemService(name);
      }
    };

    AlertDialog dialog =
        (AlertDialog) new LoyaltyStatusSentDialog.Factory().create(context).blockingGet();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // OK pops one screen: three entries become two.
    assertEquals(2, flow.getHistory().size());

    dialog = (AlertDialog) new LoyaltyStatusSentDialog.Factory().create(context).blockingGet();
    dialog.show();
    dialog.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    // Cancelling, as the back key does, pops the remaining sent screen and leaves home on top.
    assertEquals("home", flow.getHistory().top());
  }
}
