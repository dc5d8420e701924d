/*
 * Key for the dialog shown while a customer's loyalty account is deleted. The Factory builds a
 * DeletingLoyaltyAccountDialog, which fills its fields through the subcomponent's inject method.
 * The Runner gives the token of the account to delete and is told of success or closing.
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

/** Dialog screen of a customer flow shown while deleting a customer's loyalty account. */
@DialogScreen(DeletingLoyaltyAccountScreen.Factory.class)
@WithComponent(DeletingLoyaltyAccountScreen.Component.class)
public class DeletingLoyaltyAccountScreen extends InCrmScope {
  public DeletingLoyaltyAccountScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Subcomponent
  public interface Component {
    void inject(DeletingLoyaltyAccountDialog dialog);
  }

  public interface Runner {
    String getLoyaltyAccountToken();

    void onDeletingLoyaltyAccountSuccess();

    void closeDeletingLoyaltyAccountScreen();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Builds a new dialog on each call; the dialog looks up this screen's component from the
      // context it is given.
      return Single.just(new DeletingLoyaltyAccountDialog(context));
    }
  }
}
