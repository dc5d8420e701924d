package com.squareup.ui.main;

import com.squareup.container.ContainerView;

/** The root key of the main activity: every screen's scope is nested in its scope. */
public final class MainActivityScope extends RegisterTreeKey {
  public static final MainActivityScope INSTANCE = new MainActivityScope();

  public static final Creator<MainActivityScope> CREATOR = PathCreator.forSingleton(INSTANCE);

  private MainActivityScope() {
  }

  /** The main activity's container view. */
  public interface View extends ContainerView {
    /** Starts hiding the bars around the content, for a screen that takes the whole screen. */
    void startEnterFullScreen();

    /** Ends the change {@link #startEnterFullScreen} began, once the screen is in place. */
    void finishEnterFullScreen();

    void hideSoftKeyboard();
  }
}
