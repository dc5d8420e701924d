package com.squareup.sdk.reader.crm;

import android.content.Context;

import com.squareup.sdk.reader.core.CallbackReference;

/** Stores a card on file for a customer, through the SDK's store-card activity. */
public interface CustomerCardManager {

  void startStoreCardActivity(Context context, String squareCustomerId);

  CallbackReference addStoreCardActivityCallback(StoreCardActivityCallback callback);
}
