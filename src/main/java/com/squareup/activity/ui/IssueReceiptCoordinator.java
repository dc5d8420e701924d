package com.squareup.activity.ui;

/** The screen that reissues a past bill's receipt by email, text or print. */
public interface IssueReceiptCoordinator {
  /** What the screen's buttons and fields do. */
  interface EventHandler {
    void onBackPressed();

    void sendSmsReceipt();

    void sendEmailReceipt();

    void printReceipt();

    void printFormalReceipt();

    /** The receipt animation that follows a sent receipt has ended. */
    void onReceiptAnimationEnd();

    void languageSelectionClicked();

    void onSmsTextChanged(String newText);

    void onEmailTextChanged(String newText);
  }
}
