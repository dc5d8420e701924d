/*
 * Builds the intent for each SDK activity and launches it from the ResultFragment it was created
 * with, so the result comes back to that fragment's onActivityResult. ResultFragmentManager
 * creates one for each command it executes. Each start method pairs an action with its own request
 * code, and start limits the intent to the calling activity's package.
 */
package com.squareup.sdk.reader.core;

import android.app.Fragment;
import android.content.Intent;

import com.squareup.sdk.reader.checkout.CheckoutParameters;

/**
 * Starts the SDK's own activities for a result, through the headless ResultFragment of the
 * calling activity, so that the result comes back to that fragment. The activities are found by
 * action within the host application's package.
 */
public class ActivityStarter {
  /**
   * The checkout extras carry CheckoutParameters field by field: the amount as a number and the
   * currency by its name, so the receiving side rebuilds the money from both.
   */
  public static final String ACTION_READER_SETTINGS = "com.squareup.sdk.reader.action.READER_SETTINGS";
  public static final String ACTION_STORE_CARD = "com.squareup.sdk.reader.action.STORE_CARD";
  public static final String ACTION_CHECKOUT = "com.squareup.sdk.reader.action.CHECKOUT";
  public static final String EXTRA_CUSTOMER_ID = "com.squareup.sdk.reader.CUSTOMER_ID";
  public static final String EXTRA_AMOUNT = "com.squareup.sdk.reader.AMOUNT";
  public static final String EXTRA_CURRENCY_CODE = "com.squareup.sdk.reader.CURRENCY_CODE";
  public static final String EXTRA_NOTE = "com.squareup.sdk.reader.NOTE";
  public static final String EXTRA_SKIP_RECEIPT = "com.squareup.sdk.reader.SKIP_RECEIPT";
  public static final String EXTRA_ALWAYS_REQUIRE_SIGNATURE =
      "com.squareup.sdk.reader.ALWAYS_REQUIRE_SIGNATURE";
  public static final String EXTRA_ALLOW_SPLIT_TENDER = "com.squareup.sdk.reader.ALLOW_SPLIT_TENDER";

  /**
   * ResultFragment.onActivityResult switches on these codes, so they must stay distinct from each
   * other; any other code goes to the superclass.
   */
  static final int REQUEST_READER_SETTINGS = 0x5d01;
  static final int REQUEST_STORE_CARD = 0x5d02;
  static final int REQUEST_CHECKOUT = 0x5d03;

  private final Fragment fragment;

  /**
   * Package-private: only ResultFragmentManager creates one, for the fragment it has just seen
   * attached.
   */
  ActivityStarter(Fragment fragment) {
    this.fragment = fragment;
  }

  public void startReaderSettingsActivity() {
    start(new Intent(ACTION_READER_SETTINGS), REQUEST_READER_SETTINGS);
  }

  public void startStoreCardActivity(String customerId) {
    // customerId goes into the extra as given, including null.
    start(new Intent(ACTION_STORE_CARD).putExtra(EXTRA_CUSTOMER_ID, customerId), REQUEST_STORE_CARD);
  }

  public void startCheckoutActivity(CheckoutParameters parameters) {
    Intent intent = new Intent(ACTION_CHECKOUT)
        .putExtra(EXTRA_AMOUNT, parameters.getAmountMoney().getAmount())
        .putExtra(EXTRA_CURRENCY_CODE, parameters.getAmountMoney().getCurrencyCode().name())
        .putExtra(EXTRA_NOTE, parameters.getNote())
        .putExtra(EXTRA_SKIP_RECEIPT, parameters.getSkipReceipt())
        .putExtra(EXTRA_ALWAYS_REQUIRE_SIGNATURE, parameters.getAlwaysRequireSignature())
        .putExtra(EXTRA_ALLOW_SPLIT_TENDER, parameters.getAllowSplitTender());
    start(intent, REQUEST_CHECKOUT);
  }

  private void start(Intent intent, int requestCode) {
    // getActivity() is non-null only while the fragment is attached, which holds because
    // ResultFragmentManager runs execute from onFragmentAttached; setting the package keeps the
    // action-only intent inside the host app.
    intent.setPackage(fragment.getActivity().getPackageName());
    fragment.startActivityForResult(intent, requestCode);
  }
}
