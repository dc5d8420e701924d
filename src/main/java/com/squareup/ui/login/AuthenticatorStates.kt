package com.squareup.ui.login

import com.squareup.account.AccountEvents
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.Unit as SqUnit
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.ui.login.AuthenticatorOutput.FinalResult
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import shadow.com.squareup.workflow.Worker
import shadow.com.squareup.workflow.WorkflowAction
import kotlin.reflect.KClass
import shadow.okio.BufferedSink

// The login flow's state changes that need nothing but the state: RealAuthenticator calls them on
// its AuthenticatorState. A change that shows a new screen ends the call in flight (the screens
// take input again); one that starts a call sets the state's operation (pushLoading).

/** Where every login flow starts, before its first screen is pushed. */
internal val START_STATE = AuthenticatorState()

/** Runs this action on [state]: the next state and the output, if any. */
internal operator fun <S, O : Any> WorkflowAction<S, O>.invoke(state: S): Pair<S, O?> =
  applyTo(state)

/** Shows [screen] on top. */
internal fun AuthenticatorState.pushScreen(screen: AuthenticatorScreen): AuthenticatorState =
  copy(screens = AuthenticatorStack(screens.screens + screen), operation = Operation.NONE)

/** Swaps the top screen, which must be a [replaced], for [screen]. */
internal fun AuthenticatorState.replaceScreen(
  replaced: KClass<out AuthenticatorScreen>,
  screen: AuthenticatorScreen
): AuthenticatorState {
  check(replaced.isInstance(screens.top)) { "Expected ${replaced.simpleName} on top, was ${screens.top}" }
  return copy(screens = AuthenticatorStack(screens.pop() + screen), operation = Operation.NONE)
}

/** Starts [operation] (Operation.NONE starts nothing). */
internal fun AuthenticatorState.pushLoading(operation: Operation): AuthenticatorState =
  copy(operation = operation)

internal fun AuthenticatorState.checkNoLoadInProgress() {
  check(operation == Operation.NONE) { "Expected no call in flight, but $operation is." }
}

/** The topmost screen of type [T] replaced by what [update] makes of it. */
internal inline fun <reified T : AuthenticatorScreen> AuthenticatorState.withScreenProps(
  update: (T) -> T
): AuthenticatorState {
  val index = screens.screens.indexOfLast { it is T }
  check(index >= 0) { "Expected a ${T::class.java.simpleName} screen in $screens" }
  val list = screens.screens.toMutableList()
  list[index] = update(list[index] as T)
  return copy(screens = AuthenticatorStack(list))
}

/** The session (and units) a server answer handed out; the call that brought them is over. */
internal fun AuthenticatorState.withTemporarySessionData(
  sessionToken: String?,
  unitsAndMerchants: UnitsAndMerchants = this.unitsAndMerchants
): AuthenticatorState = copy(
    temporarySessionToken = sessionToken.orEmpty(),
    unitsAndMerchants = unitsAndMerchants,
    operation = Operation.NONE
)

/** Shows a failed call's title and body as a warning over the current screen. */
internal fun AuthenticatorState.showFailure(
  failure: AuthenticationCallResult.Failure
): AuthenticatorState = pushScreen(ShowWarning(ShowWarning.WarningText.Failure(failure.title, failure.body)))

/**
 * The screens as they are shown: the unit and merchant pickers get their lists from the state's
 * units (snapshots keep only the merchant token).
 */
internal fun AuthenticatorState.populateScreenPropertiesFromState(): AuthenticatorState =
  copy(screens = AuthenticatorStack(screens.map { screen ->
    when (screen) {
      is AuthenticatorScreen.PickUnit ->
        screen.copy(units = unitsAndMerchants.merchantTokenToUnitList[screen.merchantToken].orEmpty())
      is AuthenticatorScreen.PickMerchant -> AuthenticatorScreen.PickMerchant(unitsAndMerchants.merchants)
      else -> screen
    }
  }))

/**
 * Back from the top screen, which must be a [screen] (else the event is stale and ignored). Back
 * from the last screen ends the flow: [FinalResult.Canceled].
 */
internal fun AuthenticatorState.goBackFrom(
  @Suppress("UNUSED_PARAMETER") input: AuthenticatorInput,
  screen: Class<out AuthenticatorScreen>
): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
  if (!screen.isInstance(screens.top)) return WorkflowAction.noAction()
  val rest = screens.pop()
  return if (rest.isEmpty()) {
    WorkflowAction.emitOutput("goBackFrom ${screen.simpleName}", FinalResult.Canceled)
  } else {
    WorkflowAction.enterState(
        "goBackFrom ${screen.simpleName}", copy(screens = AuthenticatorStack(rest), operation = Operation.NONE)
    )
  }
}

/** The session ended while signing in: say so; dismissing it goes back to the first screen. */
internal fun handleSessionExpired(
  outputOrFinished: Worker.OutputOrFinished<AccountEvents.SessionExpired>
): WorkflowAction<AuthenticatorState, AuthenticatorOutput> = when (outputOrFinished) {
  is Worker.OutputOrFinished.Output -> WorkflowAction("sessionExpired") { state ->
    state.pushScreen(ShowWarning(ShowWarning.WarningText.SessionExpired)) to null
  }
  Worker.OutputOrFinished.Finished -> WorkflowAction.noAction()
}

/** Whether every unit belongs to one merchant (false for none). */
internal fun List<SqUnit>.allSameMerchant(): Boolean =
  isNotEmpty() && all { it.merchant_token == first().merchant_token }

internal fun AuthenticatorState.loginWithDeviceCode(deviceCode: String): AuthenticatorState {
  checkNoLoadInProgress()
  val request = LoginRequest.Builder()
      .device_code(deviceCode)
      .build()
  return pushLoading(Operation(R.string.sign_in_signing_in, OperationType.LoginWithDeviceCode(request)))
}

/** Asks for a reset email to [email]; the reset screen keeps it, so that a retry can send it again. */
internal fun AuthenticatorState.resetPassword(email: String): AuthenticatorState {
  checkNoLoadInProgress()
  val withEmail = if (screens.top is AuthenticatorScreen.ForgotPassword) {
    withScreenProps<AuthenticatorScreen.ForgotPassword> { it.copy(emailForPrefill = email) }
  } else {
    this
  }
  return withEmail.pushLoading(Operation(null, OperationType.ResetPassword(ForgotPasswordBody(email))))
}

/** Whether the server lets this user sign in without enrolling in two-factor. */
internal val AuthenticatorState.canSkipEnroll: Boolean
  get() = screens.asReversed().asSequence().mapNotNull {
    when (it) {
      is AuthenticatorScreen.PickTwoFactorMethod -> it.canSkipEnroll
      is AuthenticatorScreen.EnrollSms -> it.canSkipEnroll
      else -> null
    }
  }.firstOrNull() ?: false

/** The account has no two-factor method yet: pick one of those the server allows. */
internal fun AuthenticatorState.startTwoFactorEnrollment(
  canUseGoogleAuth: Boolean,
  canUseSms: Boolean,
  canSkipEnroll: Boolean
): AuthenticatorState {
  val methods = listOfNotNull(
      TwoFactorDetailsMethod.SMS.takeIf { canUseSms },
      TwoFactorDetailsMethod.GOOGLE_AUTH.takeIf { canUseGoogleAuth }
  )
  return pushScreen(AuthenticatorScreen.PickTwoFactorMethod(methods, canSkipEnroll))
}

internal fun AuthenticatorState.promptToEnrollSms(): AuthenticatorState {
  checkNoLoadInProgress()
  return pushScreen(AuthenticatorScreen.EnrollSms(canSkipEnroll))
}

internal fun AuthenticatorState.enrollInSms(phoneNumber: String): AuthenticatorState {
  checkNoLoadInProgress()
  val details = TwoFactorDetails.Builder().sms(phoneNumber).build()
  return pushLoading(Operation(R.string.two_factor_spinner_title_signing_in, OperationType.EnrollTwoFactor(details)))
}

/** Asks the server for an authenticator key; the answer is shown as a QR code. */
internal fun AuthenticatorState.enrollInGoogleAuth(): AuthenticatorState {
  checkNoLoadInProgress()
  val details = TwoFactorDetails.Builder().googleauth("").build()
  return pushLoading(Operation(R.string.two_factor_spinner_title_signing_in, OperationType.EnrollTwoFactor(details)))
}

/** The key as text, for a user who can't scan the QR code. */
internal fun AuthenticatorState.showGoogleAuthCodeInsteadOfQr(): AuthenticatorState {
  val qr = screens.top as? AuthenticatorScreen.EnrollGoogleAuthQr
      ?: error("Expected EnrollGoogleAuthQr on top, was ${screens.top}")
  return replaceScreen(AuthenticatorScreen.EnrollGoogleAuthQr::class, AuthenticatorScreen.EnrollGoogleAuthCode(qr.twoFactorDetails))
}

/** After adding the key to the authenticator app: enter a code it shows. */
internal fun AuthenticatorState.promptToVerifyGoogleAuthCode(): AuthenticatorState {
  checkNoLoadInProgress()
  val details = when (val top = screens.top) {
    is AuthenticatorScreen.EnrollGoogleAuthQr -> top.twoFactorDetails
    is AuthenticatorScreen.EnrollGoogleAuthCode -> top.twoFactorDetails
    else -> error("Expected a Google Auth enrollment screen on top, was $top")
  }
  return pushScreen(
      AuthenticatorScreen.VerifyCodeGoogleAuth(listOf(details), details, TwoFactorVerificationEndpoint.ENROLL)
  )
}

internal fun AuthenticatorState.verifyGoogleAuthCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  checkNoLoadInProgress()
  val screen = screens.top as? AuthenticatorScreen.VerifyCodeGoogleAuth
      ?: error("Expected VerifyCodeGoogleAuth on top, was ${screens.top}")
  return verifyCode(screen.googleAuthTwoFactorDetails, screen.login, code, rememberDevice)
}

internal fun AuthenticatorState.verifySmsCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  checkNoLoadInProgress()
  val screen = screens.top as? AuthenticatorScreen.VerifyCodeSms
      ?: error("Expected VerifyCodeSms on top, was ${screens.top}")
  return verifyCode(screen.smsTwoFactorDetails, screen.login, code, rememberDevice)
}

/**
 * Sends [code] for [details]: a method the account has upgrades the session; a method being
 * enrolled goes back to the enroll endpoint. [rememberDevice] asks for trusted-device details.
 */
private fun AuthenticatorState.verifyCode(
  details: TwoFactorDetails,
  endpoint: TwoFactorVerificationEndpoint,
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  val withCode = details.newBuilder()
      .verification_code(code)
      .trust_device(rememberDevice)
      .build()
  val type = when (endpoint) {
    TwoFactorVerificationEndpoint.LOGIN -> OperationType.VerifyTwoFactorByUpgradeSession(withCode)
    TwoFactorVerificationEndpoint.ENROLL -> OperationType.VerifyTwoFactorByEnroll(withCode)
  }
  return pushLoading(Operation(R.string.two_factor_spinner_title_signing_in, type))
}

/** Several phone numbers can get the code: pick one. */
internal fun AuthenticatorState.promptToPickSmsNumber(
  twoFactorDetails: List<TwoFactorDetails>
): AuthenticatorState = pushScreen(AuthenticatorScreen.PickSms(twoFactorDetails.filter { it.sms != null }))

/** A merchant with one unit signs in to it; one with several shows its units. */
internal fun AuthenticatorState.selectMerchant(
  @Suppress("UNUSED_PARAMETER") input: AuthenticatorInput,
  merchantToken: String
): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
  checkNoLoadInProgress()
  val units = unitsAndMerchants.merchantTokenToUnitList[merchantToken].orEmpty()
  return if (units.size == 1) {
    WorkflowAction.enterState("selectMerchant", selectUnit(units[0].unit_token))
  } else {
    WorkflowAction.enterState("selectMerchant", pushScreen(AuthenticatorScreen.PickUnit(merchantToken)))
  }
}

/** Asks the server for a session of the unit [unitToken]. */
internal fun AuthenticatorState.selectUnit(unitToken: String): AuthenticatorState {
  checkNoLoadInProgress()
  val request = SelectUnitRequest.Builder().unit_token(unitToken).build()
  return pushLoading(Operation(R.string.sign_in_signing_in, OperationType.SelectUnit(request)))
}

/** Writes this state to [sink], as a snapshot keeps it. */
internal fun AuthenticatorState.writeAuthenticatorState(sink: BufferedSink) =
  sink.writeAuthenticatorState(this)
