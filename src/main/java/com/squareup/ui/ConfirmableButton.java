package com.squareup.ui;

/** A button that asks to be tapped a second time before it acts. */
public interface ConfirmableButton {
  interface OnConfirmListener {
    void onConfirm();
  }

  void setOnConfirmListener(OnConfirmListener listener);
}
