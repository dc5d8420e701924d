// Stands in for the factory Dagger generates for IntentReaderManager's @Inject constructor (the build runs no annotation processing).
package com.squareup.sdk.reader.hardware;

import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.util.MainThread;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;

public final class IntentReaderManager_Factory {
  private IntentReaderManager_Factory() {
  }

  public static IntentReaderManager newInstance(ResultFragmentManager resultFragmentManager, Res res,
      MainThread mainThread, ThreadEnforcer mainThreadEnforcer) {
    return new IntentReaderManager(resultFragmentManager, res, mainThread, mainThreadEnforcer);
  }
}
