package com.squareup.ui.crm.cards;

import android.content.Context;
import com.squareup.dagger.Components;
import javax.inject.Inject;

/** The progress and outcome of deleting a customer's loyalty account; its presenter runs the request. */
public class DeletingLoyaltyAccountDialog extends GlyphProgressDialog {
  @Inject DeletingLoyaltyAccountPresenter presenter;

  public DeletingLoyaltyAccountDialog(Context context) {
    super(context);
    Components.component(context, DeletingLoyaltyAccountScreen.Component.class).inject(this);
  }

  @Override protected void onStart() {
    super.onStart();
    presenter.takeView(this);
  }

  @Override protected void onStop() {
    presenter.dropView(this);
    super.onStop();
  }
}
