package com.squareup.caller;

/**
 * Shows a server call's progress and how it ended: success with the accepted response, a
 * rejection with its title and body, or a network, client or server error.
 */
public interface ProgressAndFailurePresenter<T> {
  void beginProgress();

  void onSuccess(T response);

  void onFailure(String title, String body);

  void onNetworkError();

  void onClientError(Object errorResponse);

  void onServerError();
}
