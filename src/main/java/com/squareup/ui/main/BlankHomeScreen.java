package com.squareup.ui.main;

import com.squareup.container.LayoutScreen;
import com.squareup.sdk.reader.api.R;

/** The bottom of the history for hosts without a home screen of their own: an empty view. */
public final class BlankHomeScreen extends InMainActivityScope implements LayoutScreen {
  public static final BlankHomeScreen INSTANCE = new BlankHomeScreen();

  public static final Creator<BlankHomeScreen> CREATOR = PathCreator.forSingleton(INSTANCE);

  private BlankHomeScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.blank_home_view;
  }
}
