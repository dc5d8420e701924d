/*
 * Stand-in for the Square Reader SDK entry point (com.squareup.sdk.reader.ReaderSdk; the SDK is not
 * served by any registry and its vendored internals do not compile yet). It plays a card reader and
 * its sign-in on this device, contacting nothing:
 * - authorize(code): any non-empty code signs the device in to one location (currency of the
 *   default locale, USD if the SDK has no such currency); the sign-in is kept in the application's
 *   SharedPreferences like the SDK keeps it across launches. An empty code fails with USAGE_ERROR.
 * - deauthorize(): signs out and reports to the deauthorize callbacks.
 * - checkout: approves each valid charge in full (see CheckoutManager).
 * - reader settings: there is no reader to manage (see ReaderManager).
 * Every result reaches the registered callbacks on the main thread, after the call returns.
 * initialize(Application) must run first (the app does it in MyApplication.onCreate); calling it
 * again, e.g. for a new Application in a test, starts over from that application's stored state.
 */
package com.squareup.sdk.reader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.AuthorizationState;
import com.squareup.sdk.reader.authorization.AuthorizeCallback;
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode;
import com.squareup.sdk.reader.authorization.DeauthorizeCallback;
import com.squareup.sdk.reader.authorization.DeauthorizeErrorCode;
import com.squareup.sdk.reader.authorization.Location;
import com.squareup.sdk.reader.checkout.CheckoutErrorCode;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.checkout.CheckoutParameters;
import com.squareup.sdk.reader.checkout.CheckoutResult;
import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.sdk.reader.hardware.ReaderManager;
import com.squareup.sdk.reader.hardware.ReaderSettingsActivityCallback;
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode;

import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReaderSdk {

    private static Device device;

    private ReaderSdk() {
    }

    public static synchronized void initialize(Application application) {
        if (application == null) {
            throw new NullPointerException("application");
        }
        device = new Device(application);
    }

    public static AuthorizationManager authorizationManager() {
        return device();
    }

    public static CheckoutManager checkoutManager() {
        return device();
    }

    public static ReaderManager readerManager() {
        return device();
    }

    private static synchronized Device device() {
        if (device == null) {
            throw new IllegalStateException("ReaderSdk.initialize(Application) has not been called");
        }
        return device;
    }

    private static final class Device implements AuthorizationManager, CheckoutManager, ReaderManager {

        private static final String PREFS = "com.squareup.sdk.reader.standin";

        private final Application app;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Callback<Result<Location, ResultError<AuthorizeErrorCode>>>> authorizeCallbacks =
                new CopyOnWriteArrayList<>();
        private final List<Callback<Result<Void, ResultError<DeauthorizeErrorCode>>>> deauthorizeCallbacks =
                new CopyOnWriteArrayList<>();
        private final List<Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>> checkoutCallbacks =
                new CopyOnWriteArrayList<>();
        private final List<Callback<Result<Void, ResultError<ReaderSettingsErrorCode>>>> settingsCallbacks =
                new CopyOnWriteArrayList<>();

        private Location location;
        private boolean authorizing;
        private boolean checkingOut;

        Device(Application app) {
            this.app = app;
            SharedPreferences p = prefs();
            String id = p.getString("location_id", null);
            if (id != null) {
                location = new Location(id, p.getString("location_name", ""), p.getString("business_name", ""),
                        CurrencyCode.valueOf(p.getString("currency", CurrencyCode.USD.name())));
            }
        }

        private SharedPreferences prefs() {
            return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        private static <T> CallbackReference register(final List<T> list, final T callback) {
            if (callback == null) {
                throw new NullPointerException("callback");
            }
            list.add(callback);
            return new CallbackReference() {
                @Override
                public void clear() {
                    list.remove(callback);
                }
            };
        }

        private <T> void deliver(final List<Callback<T>> list, final T result) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback<T> c : list) {
                        c.onResult(result);
                    }
                }
            });
        }

        // ---- AuthorizationManager

        @Override
        public synchronized AuthorizationState getAuthorizationState() {
            if (authorizing) {
                return AuthorizationState.newInProgressState();
            }
            return location == null ? AuthorizationState.newUnauthorizedState()
                    : AuthorizationState.newAuthorizedState(location, !checkingOut);
        }

        @Override
        public CallbackReference addAuthorizeCallback(AuthorizeCallback callback) {
            return register(authorizeCallbacks, callback);
        }

        @Override
        public synchronized void authorize(final String authorizationCode) {
            String problem = null;
            if (authorizationCode == null || authorizationCode.trim().length() == 0) {
                problem = "The authorization code is empty.";
            } else if (location != null) {
                problem = "This device is already authorized.";
            } else if (authorizing) {
                problem = "Authorization is already in progress.";
            }
            if (problem != null) {
                ResultError<AuthorizeErrorCode> e = new ResultError<>(AuthorizeErrorCode.USAGE_ERROR, problem,
                        "authorize_usage_error", problem);
                deliver(authorizeCallbacks, Result.<Location, ResultError<AuthorizeErrorCode>>errorResult(e));
                return;
            }
            authorizing = true;
            main.post(new Runnable() {
                @Override
                public void run() {
                    Location signedIn;
                    synchronized (Device.this) {
                        signedIn = new Location(
                                "location-" + Integer.toHexString(authorizationCode.trim().hashCode()),
                                "Main location",
                                String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())),
                                localCurrency());
                        location = signedIn;
                        authorizing = false;
                        prefs().edit()
                                .putString("location_id", signedIn.getLocationId())
                                .putString("location_name", signedIn.getName())
                                .putString("business_name", signedIn.getBusinessName())
                                .putString("currency", signedIn.getCurrencyCode().name())
                                .apply();
                    }
                    Result<Location, ResultError<AuthorizeErrorCode>> r = Result.successResult(signedIn);
                    for (Callback<Result<Location, ResultError<AuthorizeErrorCode>>> c : authorizeCallbacks) {
                        c.onResult(r);
                    }
                }
            });
        }

        private static CurrencyCode localCurrency() {
            try {
                return CurrencyCode.valueOf(Currency.getInstance(Locale.getDefault()).getCurrencyCode());
            } catch (RuntimeException e) {
                return CurrencyCode.USD;
            }
        }

        @Override
        public CallbackReference addDeauthorizeCallback(DeauthorizeCallback callback) {
            return register(deauthorizeCallbacks, callback);
        }

        @Override
        public synchronized void deauthorize() {
            if (!getAuthorizationState().canDeauthorize()) {
                String problem = location == null ? "This device is not authorized."
                        : "The device cannot be deauthorized while a checkout or sign-in is running.";
                ResultError<DeauthorizeErrorCode> e = new ResultError<>(DeauthorizeErrorCode.USAGE_ERROR, problem,
                        "deauthorize_usage_error", problem);
                deliver(deauthorizeCallbacks, Result.<Void, ResultError<DeauthorizeErrorCode>>errorResult(e));
                return;
            }
            location = null;
            prefs().edit().clear().apply();
            deliver(deauthorizeCallbacks, Result.<ResultError<DeauthorizeErrorCode>>newSuccess());
        }

        // ---- CheckoutManager

        @Override
        public CallbackReference addCheckoutActivityCallback(
                Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> callback) {
            return register(checkoutCallbacks, callback);
        }

        @Override
        public synchronized void startCheckoutActivity(Context context, CheckoutParameters checkoutParameters) {
            CheckoutErrorCode code = null;
            String problem = null;
            Money amount = checkoutParameters == null ? null : checkoutParameters.getAmountMoney();
            if (location == null) {
                code = CheckoutErrorCode.SDK_NOT_AUTHORIZED;
                problem = "This device is not authorized to take payments.";
            } else if (checkingOut) {
                code = CheckoutErrorCode.USAGE_ERROR;
                problem = "A checkout is already running.";
            } else if (amount == null || amount.getAmount() <= 0) {
                code = CheckoutErrorCode.USAGE_ERROR;
                problem = "The amount must be greater than zero.";
            } else if (amount.getCurrencyCode() != location.getCurrencyCode()) {
                code = CheckoutErrorCode.USAGE_ERROR;
                problem = "The amount must be in " + location.getCurrencyCode() + ".";
            }
            if (code != null) {
                ResultError<CheckoutErrorCode> e = new ResultError<>(code, problem,
                        "checkout_" + code.name().toLowerCase(Locale.US), problem);
                deliver(checkoutCallbacks, Result.<CheckoutResult, ResultError<CheckoutErrorCode>>errorResult(e));
                return;
            }
            checkingOut = true;
            final CheckoutResult paid = new CheckoutResult(UUID.randomUUID().toString().replace("-", ""),
                    UUID.randomUUID().toString(), location.getLocationId(), new Date(), amount,
                    new Money(0, amount.getCurrencyCode()));
            main.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (Device.this) {
                        checkingOut = false;
                    }
                    Result<CheckoutResult, ResultError<CheckoutErrorCode>> r = Result.successResult(paid);
                    for (Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> c : checkoutCallbacks) {
                        c.onResult(r);
                    }
                }
            });
        }

        // ---- ReaderManager

        @Override
        public CallbackReference addReaderSettingsActivityCallback(ReaderSettingsActivityCallback callback) {
            return register(settingsCallbacks, callback);
        }

        @Override
        public synchronized void startReaderSettingsActivity(Context context) {
            if (location == null) {
                String problem = "This device is not authorized.";
                ResultError<ReaderSettingsErrorCode> e = new ResultError<>(ReaderSettingsErrorCode.SDK_NOT_AUTHORIZED,
                        problem, "reader_settings_not_authorized", problem);
                deliver(settingsCallbacks, Result.<Void, ResultError<ReaderSettingsErrorCode>>errorResult(e));
                return;
            }
            if (context != null) {
                Toast.makeText(context, "No card reader is connected", Toast.LENGTH_SHORT).show();
            }
            deliver(settingsCallbacks, Result.<ResultError<ReaderSettingsErrorCode>>newSuccess());
        }
    }
}
