/*
 * Stand-in for the Square Reader SDK entry point (com.squareup.sdk.reader.ReaderSdk; the SDK is not
 * served by any registry). initialize(Application) creates the vendored tree's own classes as
 * ReaderSdkAppComponent binds them (plain constructor calls; the build generates no Dagger
 * component) and keeps them in a root mortar scope, whose services the application hands out
 * through getSystemService(String) (the tree finds its SdkFactory there, e.g. ResultFragment).
 * - reader settings: readerManager() is the tree's IntentReaderManager; it starts the reader
 *   settings activity through ResultFragmentManager / ResultFragment / ActivityStarter (the
 *   screen is hardware/ReaderSettingsActivity here: no reader device, none connected).
 * - authorize(code) / deauthorize() / state: the tree's RealAuthorizationManager, built with its
 *   collaborators (ReaderSdkAuthenticator, FileBackedAuthenticator, PersistentAccountStatusService,
 *   PendingPayments...) as ReaderSdkAppComponent's modules bind them. The code is checked by the
 *   card-payment company's server through RetrofitModule; the base URL is the system property
 *   "paymentsdk.base_url" (default http://127.0.0.1:8090/, where stubs/paymentsdkserver/LoginServer
 *   listens when started by hand). The payment queues whose sqlite stores are not in the build answer
 *   empty; a checkout of this stand-in counts as a local payment while it runs, so the tree's
 *   deauthorize refuses it then (PENDING_UPLOADS).
 * - checkout: approves each valid charge in full (see CheckoutManager); the tree binds
 *   IntentCheckoutManager, whose work is a reader device that isn't here.
 * Every result reaches the registered callbacks on the main thread, after the call returns.
 * initialize(Application) must run first (the app does it in MyApplication.onCreate); calling it
 * again, e.g. for a new Application in a test, starts over from that application's stored state.
 */
package com.squareup.sdk.reader;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.util.Log;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.AppDelegate;
import com.squareup.account.DefaultLogInResponseCache;
import com.squareup.account.FileBackedAuthenticator_Factory;
import com.squareup.account.LegacyAuthenticator;
import com.squareup.account.LogInResponseCache;
import com.squareup.account.LoggedInStatusProvider.LoggedInStatus;
import com.squareup.util.MortarScopes;
import com.squareup.account.PersistentAccountService;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.InternetStatusMonitor;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.broadcasters.RealConnectivityMonitor;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.gson.GsonProvider;
import com.squareup.http.Server;
import com.squareup.log.OhSnapLogger;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.payment.pending.PendingPayments;
import com.squareup.payment.pending.PendingPayments_CountSmoother_Factory;
import com.squareup.payment.pending.PendingPayments_Factory;
import com.squareup.persistent.DefaultPersistentFactory;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.receiving.StandardReceiver;
import com.squareup.sdk.reader.authorization.ReaderSdkAuthenticator;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager;
import com.squareup.server.RetrofitModule_ProvideRetrofitFactory;
import com.squareup.server.account.AccountService;
import com.squareup.server.account.LogoutService;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.settings.MapPreferenceAdapter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.singlesignon.SingleSignOn;
import com.squareup.util.Clock;
import com.squareup.util.Optional;

import java.util.Collections;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import shadow.com.google.gson.Gson;
import shadow.okhttp3.OkHttpClient;
import shadow.retrofit2.Retrofit;

import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.Location;
import com.squareup.sdk.reader.checkout.CheckoutErrorCode;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.checkout.CheckoutParameters;
import com.squareup.sdk.reader.checkout.CheckoutResult;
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
import com.squareup.sdk.reader.internal.SdkFactory;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.Executors;
import com.squareup.util.MainThread;
import com.squareup.util.Res;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import shadow.mortar.MortarScope;

public final class ReaderSdk {

    private static Device device;
    private static Component component;
    private static Tree tree;
    private static MortarScope scope;

    private ReaderSdk() {
    }

    public static synchronized void initialize(Application application) {
        if (application == null) {
            throw new NullPointerException("application");
        }
        device = new Device();
        Res res = new Res.RealRes(application.getResources());
        MainThread mainThread = Executors.androidMainThread();
        tree = new Tree(application, device, res, mainThread);
        component = new Component(device, res, mainThread);
        if (scope != null) {
            scope.destroy();
        }
        MortarScope.Builder builder = MortarScope.buildRootScope();
        Components.addAsScopeService(builder, component);
        builder.withService(AppDelegate.Locator.SERVICE_NAME, tree);
        scope = builder.build("ReaderSdk");
        tree.enter(scope);
    }

    /**
     * The SDK's services (its mortar scope, and the component in it) for the application's
     * getSystemService; null for any other name, or before initialize.
     */
    public static synchronized Object getSystemService(String name) {
        return scope != null && name != null && scope.hasService(name) ? scope.getService(name) : null;
    }

    public static AuthorizationManager authorizationManager() {
        device();
        return tree.authorizationManager;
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

        Component(Device device, Res res, MainThread mainThread) {
            this.device = device;
            resultFragmentManager = new ResultFragmentManager(tree.authorizationManager);
            readerManager = IntentReaderManager_Factory.newInstance(resultFragmentManager, res, mainThread,
                    AndroidMainThreadEnforcer.INSTANCE);
            customerCardManager = IntentCustomerCardManager_Factory.newInstance(resultFragmentManager, res,
                    mainThread, AndroidMainThreadEnforcer.INSTANCE);
            intentCheckoutManager = IntentCheckoutManager_Factory.newInstance(resultFragmentManager, tree.authorizationManager, res,
                    mainThread, AndroidMainThreadEnforcer.INSTANCE);
        }

        @Override
        public AuthorizationManager authorizationManager() {
            return tree.authorizationManager;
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

    /** The checkout stand-in, and the payments it holds while a checkout runs. */
    private static final class Device implements CheckoutManager {

        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>> checkoutCallbacks =
                new CopyOnWriteArrayList<>();
        /** Checkouts running, as local payments not yet sent. */
        final BehaviorSubject<Integer> running = BehaviorSubject.create(0);

        Device() {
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
            Location location = tree.authorizationManager.getAuthorizationState().getAuthorizedLocation();
            if (location == null) {
                code = CheckoutErrorCode.SDK_NOT_AUTHORIZED;
                problem = "This device is not authorized to take payments.";
            } else if (running.getValue() != 0) {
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
            running.onNext(1);
            final CheckoutResult paid = new CheckoutResult(UUID.randomUUID().toString().replace("-", ""),
                    UUID.randomUUID().toString(), location.getLocationId(), new Date(), amount,
                    new Money(0, amount.getCurrencyCode()));
            main.post(new Runnable() {
                @Override
                public void run() {
                    running.onNext(0);
                    Result<CheckoutResult, ResultError<CheckoutErrorCode>> r = Result.successResult(paid);
                    for (Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> c : checkoutCallbacks) {
                        c.onResult(r);
                    }
                }
            });
        }
    }

    /**
     * The sign-in half of the tree, as ReaderSdkAppComponent's modules bind it (AccountModule,
     * RetrofitModule, AccountStatusServiceReleaseModule, the pending-payments bindings): one logged-in
     * component, which is also the app's delegate.
     */
    private static final class Tree implements AppDelegate, RealAuthorizationManager.ParentComponent {
        final RealAuthorizationManager authorizationManager;
        private final PersistentAccountStatusService accountStatusService;
        private final PersistentAccountService accountService;
        private final LegacyAuthenticator authenticator;
        private final PendingPayments pendingPayments;
        private final LogcatLogger logger = new LogcatLogger();
        private MortarScope loggedInScope;

        Tree(Application app, Device device, Res res, MainThread mainThread) {
            Gson gson = GsonProvider.gson();
            final LegacyAuthenticator[] loggedIn = new LegacyAuthenticator[1];
            StandardReceiver receiver = new StandardReceiver(AndroidMainThreadEnforcer.INSTANCE,
                    () -> loggedIn[0].logOutLocally("Session expired"));
            Retrofit retrofit = RetrofitModule_ProvideRetrofitFactory.provideRetrofit(
                    new Server(System.getProperty("paymentsdk.base_url", "http://127.0.0.1:8090/")),
                    new OkHttpClient.Builder().build(), receiver, gson);
            Executor main = mainThread::execute;
            LogInResponseCache cache = new DefaultLogInResponseCache(app.getDir("reader-sdk", Context.MODE_PRIVATE),
                    new DefaultPersistentFactory(gson, java.util.concurrent.Executors.newSingleThreadExecutor(), main));
            accountStatusService = new PersistentAccountStatusService(cache,
                    retrofit.create(AccountStatusService.class), Clock.DEFAULT);
            accountService = new PersistentAccountService(() -> retrofit.create(AccountService.class), cache,
                    accountStatusService, SingleSignOn.NoSingleSignOn.INSTANCE);
            CorruptQueueRecorder corruptQueueRecorder = new CorruptQueueRecorder(
                    RxSharedPreferences.create(app.getSharedPreferences("reader-sdk", Context.MODE_PRIVATE))
                            .getObject("users-with-corrupt-queue-files", Collections.<String, Boolean>emptyMap(),
                                    new MapPreferenceAdapter<String, Boolean>(gson)));
            authenticator = FileBackedAuthenticator_Factory.newInstance(accountService, accountStatusService, logger,
                    logger, retrofit.create(LogoutService.class), corruptQueueRecorder);
            loggedIn[0] = authenticator;
            AccountStatusSettings settings = new AccountStatusSettings(accountStatusService::getStatus,
                    accountStatusService, null);
            authorizationManager = new RealAuthorizationManager(
                    new ReaderSdkAuthenticator(accountStatusService, authenticator, settings, res), authenticator, this,
                    res, mainThread, accountStatusService, AndroidMainThreadEnforcer.INSTANCE);

            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            ForwardedPaymentManager forwarded = new ForwardedPaymentManager();
            StoredPaymentsMonitor stored = new NoStoredPayments();
            PendingCapturesMonitor captures = new NoPendingCaptures();
            LocalPaymentsMonitor local = new RunningCheckouts(device.running);
            pendingPayments = PendingPayments_Factory.newInstance(mainScheduler, res,
                    new RealConnectivityMonitor(app, connectivity, new InternetStatusMonitor(logger, connectivity)),
                    forwarded, stored, captures, local,
                    PendingPayments_CountSmoother_Factory.newInstance(mainScheduler, forwarded, stored, captures, local));
        }

        /** Loads the logged-in state stored (which inits the account services), and starts the scoped parts. */
        void enter(MortarScope scope) {
            scope.register(authenticator);
            scope.register(pendingPayments);
            // RealAuthorizationManager lives in the logged-in scope, which a logout ends.
            MortarScopes.disposeOnExit(scope, authenticator.loggedInStatus().subscribe(status -> {
                if (status instanceof LoggedInStatus.LoggedIn && loggedInScope == null) {
                    loggedInScope = scope.buildChild().build("LoggedIn");
                    loggedInScope.register(authorizationManager);
                } else if (!(status instanceof LoggedInStatus.LoggedIn) && loggedInScope != null) {
                    loggedInScope.destroy();
                    loggedInScope = null;
                }
            }));
        }

        @Override
        public <T> T getLoggedInComponent(Class<T> componentClass) {
            return componentClass.cast(this);
        }

        @Override
        public OhSnapLogger getOhSnapLogger() {
            return logger;
        }

        @Override
        public PendingPayments pendingPayments() {
            return pendingPayments;
        }
    }

    /** Stands in for the analytics and crash-log services: events go to the log. */
    private static final class LogcatLogger implements Analytics, OhSnapLogger {
        private static final String TAG = "ReaderSdk";

        @Override public void logEvent(EventStreamEvent event) { Log.d(TAG, String.valueOf(event)); }
        @Override public void logEvent(com.squareup.eventstream.v2.AppEvent event) {
            Log.d(TAG, event.getCatalogName() + " " + event);
        }
        @Override public void logCrashSync(EventStreamEvent event) { Log.d(TAG, String.valueOf(event)); }
        @Override public void logAction(RegisterActionName actionName) { Log.d(TAG, String.valueOf(actionName)); }
        @Override public void logTap(RegisterTapName tapName) { Log.d(TAG, String.valueOf(tapName)); }
        @Override public void logView(RegisterViewName viewName) { Log.d(TAG, String.valueOf(viewName)); }
        @Override public void logError(RegisterErrorName errorName) { Log.d(TAG, String.valueOf(errorName)); }
        @Override public void log(String name, String... keysAndValues) {
            Log.d(TAG, name + " " + java.util.Arrays.toString(keysAndValues));
        }
        @Override public void setUser(String userToken, String merchantToken, String countryCode) { }
        @Override public void clearUser() { }
        @Override public void log(EventType eventType, String message) { Log.d(TAG, eventType + " " + message); }
        @Override public void logFull(EventType eventType, String message) { Log.d(TAG, eventType + " " + message); }
    }

    /** The stored-payments queue (sqlite) is not in the build: it holds none. */
    private static final class NoStoredPayments implements StoredPaymentsMonitor {
        @Override public Observable<Integer> distinctStoredPaymentsCount() { return Observable.just(0); }
        @Override public Observable<Optional<StoredPayment>> oldestStoredPayment() { return Observable.just(Optional.<StoredPayment>empty()); }
        @Override public Observable<List<String>> allDistinctStoredPaymentIds() { return Observable.just(Collections.<String>emptyList()); }
        @Override public Observable<List<BillHistory>> allDistinctStoredPaymentsAsBillHistory(Res res) { return Observable.just(Collections.<BillHistory>emptyList()); }
    }

    /** The pending-captures queue (sqlite) is not in the build: it holds none. */
    private static final class NoPendingCaptures implements PendingCapturesMonitor {
        @Override public Observable<Integer> pendingCapturesCount() { return Observable.just(0); }
        @Override public Observable<Integer> ripenedPendingCapturesCount() { return Observable.just(0); }
        @Override public Observable<Optional<RetrofitTask>> oldestPendingCapture() { return Observable.just(Optional.<RetrofitTask>empty()); }
        @Override public Observable<List<BillHistory>> allPendingCapturesAsBillHistory(Res res) { return Observable.just(Collections.<BillHistory>emptyList()); }
    }

    /** Local payments: the checkouts of this stand-in that are still running. */
    private static final class RunningCheckouts implements LocalPaymentsMonitor {
        private final Observable<Integer> running;

        RunningCheckouts(Observable<Integer> running) { this.running = running; }

        @Override public Observable<Integer> localPaymentsCount() { return running; }
        @Override public Observable<Integer> ripenedLocalPaymentsCount() { return Observable.just(0); }
        @Override public Observable<List<BillHistory>> allLocalPaymentsAsBillHistory(Res res) { return Observable.just(Collections.<BillHistory>emptyList()); }
    }
}
