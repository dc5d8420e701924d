package com.squareup.server;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.StandardReceiver;

import shadow.retrofit.Callback;
import shadow.retrofit.RetrofitError;
import shadow.retrofit.client.Response;

/** Retrofit callback that dispatches responses to typed success and error callbacks. */
@Deprecated
public abstract class SquareCallback<T> implements Callback<T> {
  /**
   * Implementations can implement this callback to handle successful responses that have a non-null
   * body.
   */
  public abstract void call(T body);

  /**
   * Implementations can implement this callback to handle either explicit or implicit server errors.
   */
  public abstract void serverError(int statusCode);

  /** Implementations can implement this callback to handle client errors. */
  public abstract void clientError(T body, int statusCode);

  /** Implementations can implement this callback to handle session expiration. */
  public abstract void sessionExpired();

  /** Implementations can implement this callback to handle generic internet errors. */
  public abstract void networkError();

  /**
   * Reached when dispatch in failure() throws, including exceptions thrown by the subclass
   * handlers themselves. By default it rethrows the throwable wrapped in a RuntimeException.
   */
  public void unexpectedError(Throwable e) {
    throw new RuntimeException("Unexpected callback error", e);
  }

  @Override public final void success(T t, Response response) {
    // A successful response with a null body is reported as serverError carrying that response's
    // status, for example 200.
    if (t == null) {
      serverError(response.getStatus());
    } else {
      call(t);
    }
  }

  @Override public final void failure(RetrofitError error) {
    // The catch also covers the IllegalArgumentException below, so unknown error kinds end up in
    // unexpectedError as well.
    try {
      ReceivedResponse.Error fixed = ReceivedResponse.fromRetrofitError(error);

      if (fixed instanceof ReceivedResponse.Error.ClientError) {
        ReceivedResponse.Error.ClientError clientError =
            (ReceivedResponse.Error.ClientError) fixed;
        // This is an unchecked cast: the client error body is assumed to be of the callback's type
        // T.
        clientError((T) clientError.getResponse(), clientError.getStatusCode());
      } else if (fixed instanceof ReceivedResponse.Error.SessionExpired) {
        sessionExpired();
      } else if (fixed instanceof ReceivedResponse.Error.ServerError) {
        serverError(((ReceivedResponse.Error.ServerError) fixed).getStatusCode());
      } else if (fixed instanceof ReceivedResponse.Error.NetworkError) {
        networkError();
      } else {
        throw new IllegalArgumentException("Unexpected response " + fixed);
      }
    } catch (Throwable t) {
      unexpectedError(t);
    }
  }

  /** Accepts a {@link StandardReceiver.SuccessOrFailure} and delegates to this interface. */
  public final void accept(StandardReceiver.SuccessOrFailure<? extends T> successOrFailure) {
    successOrFailure.handle(
        this::call, failure -> {
          ReceivedResponse received = failure.getReceived();
          // A rejected response arrived as an okay response, so its body goes to call() rather
          // than to clientError().
          if (received instanceof ReceivedResponse.Okay.Rejected) {
            T rejectedBody = ((ReceivedResponse.Okay.Rejected<T>) received).getResponse();
            call(rejectedBody);
          } else if (received instanceof ReceivedResponse.Error.SessionExpired) {
            sessionExpired();
          } else if (received instanceof ReceivedResponse.Error.ClientError) {
            ReceivedResponse.Error.ClientError clientError =
                (ReceivedResponse.Error.ClientError) received;
            T clientErrorBody = ((ReceivedResponse.Error.ClientError<T>) received).getResponse();
            clientError(clientErrorBody, clientError.getStatusCode());
          } else if (received instanceof ReceivedResponse.Error.ServerError) {
            serverError(((ReceivedResponse.Error.ServerError) received).getStatusCode());
          } else if (received instanceof ReceivedResponse.Error.NetworkError) {
            networkError();
          } else {
            // Unlike failure(), this path has no catch, so the exception propagates out of accept.
            throw new UnsupportedOperationException("Missing implementation for " + received);
          }
        });
  }
}
