package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import com.squareup.container.layer.DialogScreen;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import io.reactivex.Observable;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/** Dialog screen of a customer flow shown while the chosen customers are merged into one. */
@DialogScreen(MergingCustomersScreen.Factory.class)
@WithComponent(MergingCustomersScreen.Component.class)
public class MergingCustomersScreen extends InCrmScope {
  public MergingCustomersScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Subcomponent
  public interface Component {
    void inject(MergingCustomersDialog dialog);
  }

  public interface Runner {
    /** The customers to merge; contact_count is shown in the dialog's title. */
    ContactSet getContactSet();

    boolean supportsLoyaltyDirectoryIntegration();

    /** The loyalty account the merged customer keeps (read only with directory integration). */
    Observable<LoyaltyAccountMapping> getTargetLoyaltyAccountMapping();

    void successMergedContact(Contact contact);

    void closeMergingCustomersScreen();
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      return Single.just(new MergingCustomersDialog(context));
    }
  }
}
