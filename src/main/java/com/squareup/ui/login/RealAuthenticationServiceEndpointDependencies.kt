/*
 * Groups the authentication service, password service, main-thread scheduler and resources that
 * the endpoint uses. Implementation is the injectable version, and it takes its scheduler from the
 * @Main qualifier.
 */
package com.squareup.ui.login

import com.squareup.server.account.AuthenticationService
import com.squareup.server.account.PasswordService
import com.squareup.util.Main
import com.squareup.util.Res
import io.reactivex.Scheduler
import javax.inject.Inject

interface RealAuthenticationServiceEndpointDependencies {
  val authenticationService: AuthenticationService
  val mainScheduler: Scheduler
  val passwordService: PasswordService
  val res: Res

  class Implementation @Inject constructor(
    override val authenticationService: AuthenticationService,
    override val passwordService: PasswordService,
    @Main override val mainScheduler: Scheduler,
    override val res: Res
  ) : RealAuthenticationServiceEndpointDependencies
}
