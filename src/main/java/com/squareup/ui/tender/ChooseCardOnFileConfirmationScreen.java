/*
 * Dialog screen that asks the seller to confirm charging a chosen card on file. The Factory builds
 * a Presenter from the context, injects it through this screen's subcomponent, and shows an alert
 * whose message is the one stored on the screen. The positive button charges the stored instrument
 * through TenderCompleter and passes the result to TenderScopeRunner to move the tender flow on.
 * The screen is not kept across restarts, since isPersistent returns false.
 */
package com.squareup.ui.tender;

import android.app.Dialog;
import android.content.Context;

import com.squareup.analytics.Analytics;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crm.CustomerManagementSettings;
import com.squareup.dagger.Components;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.Cart;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Subcomponent;

import io.reactivex.Single;

import javax.inject.Inject;

import shadow.com.squareup.workflow.DialogFactory;

@DialogScreen(ChooseCardOnFileConfirmationScreen.Factory.class)
@WithComponent(ChooseCardOnFileConfirmationScreen.Component.class)
public class ChooseCardOnFileConfirmationScreen extends InTenderScope implements MaybePersistent {

    /**
     * The instrument charged on confirm and the text shown in the dialog, both fixed when the
     * screen is created.
     */
    private final Cart.FeatureDetails.InstrumentDetails selectedInstrument;
    private final String message;

    public ChooseCardOnFileConfirmationScreen(Cart.FeatureDetails.InstrumentDetails selectedInstrument, String message) {
        this.selectedInstrument = selectedInstrument;
        this.message = message;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Subcomponent
    public interface Component {
        void inject(Presenter presenter);
    }


    /**
     * Plain holder for injected services; it is created and injected by the Factory for each
     * dialog.
     */
    public static class Presenter {
        @Inject Analytics analytics;
        @Inject CustomerManagementSettings customerSettings;
        @Inject AccountStatusSettings settings;
        @Inject TenderCompleter tenderCompleter;
        @Inject TenderInEdit tenderInEdit;
        @Inject TenderScopeRunner tenderScopeRunner;
        @Inject Transaction transaction;
        @Inject MaybeX2SellerScreenRunner x2ScreenRunner;

        private ChooseCardOnFileConfirmationScreen screen;

        public Presenter(Context context) {
            // Reads the screen key from the context so the dialog can reach the instrument and
            // message given to the constructor.
            screen = RegisterTreeKey.get(context);
        }

        public String getMessage() {
            return screen.message;
        }

        public void onConfirm() {
            // The result of chargeCardOnFile is handed directly to advanceToNextFlow, which
            // decides where the flow goes next.
            tenderScopeRunner.advanceToNextFlow(tenderCompleter.chargeCardOnFile(screen.selectedInstrument));
        }

    }


    public static class Factory implements DialogFactory {
        @Override
        public Single<Dialog> create(Context context) {
            Presenter presenter = new Presenter(context);
            // Injection must happen before the button can be pressed, because onConfirm uses the
            // injected runner and completer.
            Components.component(context, ChooseCardOnFileConfirmationScreen.Component.class).inject(presenter);

            // Only the positive button has a handler, so cancelling or tapping cancel dismisses
            // without charging.
            Dialog dialog = new ThemedAlertDialog.Builder(context)
                    .setTitle(R.string.card_on_file_charge_confirmation_title)
                    .setMessage(presenter.getMessage())
                    .setPositiveButton(R.string.charge, (dialog1, which) -> presenter.onConfirm())
                    .setPositiveButtonBackground(R.drawable.marin_selector_blue)
                    .setPositiveButtonTextColor(R.color.marin_white)
                    .setNegativeButton(R.string.cancel)
                    .setCancelable(true)
                    .create();

            // The dialog is built synchronously and wrapped in an already-completed Single.
            return Single.just(dialog);
        }
    }
}
