/*
 * Turns ClientInfo into a pair with its ClientSettings and then checks the request against those
 * settings. The settings come from ClientSettingsCache when a fresh entry exists and otherwise
 * from ConnectService, with a successful fetch written back to the cache. App requests must use a
 * listed package and a verified signing fingerprint; web requests must use a listed callback URL.
 * A failed check removes the cached entry, so the next request fetches fresh settings. Every
 * failure is raised as an ApiValidationException.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.api.ClientSettings;
import com.squareup.server.api.ConnectService;
import com.squareup.util.Main;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import static com.squareup.api.ApiErrorResult.INVALID_PACKAGE;
import static com.squareup.api.ApiErrorResult.INVALID_SANDBOX_CLIENT_ID;
import static com.squareup.api.ApiErrorResult.INVALID_WEB_CALLBACK_URI;
import static com.squareup.api.ApiErrorResult.MISSING_CLIENT_ID;
import static com.squareup.api.ApiErrorResult.SETTINGS_INVALID_CLIENT_ID;
import static com.squareup.api.ApiErrorResult.SETTINGS_NO_NETWORK;
import static com.squareup.api.ApiErrorResult.SETTINGS_NO_SERVER;
import static com.squareup.api.ApiErrorResult.SETTINGS_UNKNOWN_ERROR;
import static com.squareup.api.ApiErrorResult.UNKNOWN_FINGERPRINT;
import static com.squareup.phrase.Phrase.from;

public class ClientSettingsValidator {
  /**
   * Client ids beginning with this prefix are rejected before any cache or network lookup.
   */
  private static final String SANDBOX_CLIENT_ID_PREFIX = "sandbox-";

  private final ConnectService connectService;
  private final Scheduler mainScheduler;
  private final Scheduler fileScheduler;
  private final FingerprintVerifier fingerprintVerifier;
  private final ClientSettingsCache clientSettingsCache;
  private final Resources resources;

  @Inject public ClientSettingsValidator(ConnectService connectService,
      @Main Scheduler mainScheduler,
      Scheduler fileScheduler, FingerprintVerifier fingerPrintVerifier,
      ClientSettingsCache clientSettingsCache, Resources resources) {
    this.connectService = connectService;
    this.mainScheduler = mainScheduler;
    this.fileScheduler = fileScheduler;
    this.fingerprintVerifier = fingerPrintVerifier;
    this.clientSettingsCache = clientSettingsCache;
    this.resources = resources;
  }

  /**
   * Fetches each ClientInfo's settings and then checks them, so an error thrown by either stage
   * ends the stream with onError.
   */
  public Observable.Transformer<ClientInfo, Pair<ClientInfo, ClientSettings>> validateClientSettings() {
    return observable -> observable.flatMap(queryClientSettings)
        .doOnNext(validateClientSettings);
  }

  private Func1<ClientInfo, Observable<Pair<ClientInfo, ClientSettings>>> queryClientSettings = new Func1<ClientInfo, Observable<Pair<ClientInfo, ClientSettings>>>() {
    @Override
    public Observable<Pair<ClientInfo, ClientSettings>> call(ClientInfo clientInfo) {
      String clientId = clientInfo.clientId;
      if (clientId == null) {
        throw new ApiValidationException(MISSING_CLIENT_ID);
      }

      if (clientId.startsWith(SANDBOX_CLIENT_ID_PREFIX)) {
        throw new ApiValidationException(INVALID_SANDBOX_CLIENT_ID);
      }

      // Built as an RxJava 2 Single and converted to an RxJava 1 Observable. That is why this
      // class takes io.reactivex schedulers.
      Observable<ClientSettings> remoteObservable = RxJavaInterop.toV1Single(connectService.getClientSettings(clientId)
          .successOrFailure()
          .map(successOrFailure -> {
            // Both a success and a response the server rejected yield a settings body that is
            // passed on and cached. Only the error kinds below become failures.
            if (successOrFailure instanceof SuccessOrFailure.HandleSuccess) {
              return ((SuccessOrFailure.HandleSuccess<ClientSettings>) successOrFailure).getResponse();
            }

            ReceivedResponse received =
                ((SuccessOrFailure.ShowFailure<ClientSettings>) successOrFailure).getReceived();

            if (received instanceof ReceivedResponse.Okay.Rejected) {
              return ((ReceivedResponse.Okay.Rejected<ClientSettings>) received).getResponse();
            }

            if (received instanceof ReceivedResponse.Error.NetworkError) {
              throw new ApiValidationException(SETTINGS_NO_NETWORK);
            }

            if (received instanceof ReceivedResponse.Error.ClientError) {
              throw new ApiValidationException(SETTINGS_INVALID_CLIENT_ID);
            }

            if (received instanceof ReceivedResponse.Error.ServerError) {
              throw new ApiValidationException(SETTINGS_NO_SERVER);
            }

            // Any response not matched above is treated as an unknown settings error.
            throw new ApiValidationException(SETTINGS_UNKNOWN_ERROR);
          })
          .observeOn(fileScheduler)
          .doOnSuccess(clientSettings -> clientSettingsCache.put(clientId, clientSettings))
          .observeOn(mainScheduler)).toObservable();

      // concat subscribes to the remote lookup only when the cache emits nothing, and first takes
      // the single value that either source produces.
      return Observable.concat(clientSettingsCache.get(clientId), remoteObservable)
          .first()
          .map(pairWithFirst(clientInfo));
    }
  };

  private final Action1<Pair<ClientInfo, ClientSettings>> validateClientSettings =
      new Action1<Pair<ClientInfo, ClientSettings>>() {
        @Override public void call(Pair<ClientInfo, ClientSettings> clientInfoAndSettings) {
          ClientInfo clientInfo = clientInfoAndSettings.getFirst();
          ClientSettings clientSettings = clientInfoAndSettings.getSecond();

          // App requests are checked by package and fingerprint, web requests by callback URI,
          // never both.
          if (!clientInfo.isWebRequest) {
            String packageName = clientInfo.packageName;
            if (!packageInSettings(packageName, clientSettings)) {
              // The entry is removed before throwing so that a settings change on the server takes
              // effect on the next attempt.
              clientSettingsCache.remove(clientInfo.clientId);
              throwInvalidAppError(clientInfo, INVALID_PACKAGE);
            }

            if (!fingerprintVerifier.validateFingerprint(packageName, clientSettings)) {
              clientSettingsCache.remove(clientInfo.clientId);
              throwInvalidAppError(clientInfo, UNKNOWN_FINGERPRINT);
            }
          } else {
            if (!callbackUriInSettings(clientInfo.webCallbackUri, clientSettings)) {
              clientSettingsCache.remove(clientInfo.clientId);
              throw new ApiValidationException(INVALID_WEB_CALLBACK_URI);
            }
          }
        }
      };

  private static boolean callbackUriInSettings(String callbackUri, ClientSettings clientSettings) {
    // Requires an exact string match against one of the listed callback bases.
    for (String callbackUrl : clientSettings.commerce_api.web_callback_url_bases) {
      if (callbackUri.equals(callbackUrl)) {
        return true;
      }
    }

    return false;
  }

  private static boolean packageInSettings(String packageName, ClientSettings clientSettings) {
    List<ClientSettings.AndroidPackage> androidPackages =
        clientSettings.commerce_api.android_packages;

    // A settings object with no package list accepts no package.
    if (androidPackages == null) {
      return false;
    }

    for (ClientSettings.AndroidPackage androidPackage : androidPackages) {
      if (packageName.equals(androidPackage.package_name)) {
        return true;
      }
    }

    return false;
  }

  private static <F, S> Func1<S, Pair<F, S>> pairWithFirst(F first) {
    return second -> new Pair<>(first, second);
  }

  /**
   * Always throws. When exactly one fingerprint can be computed for the package, the error carries
   * help text naming the package, that fingerprint and the client id; otherwise it carries only
   * the plain error.
   */
  private void throwInvalidAppError(ClientInfo clientInfo, ApiErrorResult apiErrorResult) {
    final String packageName = clientInfo.packageName;
    final List<String> validFingerprints;
    try {
      validFingerprints = fingerprintVerifier.computeAppFingerprints(packageName);
    } catch (ApiValidationException e) {
      throw new ApiValidationException(apiErrorResult);
    }

    if (validFingerprints.size() == 1) {
      final String fingerprint = validFingerprints.get(0);
      String description =
          from(resources, R.string.devplat_error_dev_portal_error_help)
              .put("error_description", resources.getString(apiErrorResult.errorDescriptionResourceId))
              .put("package_name", packageName)
              .put("fingerprint", fingerprint)
              .put("client_id", clientInfo.clientId)
              .format()
              .toString();
      throw new ApiValidationException(apiErrorResult, description);
    }

    throw new ApiValidationException(apiErrorResult);
  }
}
