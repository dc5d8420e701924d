package com.squareup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Binds;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/**
 * Shown while the reader of a card-present refund waits for the buyer's PIN, on a reader that
 * takes the PIN on its own keypad; the seller may cancel the PIN entry from here.
 */
@DialogScreen(RefundPinDialog.Factory.class)
public final class RefundPinDialog extends RegisterTreeKey implements MaybePersistent {
  private final IssueRefundScope scope;

  public RefundPinDialog(IssueRefundScope scope) {
    this.scope = scope;
  }

  @Override public IssueRefundScope getParentKey() {
    return scope;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public interface Runner {
    /** The PIN entry is given up: the card is asked for again. */
    void cancelPinEntry();
  }

  /** The refund scope's runner answers the dialog. */
  @dagger.Module
  public abstract static class RefundPinDialogModule {
    @Binds abstract Runner provideRunner(IssueRefundScopeRunner runner);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Runner runner = Components.component(context, IssueRefundScope.Component.class)
          .issueRefundScopeRunner();
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(R.string.refund_pin_title)
          .setMessage(R.string.refund_pin_message)
          .setNegativeButton(R.string.cancel, (d, which) -> runner.cancelPinEntry())
          .setOnCancelListener(d -> runner.cancelPinEntry())
          .create());
    }
  }
}
