package com.squareup.caller;

import com.squareup.account.AccountEvents;
import com.squareup.badbus.BadBus;
import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.ReceivedMapper;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import rx.functions.Action3;

/**
 * Wires an Rx-based response API to a {@link ProgressAndFailurePresenter}.
 *
 * Compose {@link #showRetrofitProgress()} into the request to begin progress on subscription,
 * and pass the responses to a {@link #handler} to route successes, rejections, network, client
 * and server errors to the presenter. Expired sessions are posted to the {@link BadBus}.
 */
@Deprecated
public class ProgressAndFailureRxGlue<T> {

  /**
   * Describes how to extract a title and body from a rejected response.
   */
  public interface RejectedMessageParser<T> {
    /**
     * Returns the title and body shown for a rejected response.
     */
    FailureMessage.Parts parse(T message);
  }

  /**
   * Creates {@link ProgressAndFailureRxGlue} instances.
   */
  public static class Factory {
    private final BadBus badBus;

    @Inject public Factory(BadBus badBus) {
      this.badBus = badBus;
    }

    /**
     * For {@link SimpleResponse}s, whose title and message are used for rejections.
     */
    public <T extends SimpleResponse> ProgressAndFailureRxGlue<T> forSimpleResponse(
        ProgressAndFailurePresenter<T> presenter) {
      return new ProgressAndFailureRxGlue<>(badBus, presenter,
          message -> new FailureMessage.Parts(message.getTitle(), message.getMessage()));
    }
  }

  final BadBus badBus;
  final RejectedMessageParser<T> rejectedMessageParser;
  final ProgressAndFailurePresenter<T> presenter;

  private ProgressAndFailureRxGlue(BadBus badBus, ProgressAndFailurePresenter<T> presenter,
      RejectedMessageParser<T> rejectedMessageParser) {
    this.badBus = badBus;
    this.rejectedMessageParser = rejectedMessageParser;
    this.presenter = presenter;
  }

  /**
   * Produces SingleTransformers that begin progress on subscription.
   */
  public SingleTransformer<ReceivedResponse<T>, ReceivedResponse<T>> showRetrofitProgress() {
    // Only starts progress. Ending it is left to the handler's presenter callbacks. Each
    // subscription, including a retry, calls beginProgress() again.
    return (Single<ReceivedResponse<T>> upstream) -> upstream //
        .doOnSubscribe(disposable -> {
              presenter.beginProgress();
            }
        );
  }

  /**
   * Returns a wiring of callbacks into the popup flow with `onSuccess` providing the consumer.
   * No extra failure callback is run.
   */
  public Consumer<ReceivedResponse<T>> handler(final Consumer<T> onSuccess) {
    // Rejections still reach the presenter; only the caller's extra callback is a no-op.
    return handler(onSuccess, ignoreFailure());
  }

  /**
   * Returns a wiring of callbacks into the popup flow with onSuccess receiving the accepted
   * response. onFailure receives the rejected response with its parsed title and body.
   */
  public Consumer<ReceivedResponse<T>> handler(final Consumer<T> onSuccess,
      final Action3<T, String, String> onFailure) {
    return (response) -> {
      // The mapper runs only for its side effects; the Void result is always null and unused.
      Void voids = response.map(new ReceivedMapper<T, Void>() {
        @Override public Void isAccepted(T response) {
          // The presenter is told first. An exception from onSuccess is swallowed, so it never
          // reaches the Rx error path and cannot undo the success shown.
          presenter.onSuccess(response);
          try {
            onSuccess.accept(response);
          } catch (Exception ignore) {
          }
          return null;
        }

        @Override public Void isRejected(T response) {
          FailureMessage.Parts parse = rejectedMessageParser.parse(response);
          presenter.onFailure(parse.getTitle(), parse.getBody());
          // Unlike onSuccess, an exception here is not caught and leaves this Consumer.
          onFailure.call(response, parse.getTitle(), parse.getBody());
          return null;
        }

        @Override public Void isNetworkError() {
          presenter.onNetworkError();
          return null;
        }

        // The status code is not passed on; only the error body reaches the presenter.
        @Override public Void isClientError(Object errorResponse, int code) {
          presenter.onClientError(errorResponse);
          return null;
        }

        // The status code is not passed on.
        @Override public Void isServerError(int code) {
          presenter.onServerError();
          return null;
        }

        // The presenter gets no callback for this case; posting the event is the only effect.
        @Override public Void isSessionExpired() {
          badBus.post(new AccountEvents.SessionExpired());
          return null;
        }
      });
    };
  }

  /**
   * Generic so the same no-op fits any response type.
   */
  private static <R> Action3<R, String, String> ignoreFailure() {
    return (r, title, body) -> {
    };
  }
}
