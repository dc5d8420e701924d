/*
 * Hosts the logged-in main screen container. It injects its collaborators from the activity
 * scope's component and hands itself to each presenter, launcher and helper on create. It releases
 * them on destroy and forwards lifecycle, focus, permission, user-interaction, back-press and
 * new-intent callbacks to them. The scope it builds also carries services registered by the main,
 * onboarding and X2 monitor workflow runners. Navigation runs through the PosContainer, whose
 * history stream is watched so that a Halt at the top leaves the activity the same way an
 * unhandled back press does.
 */
package com.squareup.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.squareup.analytics.DeepLinkHelper;
import com.squareup.api.ApiRequestController;
import com.squareup.camerahelper.MaybeCameraHelper;
import com.squareup.container.ContainerActivity;
import com.squareup.container.ContainerActivityDelegate;
import com.squareup.container.Halt;
import com.squareup.dagger.Components;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.pauses.PauseAndResumeActivity;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.secure.SecureScopeManager;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityDelegate;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.MainActivityBackHandler;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.SquareActivity;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.ToastFactory;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import com.squareup.visibilitypresenter.VisibleActivity;
import com.squareup.x2.X2MonitorWorkflowRunner;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Set;

import javax.inject.Inject;

import shadow.flow.History;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

public class MainActivity extends SquareActivity implements PauseAndResumeActivity,
    MaybeCameraHelper.View, ContainerActivity, VisibleActivity {

  /**
   * NEW_TASK lets the activity be started from a context that is not itself an activity. CLEAR_TOP
   * removes any activities stacked above an existing instance in its task.
   */
  public static Intent createMainActivityIntent(Context context) {
    return new Intent(context, MainActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  /**
   * A deep link is the plain main-activity intent with the same flags, plus ACTION_VIEW and the
   * URI as its data.
   */
  public static Intent createDeepLinkIntent(Context context, Uri uri) {
    Intent intent = createMainActivityIntent(context);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(uri);
    return intent;
  }

  @Inject ActivityVisibilityPresenter activityVisibilityPresenter;
  @Inject ApiRequestController apiRequestController;
  @Inject BrowserLauncher browserLauncher;
  @Inject MainActivityBackHandler activityBackHandler;
  @Inject MaybeCameraHelper cameraHelper;
  @Inject Set<ActivityDelegate> additionalActivityDelegates;
  @Inject ContainerActivityDelegate containerActivityDelegate;
  @Inject DeepLinkHelper deepLinkHelper;
  @Inject LocationPresenter locationPresenter;
  @Inject Features features;
  @Inject AndroidNfcState nfcState;
  @Inject OfflineModeMonitor offlineModeMonitor;
  @Inject PasscodeEmployeeManagement passcodeEmployeeManagement;
  @Inject PauseAndResumePresenter pauseNarcPresenter;
  @Inject SystemPermissionsPresenter permissionsPresenter;
  @Inject PosContainer mainContainer;
  @Inject RootViewSetup rootViewSetup;
  @Inject InvoiceShareUrlLauncher invoiceShareUrlLauncher;
  @Inject SecureScopeManager secureScopeManager;
  @Inject SoftInputPresenter softInputPresenter;
  @Inject StatusBarHelper statusBarHelper;
  @Inject ToastFactory toastFactory;
  @Inject UsbDiscoverer usbDiscoverer;

  /**
   * Starts as an empty disposable so onDestroy can always call dispose on it, even before doCreate
   * has replaced it with the Halt subscription.
   */
  private Disposable haltSub = Disposables.empty();

  public MainActivity() {
    super(Preconditions.LOGGED_IN);
  }

  public interface Component {
    void inject(MainActivity mainActivity);
  }

  @Override protected void inject(MortarScope scope) {
    Components.component(scope, Component.class).inject(this);
  }

  @Override public BundleService getBundleService() {
    return BundleService.getBundleService(this);
  }

  /**
   * The parent component is cast to each runner's ParentComponent. Whatever component builds this
   * activity must implement all three interfaces, or scope building throws a ClassCastException.
   * Each runner adds its services to the builder returned by the superclass.
   */
  @Override protected MortarScope.Builder buildActivityScope(Object parentComponent,
      MortarScope.Builder builder) {
    MortarScope.Builder scopeBuilder = super.buildActivityScope(parentComponent, builder);

    ((PosMainWorkflowRunner.ParentComponent) parentComponent).posMainWorkflowRunner()
        .registerServices(scopeBuilder);
    ((OnboardingWorkflowRunner.ParentComponent) parentComponent).onboardingWorkflowRunner()
        .registerServices(scopeBuilder);
    ((X2MonitorWorkflowRunner.ParentComponent) parentComponent).x2MonitorWorkflowRunner()
        .registerServices(scopeBuilder);

    return scopeBuilder;
  }

  /**
   * Every view or activity taken below is dropped again in onDestroy, so a collaborator added here
   * needs a matching release there.
   */
  @Override protected void doCreate(Bundle savedInstanceState) {
    super.doCreate(savedInstanceState);
    cameraHelper.takeView(this);
    locationPresenter.takeView(this);
    containerActivityDelegate.takeActivity(this);
    pauseNarcPresenter.takeView(this);
    permissionsPresenter.takeView(this);
    activityVisibilityPresenter.takeView(this);
    softInputPresenter.takeView(this);
    statusBarHelper.takeView(this);

    apiRequestController.onActivityCreated(this);
    deepLinkHelper.onActivityCreate(this);
    browserLauncher.takeActivity(this);
    invoiceShareUrlLauncher.takeActivity(this);
    nfcState.takeView(this);

    secureScopeManager.takeView(this);

    // Extra delegates come from a Dagger multibound set, so their order is not fixed. Each one
    // gets onCreate here and onDestroy at teardown.
    for (ActivityDelegate activityDelegate : additionalActivityDelegates) {
      activityDelegate.onCreate(this);
    }

    // The container sees the launch intent before the root screen is inflated and before its
    // history stream is subscribed to.
    mainContainer.onActivityCreate(getIntent());

    setContentView(
        containerActivityDelegate.inflateRootScreen(MainActivityScope.INSTANCE, this,
            rootViewSetup.getRootViewLayout()));

    // A Halt on top of the history is handled like a back press out of the main activity.
    haltSub = mainContainer.nextHistory()
        .map(History::top)
        .ofType(Halt.class)
        .subscribe(halt -> activityBackHandler.onMainActivityBackPressed(this));
  }

  /**
   * Later intents go straight to the container. setIntent is not called, so getIntent keeps
   * returning the launch intent.
   */
  @Override protected void onNewIntent(Intent intent) {
    mainContainer.onActivityNewIntent(intent);
  }

  @Override protected void onResume() {
    super.onResume();
    pauseNarcPresenter.activityResumed();
    offlineModeMonitor.activityResumed();
    // USB discovery runs only while resumed. onPause asks for it to stop after a delay rather than
    // at once.
    usbDiscoverer.start();
  }

  @Override protected void onPause() {
    super.onPause();
    pauseNarcPresenter.activityPaused();
    usbDiscoverer.stopDelayed();
  }

  /**
   * Every focus change is passed on, but LocationPresenter acts only on gaining focus and only
   * when location enforcement is enabled.
   */
  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    locationPresenter.check(hasFocus);
  }

  @Override protected void onDestroy() {
    // Injected fields stay null until inject runs. A null cameraHelper therefore skips the whole
    // teardown, and only the superclass onDestroy runs.
    if (cameraHelper != null) {
      // Disposing first stops a late Halt from calling the back handler on an activity that is
      // being torn down.
      haltSub.dispose();

      cameraHelper.dropView(this);
      locationPresenter.dropView(this);
      containerActivityDelegate.dropActivity(this);
      pauseNarcPresenter.dropView(this);
      permissionsPresenter.dropView(this);
      activityVisibilityPresenter.dropView(this);
      softInputPresenter.dropView(this);
      statusBarHelper.dropView(this);

      apiRequestController.onActivityDestroyed(this);
      browserLauncher.dropActivity(this);
      invoiceShareUrlLauncher.dropActivity(this);
      nfcState.dropView(this);
      secureScopeManager.dropView(this);

      for (ActivityDelegate activityDelegate : additionalActivityDelegates) {
        activityDelegate.onDestroy(this);
      }
    }
    super.onDestroy();
  }

  /**
   * The container gets the first chance to pop its history. The back handler runs only when
   * maybeGoBack returns false, which is the same path a Halt on top of the history takes.
   */
  @Override protected void doBackPressed() {
    if (!mainContainer.maybeGoBack()) {
      activityBackHandler.onMainActivityBackPressed(this);
    }
  }

  @Override public void toast(int message) {
    toastFactory.showText(message, Toast.LENGTH_SHORT);
  }

  /**
   * Location is required under either flag, but the focus check in LocationPresenter enforces a
   * fix only under ENFORCE_LOCATION_FIX.
   */
  @Override protected boolean requiresLocation() {
    return features.isEnabled(Features.Feature.ENFORCE_LOCATION_FIX)
        || features.isEnabled(Features.Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
  }

  @Override protected void onStart() {
    super.onStart();
    activityVisibilityPresenter.activityStart();
  }

  @Override protected void onStop() {
    super.onStop();
    activityVisibilityPresenter.activityStop();
  }

  /**
   * Every touch or key interaction is reported to employee passcode management.
   */
  @Override public void onUserInteraction() {
    super.onUserInteraction();
    passcodeEmployeeManagement.onUserInteraction();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    permissionsPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void finish() {
    // finish can be reached before injection has filled mainContainer, so the container is told
    // only when it exists.
    if (mainContainer != null) {
      mainContainer.onActivityFinish();
    }
    super.finish();
  }
}
