package com.squareup.ui.settings.paymentdevices.pairing;

/**
 * The reader SDK's help screen shown when pairing a reader fails. The tree names only the
 * component its parent (ReaderSdkMainActivityComponent) extends.
 */
public final class ReaderSdkPairingHelpScreen {
  private ReaderSdkPairingHelpScreen() {
  }

  /** What the main activity's component gives this screen; the tree asks nothing of it yet. */
  public interface ParentComponent {
  }
}
