/*
 * Sets out how a failed call is turned into a value: statuses and IO errors become
 * ReceivedResponse cases, an expired session goes only to a handler, and a failure becomes the
 * title and message shown to the user. The receive and http helpers feed errors through
 * receiveFromRetrofit and read back the mapped value. The receiver test uses the older rx streams.
 * The message test renders strings from the real Robolectric resources.
 */
package com.squareup.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;
import io.reactivex.Single;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.observers.TestSubscriber;
import shadow.okhttp3.MediaType;
import shadow.okhttp3.ResponseBody;
import shadow.retrofit.RetrofitError;
import shadow.retrofit.client.Header;
import shadow.retrofit2.HttpException;
import shadow.retrofit2.Response;
import shadow.retrofit2.Retrofit;

/**
 * How a server answer becomes a {@link ReceivedResponse}, a {@link StandardReceiver.SuccessOrFailure}
 * and the {@link FailureMessage} the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceivingRulesTest {
  /**
   * Built only to hand to receiveFromRetrofit. The test never sends a request to this address.
   */
  private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
  /**
   * Real resources, so the expected strings are read the same way the factory reads them.
   */
  private final Res res = new Res.RealRes(RuntimeEnvironment.getApplication().getResources());

  /**
   * Starts from a failing Single and runs it through receiveFromRetrofit, with a check that
   * accepts every body. blockingGet then returns the mapped case, so each error is expected to
   * come back as a value and not be rethrown.
   */
  private ReceivedResponse<ResponseBody> receive(Throwable error) {
    return Single.<ResponseBody>error(error)
        .compose(ReceivedResponse.Companion.<ResponseBody>receiveFromRetrofit(
            retrofit, ResponseBody.class, new Annotation[0], body -> true))
        .blockingGet();
  }

  /**
   * Wraps a plain-text error body in an HttpException, as Retrofit raises for a non-2xx status.
   */
  private static HttpException http(int status, String body) {
    return new HttpException(Response.error(status,
        ResponseBody.create(MediaType.parse("text/plain"), body)));
  }

  /** NetworkError is a ReceivedResponse of Nothing, which Java sees as Void. */
  @SuppressWarnings("unchecked")
  private static ReceivedResponse<String> networkError() {
    // Goes through a wildcard because Java will not cast directly between the two unrelated
    // generic types.
    return (ReceivedResponse<String>) (ReceivedResponse<?>) ReceivedResponse.Error.NetworkError.INSTANCE;
  }

  /**
   * Traces statuses through the mapping: 401 becomes SessionExpired. 408, 429 and a bare
   * IOException become the one NetworkError instance. 503 becomes a retryable ServerError(503).
   * 404 becomes a ClientError that is not retryable.
   */
  @Test public void httpStatusesMapToTheirCases() throws IOException {
    assertTrue(receive(http(401, "x")) instanceof ReceivedResponse.Error.SessionExpired);
    // Timeouts and throttling are retried like a dropped connection.
    assertEquals(ReceivedResponse.Error.NetworkError.INSTANCE, receive(http(408, "x")));
    assertEquals(ReceivedResponse.Error.NetworkError.INSTANCE, receive(http(429, "x")));
    assertEquals(ReceivedResponse.Error.NetworkError.INSTANCE, receive(new IOException()));
    ReceivedResponse<ResponseBody> server = receive(http(503, "x"));
    assertEquals(new ReceivedResponse.Error.ServerError(503), server);
    assertTrue(((ReceivedResponse.Error<?>) server).getRetryable());

    ReceivedResponse<ResponseBody> client = receive(http(404, "no such bill"));
    ReceivedResponse.Error.ClientError<ResponseBody> clientError =
        (ReceivedResponse.Error.ClientError<ResponseBody>) client;
    assertEquals(404, clientError.getStatusCode());
    // The client error keeps the raw body, so its text can still be read after the mapping.
    assertEquals("no such bill", clientError.getResponse().string());
    assertFalse(clientError.getRetryable());
  }

  @Test public void expiredSessionGoesToTheHandlerAndNeverToTheCaller() {
    AtomicInteger expired = new AtomicInteger();
    // Claims to always be on the target thread and makes confine do nothing, so the receiver runs
    // inline in the test.
    StandardReceiver receiver = new StandardReceiver(new ThreadEnforcer() {
      @Override public boolean isTargetThread() {
        return true;
      }

      @Override public void confine() {
      }
    }, expired::incrementAndGet);
    // The Response built below carries no body, so only the 401 status drives the mapping.
    String url = "http://127.0.0.1/logout";
    RetrofitError unauthorized = RetrofitError.httpError(url,
        new shadow.retrofit.client.Response(url, 401, "Unauthorized",
            Collections.<Header>emptyList(), null), null, String.class);

    // Collects values, errors and completion from the older rx Observable that succeedOrFail works
    // on.
    TestSubscriber<StandardReceiver.SuccessOrFailure<String>> subscriber = new TestSubscriber<>();
    rx.Observable.<String>error(unauthorized)
        .compose(receiver.<String>succeedOrFail(body -> true))
        .subscribe(subscriber);

    // The stream stays silent, with no value, error or completion. The only trace of the 401 is
    // the single handler call counted below.
    subscriber.assertNoValues();
    subscriber.assertNoErrors();
    subscriber.assertNotCompleted();
    assertEquals(1, expired.get());
  }

  @Test public void failureMessagesFillInWhatTheAnswerLacks() {
    FailureMessageFactory factory = new FailureMessageFactory(res);
    String defaultTitle = res.getString(R.string.forgot_password_failed);

    // Rejected carries the server message. The parts function returns a null title, so the default
    // title for the string resource fills it in.
    FailureMessage rejected = factory.get(
        new StandardReceiver.SuccessOrFailure.ShowFailure<>(
            new ReceivedResponse.Okay.Rejected<>("Unknown email")),
        R.string.forgot_password_failed,
        (String response) -> new FailureMessage.Parts(null, response));
    assertEquals(new FailureMessage(defaultTitle, "Unknown email", false), rejected);

    // The parts function returns marker text. The result has none of it, which shows it is not
    // used for a network error. That case is also marked retryable (true).
    FailureMessage network = factory.get(
        new StandardReceiver.SuccessOrFailure.ShowFailure<>(networkError()),
        R.string.forgot_password_failed,
        (String response) -> new FailureMessage.Parts("never", "called"));
    assertEquals(new FailureMessage(defaultTitle, res.getString(R.string.sdk_error_no_network),
        true), network);

    // A ClientError with no body and status 400 gets the generic error text and is not retryable.
    FailureMessage client = factory.get(
        new StandardReceiver.SuccessOrFailure.ShowFailure<String>(
            new ReceivedResponse.Error.ClientError<String>(null, 400)),
        R.string.forgot_password_failed,
        (String response) -> new FailureMessage.Parts("never", "called"));
    assertEquals(new FailureMessage(defaultTitle, res.getString(R.string.error_default), false),
        client);
  }
}
