// Stands in for the factory Dagger generates for IntentCustomerCardManager's @Inject constructor (the build runs no annotation processing).
package com.squareup.sdk.reader.crm;

import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.util.MainThread;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;

public final class IntentCustomerCardManager_Factory {
  private IntentCustomerCardManager_Factory() {
  }

  public static IntentCustomerCardManager newInstance(ResultFragmentManager resultFragmentManager,
      Res res, MainThread mainThread, ThreadEnforcer mainThreadEnforcer) {
    return new IntentCustomerCardManager(resultFragmentManager, res, mainThread, mainThreadEnforcer);
  }
}
