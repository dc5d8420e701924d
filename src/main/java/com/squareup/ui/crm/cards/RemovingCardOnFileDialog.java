package com.squareup.ui.crm.cards;

import android.content.Context;
import com.squareup.dagger.Components;
import javax.inject.Inject;

/** The progress and outcome of removing a card on file from a customer; its presenter runs the request. */
public class RemovingCardOnFileDialog extends GlyphProgressDialog {
  @Inject RemovingCardOnFilePresenter presenter;

  public RemovingCardOnFileDialog(Context context) {
    super(context);
    Components.component(context, RemovingCardOnFileScreen.Component.class).inject(this);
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
