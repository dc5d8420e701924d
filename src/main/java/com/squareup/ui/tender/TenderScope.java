package com.squareup.ui.tender;

import com.squareup.ui.main.InMainActivityScope;

/** The scope of the tender flow's screens (choosing how to pay, card on file, split tender). */
public final class TenderScope extends InMainActivityScope {
  public static final TenderScope INSTANCE = new TenderScope();

  public static final Creator<TenderScope> CREATOR = PathCreator.forSingleton(INSTANCE);

  private TenderScope() {
  }

  /** What the main activity's component gives the tender flow. */
  public interface ParentComponent {
  }
}
