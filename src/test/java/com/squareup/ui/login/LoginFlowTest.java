/*
 * Runs the real authenticator workflow in a coroutine scope on the main dispatcher and feeds it
 * events through its latest rendering. Every rendering and output is collected into a list. After
 * the start and after each event the main looper is idled, so the workflow settles before the test
 * reads the top screen. The login service is a hand-written endpoint that returns preset responses
 * and keeps the arguments it was given, and trusted devices live in an in-memory setting.
 */
package com.squareup.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.squareup.badbus.BadBus;
import com.squareup.location.CountryGuesser;
import com.squareup.protos.multipass.common.TrustedDeviceDetails;
import com.squareup.protos.multipass.common.TwoFactorDetails;
import com.squareup.protos.register.api.EnrollTwoFactorResponse;
import com.squareup.protos.register.api.LoginRequest;
import com.squareup.protos.register.api.LoginResponse;
import com.squareup.protos.register.api.SelectUnitRequest;
import com.squareup.protos.register.api.SelectUnitResponse;
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse;
import com.squareup.protos.register.api.Unit;
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.receiving.StandardReceiver;
import com.squareup.server.account.ForgotPasswordBody;
import com.squareup.server.account.ForgotPasswordResponse;
import com.squareup.settings.LocalSetting;
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.SessionTokenFetched;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.reactive.flow.FlowAsPublisherKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shadow.com.squareup.workflow.LaunchWorkflow;
import shadow.com.squareup.workflow.RenderingAndSnapshot;

/**
 * The sign-in flow's state changes, run by the workflow runtime on the main thread against a login
 * service that answers as the test says: two-factor by SMS ends with the upgraded session and
 * remembers the device; a refused login shows the server's words and leads back to the email
 * screen, from which back cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
  /**
   * Main dispatcher, so the workflow only advances when the Robolectric main looper is idled.
   */
  private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
  /**
   * Every rendering in order of arrival; the last one is the current state.
   */
  private final List<AuthenticatorRendering> renderings = new ArrayList<>();
  private final List<AuthenticatorOutput> outputs = new ArrayList<>();
  private final Service service = new Service();
  private final Setting devices = new Setting();

  /**
   * Cancels the scope so the workflow does not outlive the test.
   */
  @After public void stop() {
    CoroutineScopeKt.cancel(scope, null);
  }

  @Test public void twoFactorBySmsEndsWithTheUpgradedSessionAndRemembersTheDevice() {
    TwoFactorDetails home = new TwoFactorDetails.Builder().sms("+33 6 11").build();
    TwoFactorDetails work = new TwoFactorDetails.Builder().sms("+33 6 22").build();
    // Requires two factors with SMS as the only method and offers a single unit; "tmp" is the
    // temporary session token.
    service.login = new LoginResponse.Builder().session_token("tmp").requires_two_factor(true)
        .two_factor_details(Arrays.asList(home, work)).can_use_sms(true).can_use_google_authenticator(false)
        .unit(Collections.singletonList(new Unit.Builder().merchant_token("m").unit_token("u").build()))
        .build();
    // The device expires one minute after now by the real clock the store uses, so it is still
    // valid when stored.
    service.upgrade = new UpgradeSessionTwoFactorResponse.Builder().session_token("session")
        .trusted_device_details(new TrustedDeviceDetails.Builder().person_token("ana")
            .expires_at_ms(System.currentTimeMillis() + 60_000).build())
        .build();
    start();

    send(new AuthenticatorEvent.LoginWithEmail("ana@example.org", new SecretString("pw")));
    assertEquals("ana@example.org", service.loginRequest.email);
    // Two phone numbers: the user picks one, and the code goes to it at once.
    AuthenticatorScreen.PickSms pick = (AuthenticatorScreen.PickSms) top();
    assertEquals(2, pick.getSmsTwoFactorDetails().size());
    // Choosing the second number is what triggers sending the code.
    send(new AuthenticatorEvent.PromptToVerifySmsCode(work, TwoFactorVerificationEndpoint.LOGIN));
    assertEquals(work, service.codeSentTo);
    assertTrue(top() instanceof AuthenticatorScreen.VerifyCodeSms);

    // The second argument asks to trust this device, which the upgrade request then carries.
    send(new AuthenticatorEvent.VerifySmsCode("123456", true));
    assertEquals("123456", service.upgradeRequest.verification_code);
    assertEquals(Boolean.TRUE, service.upgradeRequest.trust_device);
    // The upgrade is made with the temporary token from the login response.
    assertEquals("tmp", service.upgradeToken);
    // One unit: the upgraded session is the result; the trusted device is kept for the next login.
    assertEquals(Collections.singletonList(new SessionTokenFetched("session",
        SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD)), outputs);
    // The store keys devices by the person token from the upgrade response.
    assertEquals(Collections.singleton("ana"), devices.value.keySet());
  }

  @Test public void aRefusedLoginShowsTheServersWordsAndBackCancelsFromTheEmailScreen() {
    // A set refusal makes the login fail with this title and message.
    service.refusal = new AuthenticationCallResult.Failure("Wrong password", "Try again.");
    start();

    send(new AuthenticatorEvent.LoginWithEmail("ana@example.org", new SecretString("bad")));
    AuthenticatorScreen.ShowWarning warning = (AuthenticatorScreen.ShowWarning) top();
    assertEquals(new AuthenticatorScreen.ShowWarning.WarningText.Failure("Wrong password", "Try again."),
        warning.getWarning());

    // Dismissing the warning returns to the email screen, which keeps the typed email, and emits
    // no output.
    send(new AuthenticatorEvent.WarningDialogDismissed(warning.getWarning()));
    AuthenticatorScreen.EmailPassword email = (AuthenticatorScreen.EmailPassword) top();
    assertEquals("ana@example.org", email.getEmail());
    assertTrue(outputs.isEmpty());

    // Back from the email screen ends the flow as canceled.
    send(new AuthenticatorEvent.GoBackFrom(AuthenticatorScreen.EmailPassword.class));
    assertEquals(Collections.singletonList(AuthenticatorOutput.FinalResult.Canceled.INSTANCE), outputs);
  }

  /**
   * Builds the authenticator with a toast factory that does nothing, the in-memory device store
   * and a trampoline scheduler, so the service's singles complete synchronously. It launches the
   * workflow with one fixed input and turns its rendering and output flows into publishers to
   * subscribe to. Idling the looper at the end lets the first rendering arrive.
   */
  @SuppressWarnings("unchecked")
  private void start() {
    Application app = RuntimeEnvironment.getApplication();
    ToastFactory toasts = new ToastFactory() {
      @Override public android.widget.Toast makeToast() {
        return null;
      }

      @Override public void showText(CharSequence text, int duration) {
      }

      @Override public void showText(int resId, int duration) {
      }
    };
    RealAuthenticator authenticator = new RealAuthenticator(
        new TrustedDeviceDetailsStore(devices, Clock.DEFAULT), service, Schedulers.trampoline(),
        new BadBus(), new CountryGuesser(app),
        new FailureMessageFactory(new Res.RealRes(app.getResources())), toasts,
        new SupportsDeviceCodeLogin(false), () -> { });
    AuthenticatorInput input = new AuthenticatorInput(false, false, new UnitSelectionFlow.Go(null));
    LaunchWorkflow.launchWorkflowIn(scope, authenticator, FlowKt.flowOf(input), null,
        (workflowScope, renderingsAndSnapshots, outputFlow) -> {
          // The publisher is untyped, hence the unchecked cast; only the rendering is kept, not
          // its snapshot.
          Flowable.fromPublisher(FlowAsPublisherKt.from(renderingsAndSnapshots))
              .subscribe(r -> renderings.add(
                  ((RenderingAndSnapshot<AuthenticatorRendering>) r).getRendering()));
          Flowable.fromPublisher(FlowAsPublisherKt.from(outputFlow))
              .subscribe(o -> outputs.add((AuthenticatorOutput) o));
          return kotlin.Unit.INSTANCE;
        });
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Sends through the current rendering's handler, then idles so the next rendering arrives before
   * any check.
   */
  private void send(AuthenticatorEvent event) {
    last().getEventHandler().sendEvent(event);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private AuthenticatorRendering last() {
    return renderings.get(renderings.size() - 1);
  }

  /**
   * The screen shown is the last one on the stack; its data is the screen model the tests inspect.
   */
  private AuthenticatorScreen top() {
    List<?> screens = last().getScreens();
    return ((shadow.com.squareup.workflow.legacy.Screen<AuthenticatorScreen, ?>)
        screens.get(screens.size() - 1)).data;
  }

  /** The login service: answers what the test set and keeps what it was sent. */
  private static final class Service implements AuthenticationServiceEndpoint {
    /**
     * Preset answers; when a refusal is set, it wins over the login response.
     */
    LoginResponse login;
    AuthenticationCallResult.Failure refusal;
    UpgradeSessionTwoFactorResponse upgrade;
    /**
     * Arguments recorded for the tests to inspect.
     */
    LoginRequest loginRequest;
    TwoFactorDetails codeSentTo;
    TwoFactorDetails upgradeRequest;
    String upgradeToken;

    @Override public Single<AuthenticationCallResult<LoginResponse>> login(LoginRequest request) {
      loginRequest = request;
      return Single.just(refusal != null ? refusal : new AuthenticationCallResult.Success<>(login));
    }

    @Override public Single<StandardReceiver.SuccessOrFailure<ForgotPasswordResponse>> resetPassword(
        ForgotPasswordBody request) {
      // None of these tests expects this call, so making it fails the test.
      throw new AssertionError();
    }

    @Override public Single<AuthenticationCallResult<EnrollTwoFactorResponse>> enrollTwoFactor(
        String sessionToken, TwoFactorDetails details) {
      throw new AssertionError();
    }

    @Override public Single<AuthenticationCallResult<SendVerificationCodeTwoFactorResponse>>
        sendVerificationCode(String sessionToken, TwoFactorDetails details, boolean throttle) {
      codeSentTo = details;
      return Single.just(new AuthenticationCallResult.Success<>(new SendVerificationCodeTwoFactorResponse()));
    }

    @Override public Single<AuthenticationCallResult<UpgradeSessionTwoFactorResponse>> upgradeSession(
        String sessionToken, TwoFactorDetails details) {
      upgradeToken = sessionToken;
      upgradeRequest = details;
      return Single.just(new AuthenticationCallResult.Success<>(upgrade));
    }

    @Override public Single<AuthenticationCallResult<SelectUnitResponse>> selectUnit(
        String sessionToken, SelectUnitRequest request) {
      throw new AssertionError();
    }
  }

  /**
   * In-memory trusted-device store: null until first set, and get with a default answers the
   * default while empty.
   */
  private static final class Setting implements LocalSetting<LinkedHashMap<String, TrustedDeviceDetails>> {
    LinkedHashMap<String, TrustedDeviceDetails> value;

    @Override public LinkedHashMap<String, TrustedDeviceDetails> get() {
      return value;
    }

    @Override public LinkedHashMap<String, TrustedDeviceDetails> get(
        LinkedHashMap<String, TrustedDeviceDetails> defaultValue) {
      return value == null ? defaultValue : value;
    }

    @Override public void set(LinkedHashMap<String, TrustedDeviceDetails> v) {
      value = v;
    }

    @Override public void remove() {
      value = null;
    }
  }
}
