/*
 * A dialog screen key of the customer flow whose factory creates a RemovingCardOnFileDialog. The
 * dialog injects itself through this screen's subcomponent. Runner lists what the flow supplies:
 * the contact and card tokens to unlink, plus the success and close callbacks.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/** Dialog screen of a customer flow shown while removing a card on file from a customer. */
@DialogScreen(RemovingCardOnFileScreen.Factory.class)
@WithComponent(RemovingCardOnFileScreen.Component.class)
public class RemovingCardOnFileScreen extends InCrmScope {
  public RemovingCardOnFileScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Subcomponent
  public interface Component {
    /**
     * The dialog calls this from its constructor to receive its presenter.
     */
    void inject(RemovingCardOnFileDialog dialog);
  }

  public interface Runner {
    String getContactTokenForUnlinkInstrumentDialog();

    String getInstrumentTokenForUnlinkInstrumentDialog();

    void successRemoveCardOnFile();

    void closeRemovingCardOnFileScreen();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Each call builds a new dialog, which injects itself at construction and binds its
      // presenter in onStart.
      return Single.just(new RemovingCardOnFileDialog(context));
    }
  }
}
