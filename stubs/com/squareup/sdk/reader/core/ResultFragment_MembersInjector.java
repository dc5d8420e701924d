// Stands in for the members injector Dagger generates for ResultFragment's @Inject fields (the build runs no annotation processing).
package com.squareup.sdk.reader.core;

import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager;

public final class ResultFragment_MembersInjector {
  private ResultFragment_MembersInjector() {
  }

  public static void injectMembers(ResultFragment instance, ResultFragmentManager resultFragmentManager,
      IntentReaderManager readerManager, IntentCustomerCardManager customerCardManager,
      IntentCheckoutManager checkoutManager) {
    instance.resultFragmentManager = resultFragmentManager;
    instance.readerManager = readerManager;
    instance.customerCardManager = customerCardManager;
    instance.checkoutManager = checkoutManager;
  }
}
