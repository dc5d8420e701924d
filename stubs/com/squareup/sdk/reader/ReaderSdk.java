/*
 * Stand-in for the Square Reader SDK entry point (com.squareup.sdk.reader.ReaderSdk; the SDK is not
 * served by any registry). initialize(Application) creates the vendored tree's own classes as
 * ReaderSdkAppComponent binds them (plain constructor calls; the build generates no Dagger
 * component) and keeps them in a root mortar scope, whose services the application hands out
 * through getSystemService(String) (the tree finds its SdkFactory there, e.g. ResultFragment).
 * - reader settings: readerManager() is the tree's IntentReaderManager; it starts the reader
 *   settings activity through ResultFragmentManager / ResultFragment / ActivityStarter (the
 *   screen is hardware/ReaderSettingsActivity here: no reader device, none connected).
 * - authorize(code) / deauthorize() / state: still played here until the tree's
 *   RealAuthorizationManager compiles (its receiving, pending-payments and account-status
 *   chain is out of the build): any non-empty code signs the device in to one location
 *   (currency of the default locale, USD if the SDK has no such currency), kept in the
 *   application's SharedPreferences like the SDK keeps it across launches; an empty code fails
 *   with USAGE_ERROR. The authorized currency is the tree's CurrencyCodeMemoryCache.
 * - checkout: approves each valid charge in full (see CheckoutManager); the tree binds
 *   IntentCheckoutManager, whose work is a reader device that isn't here.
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
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager_Factory;
import com.squareup.sdk.reader.core.ResultFragment;
import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.sdk.reader.core.ResultFragment_MembersInjector;
import com.squareup.sdk.reader.crm.CustomerCardManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager_Factory;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager_Factory;
import com.squareup.sdk.reader.hardware.ReaderManager;
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;
import com.squareup.sdk.reader.internal.SdkFactory;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.Executors;
import com.squareup.util.MainThread;
import com.squareup.util.Res;

import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import shadow.mortar.MortarScope;

public final class ReaderSdk {

    private static Device device;
    private static Component component;
    private static MortarScope scope;

    private ReaderSdk() {
    }

    public static synchronized void initialize(Application application) {
        if (application == null) {
            throw new NullPointerException("application");
        }
        device = new Device(application);
        component = new Component(application, device);
        if (scope != null) {
            scope.destroy();
        }
        MortarScope.Builder builder = MortarScope.buildRootScope();
        Components.addAsScopeService(builder, component);
        scope = builder.build("ReaderSdk");
    }

    /**
     * The SDK's services (its mortar scope, and the component in it) for the application's
     * getSystemService; null for any other name, or before initialize.
     */
    public static synchronized Object getSystemService(String name) {
        return scope != null && name != null && scope.hasService(name) ? scope.getService(name) : null;
    }

    public static AuthorizationManager authorizationManager() {
        return device();
    }

    public static CheckoutManager checkoutManager() {
        return device();
    }

    public static ReaderManager readerManager() {
        device();
        return component.readerManager();
    }

    private static synchronized Device device() {
        if (device == null) {
            throw new IllegalStateException("ReaderSdk.initialize(Application) has not been called");
        }
        return device;
    }

    /** The tree's classes as ReaderSdkAppComponent binds them, created once per initialize. */
    private static final class Component implements SdkFactory {
        private final Device device;
        private final ResultFragmentManager resultFragmentManager;
        private final IntentReaderManager readerManager;
        private final IntentCustomerCardManager customerCardManager;
        private final IntentCheckoutManager intentCheckoutManager;

        Component(Application app, Device device) {
            this.device = device;
            Res res = new Res.RealRes(app.getResources());
            MainThread mainThread = Executors.androidMainThread();
            resultFragmentManager = new ResultFragmentManager(device);
            readerManager = IntentReaderManager_Factory.newInstance(resultFragmentManager, res, mainThread,
                    AndroidMainThreadEnforcer.INSTANCE);
            customerCardManager = IntentCustomerCardManager_Factory.newInstance(resultFragmentManager, res,
                    mainThread, AndroidMainThreadEnforcer.INSTANCE);
            intentCheckoutManager = IntentCheckoutManager_Factory.newInstance(resultFragmentManager, device, res,
                    mainThread, AndroidMainThreadEnforcer.INSTANCE);
        }

        @Override
        public AuthorizationManager authorizationManager() {
            return device;
        }

        @Override
        public CheckoutManager checkoutManager() {
            return device;
        }

        @Override
        public ReaderManager readerManager() {
            return readerManager;
        }

        @Override
        public CustomerCardManager customerCardManager() {
            return customerCardManager;
        }

        @Override
        public void inject(ResultFragment resultFragment) {
            ResultFragment_MembersInjector.injectMembers(resultFragment, resultFragmentManager, readerManager,
                    customerCardManager, intentCheckoutManager);
        }
    }

    private static final class Device implements AuthorizationManager, CheckoutManager, CurrencyCodeMemoryCache {

        private static final String PREFS = "com.squareup.sdk.reader.standin";

        private final Application app;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Callback<Result<Location, ResultError<AuthorizeErrorCode>>>> authorizeCallbacks =
                new CopyOnWriteArrayList<>();
        private final List<Callback<Result<Void, ResultError<DeauthorizeErrorCode>>>> deauthorizeCallbacks =
                new CopyOnWriteArrayList<>();
        private final List<Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>> checkoutCallbacks =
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

        // ---- CurrencyCodeMemoryCache

        @Override
        public synchronized CurrencyCode getCurrencyCode() {
            return location == null ? null : location.getCurrencyCode();
        }
    }
}
