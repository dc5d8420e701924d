/*
 * Takes the sign-in flow as far as a temporary session token. User events from the email/password,
 * device-code, forgot-password, two-factor and merchant/unit screens become new AuthenticatorState
 * values, each holding a screen stack and a single Operation. On each render the state's Operation
 * becomes a worker keyed by its type, so a new kind of operation starts a server call. The call's
 * result is moved to the main scheduler and mapped by a callback that advances the state or emits
 * an output. While the Operation is anything but NONE, the screens get a disabled input, so no
 * event handler runs until a callback clears or replaces it. State round-trips through snapshots,
 * and a paused unit selection can hand back a saved state that is resumed when the input switches
 * to Go.
 */
package com.squareup.ui.login

import android.widget.Toast
import com.squareup.account.AccountEvents
import com.squareup.account.accountservice.AppAccountCache
import com.squareup.badbus.BadBus
import com.squareup.location.CountryGuesser
import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.Unit
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.StandardReceiver
import com.squareup.sdk.reader.api.R
import com.squareup.server.account.ForgotPasswordResponse
import com.squareup.ui.login.AuthenticatorOutput.FinalResult
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms.RequestedVerificationCode
import com.squareup.util.AndroidMainThreadEnforcer
import com.squareup.util.Main
import com.squareup.util.Strings
import com.squareup.util.ToastFactory
import io.reactivex.Scheduler
import io.reactivex.Single
import shadow.com.squareup.workflow.RenderContext
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.StatefulWorkflow
import shadow.com.squareup.workflow.WorkflowAction
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacyintegration.makeLegacyWorkflowInput
import shadow.com.squareup.workflow.onWorkerOutput
import shadow.com.squareup.workflow.rx2.asWorker
import shadow.okio.Buffer
import shadow.timber.log.Timber
import javax.inject.Inject

/**
 * A workflow that orchestrates obtaining a temporary session token from a username and a method of
 * 2FA. This workflow is **not** responsible for transforming the temporary session token into a
 * permanent one, which involves signing in the employee. See EmployeeLoginWorkflow for that.
 */
class RealAuthenticator @Inject constructor(
  private val trustedDeviceDetailsStore: TrustedDeviceDetailsStore,
  private val authenticationServiceEndpoint: AuthenticationServiceEndpoint,
  @Main private val mainScheduler: Scheduler,
  bus: BadBus,
  private val countryGuesser: CountryGuesser,
  private val failureMessageFactory: FailureMessageFactory,
  private val toastFactory: ToastFactory,
  private val supportsDeviceCodeLogin: SupportsDeviceCodeLogin,
  private val persistentAccountCache: AppAccountCache
) : StatefulWorkflow<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput, AuthenticatorRendering>() {
  /**
   * Stream of session-expired bus events. It is built once per workflow instance and wrapped as a
   * worker on every render.
   */
  private val sessionExpiredBusEvents = bus.events(AccountEvents.SessionExpired::class.java)

  /**
   * Session token and trusted device details parsed from a two-factor verification response.
   */
  data class TokenAndDeviceDetails(
    val token: String?,
    val deviceDetails: TrustedDeviceDetails?
  )

  /**
   * A snapshot wins over the input: its bytes are read back into a state. Only without a snapshot
   * is the start state built from the input.
   */
  override fun initialState(
    input: AuthenticatorInput,
    snapshot: Snapshot?
  ): AuthenticatorState {
    return snapshot?.bytes()
        ?.let { Buffer().write(it).readAuthenticatorState() }
        ?: input.toStartState()
  }

  /**
   * Handles two kinds of input change. If asLandingScreen changed while EmailPassword is on top,
   * only that screen's flag is updated. Otherwise, if the unit selection flow went from Pause to
   * Go, the state becomes the Go's resumeState, or stays as it is when that is null. Any other
   * change leaves the state untouched.
   */
  override fun onInputChanged(
    old: AuthenticatorInput,
    new: AuthenticatorInput,
    state: AuthenticatorState
  ): AuthenticatorState {
    val landingScreenChanged = {
      old.asLandingScreen != new.asLandingScreen &&
          state.screens.top is AuthenticatorScreen.EmailPassword
    }
    // Returns null for anything other than a Pause-to-Go transition, so the caller falls back to
    // the unchanged state.
    val stateForUnitSelectionChange = { current: AuthenticatorState ->
      if (old.unitSelectionFlow is UnitSelectionFlow.Pause && new.unitSelectionFlow is UnitSelectionFlow.Go) {
        (new.unitSelectionFlow as UnitSelectionFlow.Go).resumeState ?: current
      } else {
        null
      }
    }
    return when {
      // The landing-screen change takes priority: if the flow also switched from Pause to Go in
      // the same update, the resumeState is not applied in this call.
      landingScreenChanged() -> state.withScreenProps<AuthenticatorScreen.EmailPassword> { props ->
        props.copy(asLandingScreen = new.asLandingScreen)
      }
      else -> stateForUnitSelectionChange(state) ?: state
    }
  }

  override fun render(
    input: AuthenticatorInput,
    state: AuthenticatorState,
    context: RenderContext<AuthenticatorState, in AuthenticatorOutput>
  ): AuthenticatorRendering {
    // Screens are rendered from a copy whose screen properties are filled in from the state.
    // Events are also handled against this copy, so handlers see the populated properties.
    val renderingState = state.populateScreenPropertiesFromState()

    // Each session-expired event maps to noAction, so it causes no state change here.
    context.onWorkerOutputOrFinished(sessionExpiredBusEvents.asWorker()) {
      WorkflowAction.noAction()
    }

    // Each emitted country guess replaces the state with renderingState; the guessed value itself
    // is not read here.
    context.onWorkerOutput(countryGuesser.countryGuess.asWorker()) {
      enterState("countryGuess", renderingState)
    }

    // Keyed by the operation type, so a new call starts whenever the operation changes.
    context.onWorkerOutput(
        worker = renderingState.getObservableForCall(input).asWorker(),
        key = renderingState.operation.type.toString()
    ) { it }

    // One sink is shared by every screen and is also returned as eventHandler, so disabling it
    // blocks input on all screens at once. The test reads state.operation, which is what
    // getObservableForCall turns into the running call.
    val sink = when {
      // If we have an in-progress call, disable the inputs on the screens.
      state.operation != Operation.NONE -> WorkflowInput.disabled()
      else -> context.makeLegacyWorkflowInput { event: AuthenticatorEvent ->
        renderingState.handleEvent(input, event)
      }
    }

    // Every screen in the populated stack is bound to the same sink, and the pending operation is
    // passed along with them.
    return AuthenticatorRendering(
        screens = renderingState.screens.map { it.toScreen(sink) },
        operation = renderingState.operation,
        eventHandler = sink
    )
  }

  /**
   * Must stay symmetric with readAuthenticatorState in initialState, or a restored workflow would
   * mis-read its saved state.
   */
  override fun snapshotState(state: AuthenticatorState): Snapshot {
    return Snapshot.write { state.writeAuthenticatorState(it) }
  }

  /**
   * Order of precedence: a resumeState from a Go flow, then the device-code start if requested,
   * then the email/password screen. Example: unitSelectionFlow = Go(resumeState = s) with
   * startWithDeviceCodeLogin = true returns s.
   */
  private fun AuthenticatorInput.toStartState(): AuthenticatorState {
    val resumeState = (unitSelectionFlow as? UnitSelectionFlow.Go)?.resumeState
    if (resumeState != null) return resumeState
    if (startWithDeviceCodeLogin) return deviceCodeStartState()
    return defaultStartState(asLandingScreen, supportsDeviceCodeLogin.enabled)
  }

  /**
   * Builds a one-screen EmailPassword stack from START_STATE and then resets session state. That
   * reset calls clearCache on the account cache, so building a start state has that side effect.
   */
  private fun defaultStartState(
    asLandingScreen: Boolean,
    supportsDeviceCodeLogin: Boolean
  ): AuthenticatorState =
    START_STATE.copy(
        screens = AuthenticatorStack(
            listOf(
                AuthenticatorScreen.EmailPassword(
                    asLandingScreen = asLandingScreen,
                    supportsDeviceCodeLogin = supportsDeviceCodeLogin
                )
            )
        )
    ).resetSessionState()

  /**
   * Throws IllegalStateException when device code login is disabled. Otherwise DeviceCode is
   * pushed on top of a non-landing EmailPassword screen, which stays beneath it in the stack.
   */
  private fun deviceCodeStartState(): AuthenticatorState {
    check(supportsDeviceCodeLogin.enabled) {
      "Device code login not supported, but device code login start state requested."
    }
    return defaultStartState(asLandingScreen = false, supportsDeviceCodeLogin = true)
        .switchLoginPromptToDeviceCode()
  }

  /**
   * Maps each UI event to a WorkflowAction. Most cases compute a new state and wrap it with
   * enterState under a debug name. CreateAccount emits an output with no state change.
   * RetryResetPassword, SkipTwoFactorEnrollment, SelectMerchant, GoBackFrom and
   * WarningDialogDismissed return WorkflowActions they build themselves.
   */
  internal fun AuthenticatorState.handleEvent(
    input: AuthenticatorInput,
    event: AuthenticatorEvent
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> = when (event) {
    is AuthenticatorEvent.LoginWithEmail ->
      enterState("loginWithEmail", loginWithEmail(event.email, event.password.secretValue))
    is AuthenticatorEvent.PasswordTextChanged ->
      enterState("updatePassword", updatePassword(event.password))
    is AuthenticatorEvent.LoginWithDeviceCode ->
      enterState("loginWithDeviceCode", loginWithDeviceCode(event.deviceCode))
    // Emits FinalResult.CreateAccount and leaves the state as it is.
    AuthenticatorEvent.CreateAccount ->
      WorkflowAction.emitOutput("CreateAccount event", FinalResult.CreateAccount)
    is AuthenticatorEvent.PromptToResetPassword ->
      enterState("promptToResetPassword", promptToResetPassword(event.emailForPrefill))
    is AuthenticatorEvent.ResetPassword ->
      enterState("resetPassword", resetPassword(event.email))
    // Needs the input, because going back from the failure screen is part of building the retry.
    AuthenticatorEvent.RetryResetPassword -> retryResetPassword(input)
    AuthenticatorEvent.SwitchLoginPromptToDeviceCode ->
      enterState("switchLoginPromptToDeviceCode", switchLoginPromptToDeviceCode())
    AuthenticatorEvent.SkipTwoFactorEnrollment -> skipTwoFactorEnrollment(input)
    AuthenticatorEvent.EnrollInGoogleAuth -> enterState("enrollInGoogleAuth", enrollInGoogleAuth())
    is AuthenticatorEvent.EnrollInSms ->
      enterState("enrollInSms", enrollInSms(event.phoneNumber))
    AuthenticatorEvent.PromptToEnrollSms ->
      enterState("promptToEnrollSms", promptToEnrollSms())
    AuthenticatorEvent.PromptToVerifyGoogleAuthCode ->
      enterState("promptToVerifyGoogleAuthCode", promptToVerifyGoogleAuthCode())
    AuthenticatorEvent.ResendSmsCode ->
      enterState("resendSmsCode", resendSmsCode())
    is AuthenticatorEvent.SwitchVerificationPromptToSms ->
      enterState("switchVerificationPromptToSms", switchVerificationPromptToSms())
    is AuthenticatorEvent.VerifyGoogleAuthCode ->
      enterState("verifyGoogleAuthCode", verifyGoogleAuthCode(event.code, event.rememberDevice))
    is AuthenticatorEvent.VerifySmsCode ->
      enterState("verifySmsCode", verifySmsCode(event.code, event.rememberDevice))
    is AuthenticatorEvent.SelectMerchant -> selectMerchant(input, event.merchantToken)
    is AuthenticatorEvent.SelectUnit -> enterState("selectUnit", selectUnit(event.unitToken))
    AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr ->
      enterState("showGoogleAuthCodeInsteadOfQr", showGoogleAuthCodeInsteadOfQr())
    is AuthenticatorEvent.PromptToVerifySmsCode ->
      enterState(
          "promptToVerifySmsCode",
          promptToVerifySmsCode(event.twoFactorDetails, event.login)
      )
    is AuthenticatorEvent.GoBackFrom -> goBackFrom(input, event.screen)
    is AuthenticatorEvent.WarningDialogDismissed -> {
      // A SessionExpired warning drops the session and returns to the bottom screen. Any other
      // warning is handled by going back from the ShowWarning screen.
      when (event.warning) {
        is AuthenticatorScreen.ShowWarning.WarningText.SessionExpired -> goBackToStart()
        else -> {
          goBackFrom(input, AuthenticatorScreen.ShowWarning::class.java)
        }
      }
    }
  }

  /**
   * Clears session state first. The prefill is the argument unless it is blank; otherwise it is
   * the non-null email of the topmost EmailPassword screen, or null if there is none. Example:
   * stack [EmailPassword(email = a@b), ShowLoginAlert] with a blank argument gives
   * ForgotPassword(a@b) in place of the alert.
   */
  internal fun AuthenticatorState.promptToResetPassword(emailForPrefill: String?): AuthenticatorState {
    val withoutSession = resetSessionState()
    // Attempt to find an email address to prefill the ForgotPassword screen.
    val prefill = Strings.nullIfBlank(emailForPrefill) ?: withoutSession.screens
        .screens
        .asReversed()
        .asSequence()
        .mapNotNull { (it as? AuthenticatorScreen.EmailPassword)?.email }
        .firstOrNull()
    // Replace the current login alert, or push Forgot Password on top of the current screen
    val forgotPasswordScreen = AuthenticatorScreen.ForgotPassword(prefill)
    // Replacing keeps ShowLoginAlert from staying in the stack beneath ForgotPassword.
    return if (withoutSession.screens.top is AuthenticatorScreen.ShowLoginAlert) {
      withoutSession.replaceScreen(AuthenticatorScreen.ShowLoginAlert::class, forgotPasswordScreen)
    } else {
      withoutSession.pushScreen(forgotPasswordScreen)
    }
  }

  /**
   * Turns the pending operation into a Single of one action. Server results are moved onto the
   * main scheduler before mapping, since the callbacks assert they run on the main thread. None
   * yields Single.never(), so the idle worker emits nothing.
   */
  private fun AuthenticatorState.getObservableForCall(
    input: AuthenticatorInput
  ): Single<out WorkflowAction<AuthenticatorState, AuthenticatorOutput>> {
    return when (val operationType = operation.type) {
      OperationType.None -> Single.never()
      is OperationType.ResetPassword -> {
        // The request's email is passed on so that, on success, it can be written back into the
        // login form.
        authenticationServiceEndpoint.resetPassword(operationType.request)
            .observeOn(mainScheduler)
            .map { resetPasswordCallback(operationType.request.email, it) }
      }
      is OperationType.LoginWithEmail -> {
        // emailLoginCallback(input) is called here while the Single is being built, during render.
        // The function it returns runs later for the response.
        authenticationServiceEndpoint.login(operationType.request)
            .observeOn(mainScheduler)
            .map(emailLoginCallback(input))
      }
      is OperationType.LoginWithDeviceCode -> {
        authenticationServiceEndpoint.login(operationType.request)
            .observeOn(mainScheduler)
            .map { deviceCodeLoginCallback(it) }
      }
      is OperationType.SelectUnit -> {
        // Sends the temporary session token that emailLoginCallback stored in the state from the
        // login response.
        authenticationServiceEndpoint.selectUnit(temporarySessionToken, operationType.request)
            .observeOn(mainScheduler)
            .map { selectUnitCallback(it) }
      }
      // If the temporary session token is fetched without having to select a merchant or unit,
      // emit it immediately.
      is OperationType.ResumeAutomaticUnitSelection -> {
        Single.just(
            WorkflowAction.emitOutput(
                FinalResult.SessionTokenFetched(
                    temporarySessionToken, FinalResult.SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD
                )
            )
        )
      }
      is OperationType.VerifyTwoFactorByEnroll -> {
        // VerifyTwoFactorByEnroll and EnrollTwoFactor call the same enrollTwoFactor endpoint and
        // differ only in their callback. This one treats the response as a finished verification
        // that carries a session token and trusted device details.
        authenticationServiceEndpoint.enrollTwoFactor(
            temporarySessionToken, operationType.request
        )
            .observeOn(mainScheduler)
            .map { response ->
              verifyTwoFactorCodeCallback(input, response) {
                TokenAndDeviceDetails(it.session_token, it.trusted_device_details)
              }
            }
      }
      is OperationType.VerifyTwoFactorByUpgradeSession -> {
        // Same token handling as the enroll-based verification, but for a user who already has a
        // two-factor method.
        authenticationServiceEndpoint.upgradeSession(
            temporarySessionToken, operationType.request
        )
            .observeOn(mainScheduler)
            .map { response ->
              verifyTwoFactorCodeCallback(input, response) {
                TokenAndDeviceDetails(it.session_token, it.trusted_device_details)
              }
            }
      }
      is OperationType.EnrollTwoFactor -> {
        // Here the response is the start of enrollment: it decides whether a Google Auth QR screen
        // or SMS verification follows.
        authenticationServiceEndpoint.enrollTwoFactor(
            temporarySessionToken, operationType.request
        )
            .observeOn(mainScheduler)
            .map { enrollTwoFactorResponse: AuthenticationCallResult<EnrollTwoFactorResponse> ->
              enterState(
                  "enrollTwoFactorCallback",
                  enrollTwoFactorCallback(enrollTwoFactorResponse)
              )
            }
      }
      is OperationType.SendVerificationCode -> {
        // The session token comes from the operation itself, captured when it was built. throttle
        // is false for the automatic send at login and true for a manual resend.
        authenticationServiceEndpoint.sendVerificationCode(
            operationType.sessionToken, operationType.twoFactorDetails, operationType.throttle
        )
            .observeOn(mainScheduler)
            .map {
              enterState(
                  "sendVerificationCodeTwoFactorCallback",
                  sendVerificationCodeTwoFactorCallback(it)
              )
            }
      }
    }
  }

  /**
   * Requires the main thread, no load in progress and ForgotPasswordFailed on top. The go-back
   * action is applied once to this state to find the screen beneath. If that action emits output,
   * it is returned unchanged. Otherwise the screen beneath must be ForgotPassword with a non-null
   * email, and a new reset request starts from the popped state.
   */
  private fun AuthenticatorState.retryResetPassword(
    input: AuthenticatorInput
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    checkNoLoadInProgress()
    check(screens.top is AuthenticatorScreen.ForgotPasswordFailed) {
      "Expected to be on ForgotPasswordFailed screen, was on ${screens.top}"
    }

    val backToPreviousScreenAction: WorkflowAction<AuthenticatorState, AuthenticatorOutput> =
      goBackFrom(input, AuthenticatorScreen.ForgotPasswordFailed::class.java)

    // Apply the go-back action to find the screen underneath ForgotPasswordFailed.
    val (stateAfterGoBack, output) = backToPreviousScreenAction(this)
    if (output != null) {
      return backToPreviousScreenAction
    }
    // The cast throws ClassCastException if the screen beneath is anything other than
    // ForgotPassword.
    val emailAddressToResetPassword =
      (stateAfterGoBack.screens.top as AuthenticatorScreen.ForgotPassword).emailForPrefill
    checkNotNull(emailAddressToResetPassword) {
      "Expected ForgotPassword screen to have an email address."
    }
    // Starts from stateAfterGoBack, so ForgotPasswordFailed is no longer in the stack when the new
    // request goes out.
    val resetPassword = stateAfterGoBack.resetPassword(emailAddressToResetPassword)
    return enterState("resetPassword", resetPassword)
  }

  /**
   * Clears the session and shows the device code prompt.
   */
  private fun AuthenticatorState.switchLoginPromptToDeviceCode(): AuthenticatorState {
    return resetSessionState().pushScreen(AuthenticatorScreen.DeviceCode())
  }

  /**
   * Stores the email on the EmailPassword screen, where promptToResetPassword can find it for
   * prefill. It then builds a LoginRequest carrying the device details returned by
   * removeExpiredDeviceDetails, copied into an ArrayList. Pushing the LoginWithEmail operation is
   * what makes the next render start the server call and disable input.
   */
  internal fun AuthenticatorState.loginWithEmail(
    email: String,
    password: String
  ): AuthenticatorState {
    AndroidMainThreadEnforcer.checkMainThread()
    checkNoLoadInProgress()
    val withEmail = withScreenProps<AuthenticatorScreen.EmailPassword> { props ->
      props.copy(email = email)
    }
    val builder = LoginRequest.Builder()
        .email(email)
        .password(password)
    val deviceDetails =
      trustedDeviceDetailsStore.removeExpiredDeviceDetails().values
    builder.trusted_device_details(ArrayList(deviceDetails))
    val operation = Operation(R.string.sign_in_signing_in, OperationType.LoginWithEmail(builder.build()))
    return withEmail.pushLoading(operation)
  }

  /**
   * Allowed only when the state's canSkipEnroll is true. It goes straight to unit selection with
   * the stored units. The signing-in message is used only if there is exactly one unit.
   */
  private fun AuthenticatorState.skipTwoFactorEnrollment(
    input: AuthenticatorInput
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    checkNoLoadInProgress()
    check(canSkipEnroll) { "Expected runnerDetails.canSkipEnroll to be true." }
    return startEmployeeLoginFlow(
        input,
        unitsAndMerchants.units,
        loadingMsg = R.string.two_factor_spinner_title_signing_in
    )
  }

  /**
   * Needs VerifyCodeGoogleAuth on top, or error throws. If exactly one of its options has SMS
   * details, that number is verified at the LOGIN endpoint, which auto-sends a code. With zero or
   * several SMS options, the number picker is shown instead. Example: options [googleauth, sms A,
   * sms B] lead to the picker.
   */
  private fun AuthenticatorState.switchVerificationPromptToSms(): AuthenticatorState {
    AndroidMainThreadEnforcer.checkMainThread()
    checkNoLoadInProgress()
    val verifyCodeGoogleAuth = screens.top as? AuthenticatorScreen.VerifyCodeGoogleAuth
        ?: error("Expected to be in VerifyCodeGoogleAuth state, but is $this")
    val twoFactorDetails = verifyCodeGoogleAuth.allTwoFactorDetails.singleOrNull { it.sms != null }
    return if (twoFactorDetails != null) {
      promptToVerifySmsCode(twoFactorDetails, TwoFactorVerificationEndpoint.LOGIN)
    } else {
      promptToPickSmsNumber(verifyCodeGoogleAuth.allTwoFactorDetails)
    }
  }

  /**
   * Copies the new password into every EmailPassword screen in the stack; all other screens stay
   * as they are.
   */
  private fun AuthenticatorState.updatePassword(newPassword: SecretString): AuthenticatorState =
    copy(
        screens = AuthenticatorStack(
            screens.map { screen ->
              when (screen) {
                is AuthenticatorScreen.EmailPassword -> screen.copy(password = newPassword)
                else -> screen
              }
            }
        )
    )

  /**
   * When both are present, Google Auth wins and its QR screen is pushed. An SMS-only response goes
   * to SMS verification at the ENROLL endpoint, which sends no code automatically. A response with
   * neither throws IllegalArgumentException, and a failed call shows the failure.
   */
  private fun AuthenticatorState.enrollTwoFactorCallback(
    response: AuthenticationCallResult<EnrollTwoFactorResponse>
  ): AuthenticatorState {
    AndroidMainThreadEnforcer.checkMainThread()
    return when (response) {
      is AuthenticationCallResult.Success -> {
        val enrollResponse = response.response
        when {
          enrollResponse.two_factor_details.googleauth != null -> {
            pushScreen(
                AuthenticatorScreen.EnrollGoogleAuthQr(
                    enrollResponse.two_factor_details
                )
            )
          }
          enrollResponse.two_factor_details.sms != null -> {
            promptToVerifySmsCode(
                enrollResponse.two_factor_details, TwoFactorVerificationEndpoint.ENROLL
            )
          }
          else -> {
            throw IllegalArgumentException("Expected either googleauth or sms to be non-null.")
          }
        }
      }
      is AuthenticationCallResult.Failure -> {
        showFailure(response)
      }
    }
  }

  /**
   * An empty list means the user has no method yet, so enrollment starts. Otherwise the first
   * Google Auth option wins, and the full list goes with it so the user can switch to SMS later.
   * Without Google Auth, a single option goes straight to SMS verification and several open the
   * picker. Example: [sms A] verifies A; [sms A, sms B] shows the picker.
   */
  private fun AuthenticatorState.startTwoFactorFlow(
    twoFactorDetailsList: List<TwoFactorDetails>,
    canUseGoogleAuth: Boolean,
    canUseSms: Boolean,
    canSkipEnroll: Boolean
  ): AuthenticatorState {
    // If there is no two factor method, go to enrollment
    return if (twoFactorDetailsList.isEmpty()) {
      startTwoFactorEnrollment(canUseGoogleAuth, canUseSms, canSkipEnroll)
    } else {
      // If there is a Google Auth specified, go to verifyCodeGoogleAuth
      for (twoFactorDetails in twoFactorDetailsList) {
        if (twoFactorDetails.googleauth != null) {
          return pushScreen(
              AuthenticatorScreen.VerifyCodeGoogleAuth(
                  twoFactorDetailsList, twoFactorDetails, TwoFactorVerificationEndpoint.LOGIN
              )
          )
        }
      }
      // If there's one Sms option, go to verifySms, otherwise go to pickSmsNumber
      if (twoFactorDetailsList.size == 1) {
        promptToVerifySmsCode(twoFactorDetailsList[0], TwoFactorVerificationEndpoint.LOGIN)
      } else {
        promptToPickSmsNumber(twoFactorDetailsList)
      }
    }
  }

  /**
   * At LOGIN the status becomes AUTO, and a SendVerificationCode operation with throttle false and
   * a null message is pushed together with the screen. At ENROLL the status stays NONE and
   * Operation.NONE is passed, so no call starts.
   */
  private fun AuthenticatorState.promptToVerifySmsCode(
    twoFactorDetails: TwoFactorDetails,
    login: TwoFactorVerificationEndpoint
  ): AuthenticatorState {
    var code = RequestedVerificationCode.NONE
    var operation = Operation.NONE
    if (login == TwoFactorVerificationEndpoint.LOGIN) {
      // At login, request a code right away.
      code = RequestedVerificationCode.AUTO
      operation = Operation(
          null,
          OperationType.SendVerificationCode(
              temporarySessionToken, twoFactorDetails, false
          ),
          false
      )
    }
    return pushScreen(
        AuthenticatorScreen.VerifyCodeSms(
            twoFactorDetails, login, true, requestedVerificationCodeStatus = code
        )
    ).pushLoading(operation)
  }

  /**
   * Decides from the screen's requested-code status. NONE starts a throttled SendVerificationCode
   * and sets MANUAL. AUTO means an automatic send has not yet reported success, so no new call is
   * made, but the status becomes MANUAL so that its success bumps the toast counter. MANUAL
   * throws. The resend toast flag is cleared in every non-throwing case.
   */
  private fun AuthenticatorState.resendSmsCode(): AuthenticatorState {
    var operation = Operation.NONE
    val stateAfterResend = withScreenProps<AuthenticatorScreen.VerifyCodeSms> { props ->
      val requestedVerificationCode = when (val requestedCodeStatus = props.requestedVerificationCodeStatus) {
        RequestedVerificationCode.NONE -> {
          operation = Operation(
              null,
              OperationType.SendVerificationCode(
                  temporarySessionToken, props.smsTwoFactorDetails, true
              ),
              false
          )
          RequestedVerificationCode.MANUAL
        }
        RequestedVerificationCode.AUTO -> {
          RequestedVerificationCode.MANUAL
        }
        RequestedVerificationCode.MANUAL -> throw IllegalStateException(
            "Resending a verification code should be disabled while a manual " +
                "request is in flight."
        )
        else -> requestedCodeStatus
      }
      props.copy(resendSuccessToast = false, requestedVerificationCodeStatus = requestedVerificationCode)
    }
    // operation is a captured var: it stays NONE unless the NONE branch above assigned it.
    return stateAfterResend.pushLoading(operation)
  }

  /**
   * Generic over the response type; the caller supplies how to extract the token and device
   * details. On success the token is stored, and any device details go to the store that
   * loginWithEmail reads from. Unit selection then continues with the units already in state. A
   * failure shows the failure.
   */
  internal fun <T> AuthenticatorState.verifyTwoFactorCodeCallback(
    input: AuthenticatorInput,
    response: AuthenticationCallResult<out T>,
    parseTokenAndDeviceDetails: (T) -> TokenAndDeviceDetails
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    return when (response) {
      is AuthenticationCallResult.Success -> {
        val (token, deviceDetails) = parseTokenAndDeviceDetails(response.response)
        // A blank session token means something went wrong.
        require(!Strings.isBlank(token)) { "Missing session token or server error." }
        val withToken = withTemporarySessionData(token)
        if (deviceDetails != null) trustedDeviceDetailsStore.update(deviceDetails)
        withToken.startEmployeeLoginFlow(input, withToken.unitsAndMerchants.units)
      }
      is AuthenticationCallResult.Failure -> {
        enterState("show verify 2fa failure", showFailure(response))
      }
    }
  }

  /**
   * Clears the cached account and the temporary session data.
   */
  private fun AuthenticatorState.resetSessionState(): AuthenticatorState {
    // Operation.NONE also drops any pending call: on the next render the call worker becomes
    // Single.never() and the sink is enabled again.
    persistentAccountCache.clearCache()
    return copy(
        temporarySessionToken = "",
        unitsAndMerchants = UnitsAndMerchants.EMPTY,
        operation = Operation.NONE
    )
  }

  /**
   * Returns a function so it can be passed to map, which means the main-thread check runs when the
   * function is built during render. On success the token and units are stored first.
   * requires_two_factor, defaulting when absent, then chooses between the two-factor flow and unit
   * selection. can_skip_two_factor_enroll also falls back to its default when absent.
   */
  internal fun AuthenticatorState.emailLoginCallback(
    input: AuthenticatorInput
  ): (AuthenticationCallResult<LoginResponse>) -> WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    return { response: AuthenticationCallResult<LoginResponse> ->
      when (response) {
        is AuthenticationCallResult.Success -> {
          val newState = withTemporarySessionData(
              response.response.session_token,
              UnitsAndMerchants(response.response.unit)
          )
          val requiresTwoFactor =
            response.response.requires_two_factor ?: LoginResponse.DEFAULT_REQUIRES_TWO_FACTOR
          if (requiresTwoFactor) {
            val canSkipEnroll = response.response.can_skip_two_factor_enroll
                ?: LoginResponse.DEFAULT_CAN_SKIP_TWO_FACTOR_ENROLL
            enterState(
                "startTwoFactorFlow",
                newState.startTwoFactorFlow(
                    response.response.two_factor_details,
                    response.response.can_use_google_authenticator,
                    response.response.can_use_sms,
                    canSkipEnroll
                )
            )
          } else {
            newState.startEmployeeLoginFlow(input, response.response.unit)
          }
        }
        is AuthenticationCallResult.Failure -> {
          enterState("show emailLogin failure", showFailure(response))
        }
      }
    }
  }

  /**
   * Not a state extension: the returned actions receive the state when applied. Success shows the
   * server message and goes back. Failure pushes ForgotPasswordFailed with a message from
   * failureMessageFactory, which falls back to forgot_password_failed.
   */
  internal fun resetPasswordCallback(
    email: String,
    successOrFailure: StandardReceiver.SuccessOrFailure<ForgotPasswordResponse>
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    return when (successOrFailure) {
      is StandardReceiver.SuccessOrFailure.HandleSuccess ->
        showForgotPasswordToastThenGoBack(successOrFailure.response.message, email)
      is StandardReceiver.SuccessOrFailure.ShowFailure -> {
        val message =
          failureMessageFactory.get(successOrFailure, R.string.forgot_password_failed) { it.message }
        modifyState("resetPassword: failure") { state ->
          state.pushScreen(AuthenticatorScreen.ForgotPasswordFailed(message))
        }
      }
    }
  }

  /**
   * The toast is shown while the action is built, before any state change. The action clears the
   * operation, pops the top screen, and writes the reset email into every remaining EmailPassword
   * screen. Example: if the popped stack is [EmailPassword(email = x)] and the reset was for y,
   * the result is [EmailPassword(email = y)].
   */
  private fun showForgotPasswordToastThenGoBack(
    message: String?,
    email: String
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    if (message != null && message.isNotEmpty()) toastFactory.showText(message, Toast.LENGTH_SHORT)
    return modifyState("resetPassword: success") { state ->
      state.copy(
          operation = Operation.NONE,
          screens = AuthenticatorStack(
              state.screens.pop().map { screen ->
                if (screen is AuthenticatorScreen.EmailPassword) screen.copy(email = email) else screen
              }
          )
      )
    }
  }

  /**
   * Device code login skips the two-factor and unit steps. On success a single action both stores
   * the token and emits SessionTokenFetched tagged DEVICE_CODE.
   */
  internal fun AuthenticatorState.deviceCodeLoginCallback(
    response: AuthenticationCallResult<LoginResponse>
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    return when (response) {
      is AuthenticationCallResult.Success -> {
        val finalResult = FinalResult.SessionTokenFetched(
            response.response.session_token,
            FinalResult.SessionTokenFetched.AuthenticationMethod.DEVICE_CODE
        )
        modifyState({ "deviceCodeLogin: success" }, finalResult) {
          withTemporarySessionData(response.response.session_token)
        }
      }
      is AuthenticationCallResult.Failure -> {
        enterState("show deviceCodeLogin failure", showFailure(response))
      }
    }
  }

  /**
   * The token from selectUnit replaces the temporary one and is emitted as the final
   * EMAIL_PASSWORD result in the same action.
   */
  internal fun AuthenticatorState.selectUnitCallback(response: AuthenticationCallResult<SelectUnitResponse>):
      WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    return when (response) {
      is AuthenticationCallResult.Success -> {
        val finalResult = FinalResult.SessionTokenFetched(
            response.response.session_token,
            FinalResult.SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD
        )
        modifyState({ "selectUnit: success" }, finalResult) {
          withTemporarySessionData(response.response.session_token)
        }
      }
      is AuthenticationCallResult.Failure -> {
        enterState("show selectUnit failure", showFailure(response))
      }
    }
  }

  /**
   * On success it sets resendSuccessToast and, only for a MANUAL request, increments
   * showResendSuccessToastCounter, so the automatic send at login does not count. The status
   * returns to NONE, so the next resend starts a call, and the operation is cleared. Example:
   * MANUAL with counter 2 ends as counter 3 with status NONE.
   */
  internal fun AuthenticatorState.sendVerificationCodeTwoFactorCallback(
    response: AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>
  ): AuthenticatorState {
    AndroidMainThreadEnforcer.checkMainThread()
    return when (response) {
      is AuthenticationCallResult.Success -> {
        val stateAfterResend = withScreenProps<AuthenticatorScreen.VerifyCodeSms> { props ->
          val updatedProps = props.copy(resendSuccessToast = true)
          val updatedPropsAndCounter = if (updatedProps.requestedVerificationCodeStatus == RequestedVerificationCode.MANUAL) updatedProps.copy(
            showResendSuccessToastCounter = updatedProps.showResendSuccessToastCounter + 1
          ) else updatedProps
          updatedPropsAndCounter.copy(requestedVerificationCodeStatus = RequestedVerificationCode.NONE)
        }
        stateAfterResend.copy(operation = Operation.NONE)
      }
      is AuthenticationCallResult.Failure -> showFailure(response)
    }
  }

  /**
   * Exactly one unit takes the single-unit path, and several units accepted by allSameMerchant
   * open a unit picker. Anything else opens the merchant picker. A loadingMsg of -1 means no
   * spinner, and it is read only on the single-unit path.
   */
  internal fun AuthenticatorState.startEmployeeLoginFlow(
    input: AuthenticatorInput,
    unitList: List<Unit>,
    loadingMsg: Int = -1
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    return when {
      unitList.size == 1 -> singleUnitEmployeeLoginFlow(input, unitList, loadingMsg)
      unitList.allSameMerchant() -> multiUnitSingleMerchantEmployeeLoginFlow(input, unitList)
      else -> enterState("startEmpLoginFlow", pushScreen(AuthenticatorScreen.PickMerchant()))
    }
  }

  /**
   * With Go, the token is emitted as SessionTokenFetched, pushing a loading operation first only
   * when a message was given. With Pause, the token and a state copy whose operation is
   * ResumeAutomaticUnitSelection are emitted as UnitSelectionReady. If that copy comes back as a
   * Go resumeState, onInputChanged or toStartState switches to it, and render emits the token
   * without a server call.
   */
  private fun AuthenticatorState.singleUnitEmployeeLoginFlow(
    input: AuthenticatorInput,
    unitList: List<Unit>,
    loadingMsg: Int
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    check(unitList.size == 1) { "There should only be a single unit available to select. " }
    // An exhaustive when over the two flow kinds, used as a value, so adding a kind forces this
    // branch to be revisited.
    val toActivationUnitSelector = when (input.unitSelectionFlow) {
      is UnitSelectionFlow.Go -> true
      is UnitSelectionFlow.Pause -> false
    }
    return if (toActivationUnitSelector) {
      enterState(
          "startEmpLoginFlow singleunit",
          if (loadingMsg != -1) pushLoading(Operation(loadingMsg, OperationType.None)) else this,
          FinalResult.SessionTokenFetched(
              temporarySessionToken, FinalResult.SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD
          )
      )
    } else {
      enterState(
          "pauseAutomaticUnitSelection singleunit",
          copy(operation = Operation(null, operation.type, false)),
          AuthenticatorOutput.IntermediateValue.UnitSelectionReady(
              AuthenticatorOutput.IntermediateValue.UnitSelectionReady.SessionToken.WithMerchant(temporarySessionToken),
              copy(operation = Operation(null, OperationType.ResumeAutomaticUnitSelection, false))
          )
      )
    }
  }

  /**
   * The merchant is read from the first unit. With Go, PickUnit is pushed directly. Otherwise the
   * stack is kept, the operation is copied with a null message, and the PickUnit state is handed
   * out in UnitSelectionReady so it can be resumed later.
   */
  private fun AuthenticatorState.multiUnitSingleMerchantEmployeeLoginFlow(
    input: AuthenticatorInput,
    unitList: List<Unit>
  ): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    check(unitList.size == 1 || unitList.allSameMerchant()) {
      "There should be more than one unit to select, and all units should belong to the same merchant."
    }
    val merchantToken = unitList[0].merchant_token
    val pickUnitState = pushScreen(AuthenticatorScreen.PickUnit(merchantToken))
    return when (input.unitSelectionFlow) {
      is UnitSelectionFlow.Go -> {
        enterState("startEmpLoginFlow singlemerchant", pickUnitState)
      }
      else -> {
        enterState(
            "startEmpLoginFlow singlemerchant",
            copy(operation = pickUnitState.operation.copy(null, pickUnitState.operation.type, false)),
            AuthenticatorOutput.IntermediateValue.UnitSelectionReady(
                AuthenticatorOutput.IntermediateValue.UnitSelectionReady.SessionToken.WithMerchant(temporarySessionToken),
                pickUnitState
            )
        )
      }
    }
  }

  /**
   * Called when a session-expired warning is dismissed. It drops the session and keeps only the
   * bottom screen. Example: [EmailPassword, VerifyCodeSms, ShowWarning] becomes [EmailPassword].
   */
  private fun AuthenticatorState.goBackToStart(): WorkflowAction<AuthenticatorState, AuthenticatorOutput> {
    AndroidMainThreadEnforcer.checkMainThread()
    Timber.d("Authenticator popping back to start")
    checkNoLoadInProgress()
    val withoutSession = resetSessionState()
    return enterState(
        "goBackToStart",
        withoutSession.copy(screens = AuthenticatorStack(screens.screens.take(1)))
    )
  }
}
