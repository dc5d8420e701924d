package com.squareup.ui.activity;

import com.squareup.securetouch.RealSecureTouchWorkflowRunner;
import com.squareup.securetouch.SecureTouchWorkflowRunner;
import dagger.Binds;

/**
 * The secure-touch PIN pad of a card-present refund: the refund scope's component gives the real
 * workflow runner to the secure-touch scope nested under it.
 */
@dagger.Module
public abstract class RefundSecureTouchModule {
  @Binds abstract SecureTouchWorkflowRunner provideSecureTouchWorkflowRunner(
      RealSecureTouchWorkflowRunner runner);
}
