// Stands in for the factory Dagger generates for IntentCheckoutManager's @Inject constructor (the build runs no annotation processing).
package com.squareup.sdk.reader.checkout;

import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;
import com.squareup.util.MainThread;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;

public final class IntentCheckoutManager_Factory {
  private IntentCheckoutManager_Factory() {
  }

  public static IntentCheckoutManager newInstance(ResultFragmentManager resultFragmentManager,
      CurrencyCodeMemoryCache currencyCodeMemoryCache, Res res, MainThread mainThread,
      ThreadEnforcer mainThreadEnforcer) {
    return new IntentCheckoutManager(resultFragmentManager, currencyCodeMemoryCache, res, mainThread,
        mainThreadEnforcer);
  }
}
