package com.squareup.sdk.reader.internal;

import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.core.ResultFragment;
import com.squareup.sdk.reader.crm.CustomerCardManager;
import com.squareup.sdk.reader.hardware.ReaderManager;

/**
 * What the app component gives Reader SDK's public entry point: its managers, and the injection
 * of the headless fragment that their activities report to.
 */
public interface SdkFactory {

  AuthorizationManager authorizationManager();

  CheckoutManager checkoutManager();

  ReaderManager readerManager();

  CustomerCardManager customerCardManager();

  void inject(ResultFragment resultFragment);
}
