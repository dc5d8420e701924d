package com.squareup.marin.widgets;

/** A view that shows a {@link MarinActionBar}; screens' components inject it. */
public interface MarinActionBarView {
  MarinActionBar getPresenter();

  interface Component {
    void inject(ActionBarView view);
  }
}
