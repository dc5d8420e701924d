package com.squareup.ui.settings.paymentdevices.pairing;

/**
 * The reader SDK's screen that pairs a contactless and chip reader over Bluetooth. The tree names
 * only the component its parent (ReaderSdkMainActivityComponent) extends.
 */
public final class ReaderSdkR12PairingScreen {
  private ReaderSdkR12PairingScreen() {
  }

  /** What the main activity's component gives this screen; the tree asks nothing of it yet. */
  public interface ParentComponent {
  }
}
