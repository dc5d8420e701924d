package com.squareup.flowlegacy;

import android.os.Parcelable;
import shadow.mortar.PopupPresenter;

/** Shows popups that give no answer: dismissing one is all there is. */
public class NoResultPopupPresenter<D extends Parcelable> extends PopupPresenter<D, Void> {
  public NoResultPopupPresenter() {
  }

  public NoResultPopupPresenter(String customStateKey) {
    super(customStateKey);
  }

  @Override protected void onPopupResult(Void result) {
  }
}
