package com.squareup.ms;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the integrity module once the app is up (initialize) and then hands it out; until then
 * there is none (null). The native module cannot be had in this build, so the one started is the
 * module that does nothing (Minesweeper.FakeMs): readers then get no secure session from it.
 */
@Singleton
public class MsFactory {
  private volatile Minesweeper minesweeper;

  @Inject public MsFactory() {
  }

  public synchronized void initialize() {
    if (minesweeper == null) {
      minesweeper = new Minesweeper.FakeMs();
    }
  }

  /** The started module, or null before initialize. */
  public Minesweeper getMinesweeper() {
    return minesweeper;
  }
}
