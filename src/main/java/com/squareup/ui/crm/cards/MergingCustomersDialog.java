package com.squareup.ui.crm.cards;

import android.content.Context;
import com.squareup.dagger.Components;
import javax.inject.Inject;

/** The progress and outcome of merging customers; its presenter runs the merge request. */
public class MergingCustomersDialog extends GlyphProgressDialog {
  @Inject MergingCustomersPresenter presenter;

  public MergingCustomersDialog(Context context) {
    super(context);
    Components.component(context, MergingCustomersScreen.Component.class).inject(this);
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
