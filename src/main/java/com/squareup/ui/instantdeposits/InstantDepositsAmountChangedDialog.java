package com.squareup.ui.instantdeposits;

/**
 * The dialog that tells the seller an instant deposit could not go through for the amount they
 * saw (it changed, or it failed): a title and a description.
 */
public interface InstantDepositsAmountChangedDialog {
  final class ScreenData {
    public final CharSequence title;
    public final CharSequence description;

    public ScreenData(CharSequence title, CharSequence description) {
      this.title = title;
      this.description = description;
    }
  }

  /** The components that hold the dialog's runner. */
  interface ParentComponent {
  }
}
