package com.squareup.sdk.reader.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.squareup.dagger.Components;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.crm.StoreCardErrorResult;
import com.squareup.sdk.reader.crm.StoreCardResultParcelable;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import com.squareup.sdk.reader.internal.SdkFactory;

import javax.inject.Inject;

/**
 * A headless fragment that ResultFragmentManager adds to the calling activity: the SDK's
 * activities are started from it, and their results come back here and go to the manager whose
 * activity it was. It is kept across configuration changes.
 */
public class ResultFragment extends Fragment {
  @Inject ResultFragmentManager resultFragmentManager;
  @Inject IntentReaderManager readerManager;
  @Inject IntentCustomerCardManager customerCardManager;
  @Inject IntentCheckoutManager checkoutManager;

  @Override public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (resultFragmentManager == null) {
      Components.component(context.getApplicationContext(), SdkFactory.class).inject(this);
    }
    resultFragmentManager.onFragmentAttached(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case ActivityStarter.REQUEST_READER_SETTINGS:
        resultFragmentManager.onActivityReturned();
        // Leaving the reader settings is the normal way out, so any return is a success.
        readerManager.sendResult(Result.<Void, ResultError<com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode>>successResult(null));
        break;
      case ActivityStarter.REQUEST_STORE_CARD:
        resultFragmentManager.onActivityReturned();
        if (resultCode == Activity.RESULT_OK && data != null) {
          customerCardManager.sendStoreCardResult(
              Result.successResult(StoreCardResultParcelable.readStoredCardFromIntent(data)));
        } else {
          customerCardManager.sendStoreCardErrorResult(StoreCardErrorResult.CANCELED);
        }
        break;
      case ActivityStarter.REQUEST_CHECKOUT:
        resultFragmentManager.onActivityReturned();
        // A finished checkout has already reported its result through IntentCheckoutManager.
        if (resultCode != Activity.RESULT_OK) {
          checkoutManager.sendCanceledResult();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
