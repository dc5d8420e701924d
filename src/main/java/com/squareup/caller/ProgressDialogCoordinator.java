/*
 * Drives a glass dialog view that shows either a spinner or a check mark, with a message. Callers
 * can show progress, or show completion and get a Completable that finishes when the container is
 * tapped or two seconds pass. Showing progress again, or calling cancelAutoDismiss, stops that
 * pending race. One class serves both a popup, which calls the show methods directly, and a
 * workflow, whose screens stream is subscribed while the view is attached and turned into those
 * same calls.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.dialog.GlassDialog;
import com.squareup.progress.Progress;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Dialogs;
import com.squareup.util.Main;
import com.squareup.util.Preconditions;
import com.squareup.util.RxViews;
import com.squareup.util.RxWatchdog;
import com.squareup.util.Views;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;
import shadow.com.squareup.workflow.legacy.Screen;

/**
 * A {@link Coordinator} that displays either a progress indicator or a completion indicator,
 * together with a message.
 */
public class ProgressDialogCoordinator extends Coordinator {
  private static final int AUTO_DISMISS_TIMEOUT_MS = 2000;

  public static View inflate(Context context) {
    return View.inflate(context, R.layout.smoked_glass_dialog, null);
  }

  public static Dialog createDialog(View view) {
    // The dialog is not cancelable, fills the window and ignores the search key, so it goes away
    // only when its owner dismisses it.
    Dialog dialog = new GlassDialog(view.getContext(), R.style.Theme_Noho_Dialog_NoBackground);
    dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
    dialog.setContentView(view);
    dialog.setCancelable(false);

    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    return dialog;
  }

  private View container;
  private View progress;
  private View complete;
  private TextView message;

  /**
   * Holds at most one connected auto-dismiss race; scheduleAutoDismiss refuses to start another
   * while this is non-empty.
   */
  private final CompositeSubscription autoDismissSubscription = new CompositeSubscription();
  private final RxWatchdog<Unit> autoDismiss;
  private final Observable<Unit> onContainerClicked;
  /** A workflow's progress screens, shown while attached; null for a {@link ProgressPopup}. */
  private io.reactivex.Observable<Screen<Progress.ScreenData, Progress.ProgressComplete>> screens;
  private io.reactivex.disposables.Disposable screensSubscription;

  public static class Provider implements CoordinatorProvider {
    private final Scheduler mainScheduler;

    @Inject public Provider(@Main Scheduler mainScheduler) {
      this.mainScheduler = mainScheduler;
    }

    @Override public ProgressDialogCoordinator provideCoordinator(View view) {
      return new ProgressDialogCoordinator(view, mainScheduler);
    }

    /**
     * A coordinator for a workflow's progress dialog: it shows each of {@code screens} while
     * attached, and sends {@link Progress.ProgressComplete} when the check mark is done.
     */
    public ProgressDialogCoordinator createProgressCoordinator(
        io.reactivex.Observable<Screen<Progress.ScreenData, Progress.ProgressComplete>> screens,
        View view) {
      ProgressDialogCoordinator coordinator = new ProgressDialogCoordinator(view, mainScheduler);
      coordinator.screens = screens;
      return coordinator;
    }
  }

  private ProgressDialogCoordinator(View view, Scheduler mainScheduler) {
    // Views are bound in the constructor, before attach, so the show methods work as soon as the
    // coordinator exists; the click stream is built once and shared by every auto-dismiss race.
    this.autoDismiss = new RxWatchdog<>(mainScheduler);
    bindViews(view);
    this.onContainerClicked = RxViews.debouncedOnClicked(this.container);
  }

  @Override public void attach(View view) {
    // The coordinator is tied to the view it was built with; attaching it to another view would
    // still drive the first view's widgets.
    Preconditions.checkState(view == container, "Attached to the wrong view");
    super.attach(view);
    if (screens != null) {
      screensSubscription = screens.subscribe(this::showScreen);
    }
  }

  @Override public void detach(View view) {
    if (screensSubscription != null) {
      // Disposed before super.detach so no further screens update a detached view; nulling it lets
      // a later attach subscribe again.
      screensSubscription.dispose();
      screensSubscription = null;
    }
    super.detach(view);
  }

  private void showScreen(Screen<Progress.ScreenData, Progress.ProgressComplete> screen) {
    Progress.ScreenData data = screen.data;
    // An incomplete screen only switches to the spinner, which also cancels any pending
    // auto-dismiss.
    if (!data.getComplete()) {
      showProgress(data.getMessage());
      return;
    }
    // A complete screen shown again restarts the auto-dismiss instead of failing its check.
    cancelAutoDismiss();
    // When the tap or the timeout finishes the Completable, the workflow receives
    // ProgressComplete.
    showComplete(data.getMessage())
        .subscribe(() -> screen.workflow.sendEvent(Progress.ProgressComplete.INSTANCE));
  }

  public void showProgress(int message) {
    Resources resources = container.getResources();
    showProgress(resources.getString(message));
  }

  public void showProgress(String message) {
    progress.setVisibility(View.VISIBLE);
    complete.setVisibility(View.INVISIBLE);
    showMessage(message);
    // Cancelling here keeps a check mark shown earlier from still dismissing the dialog while
    // progress is displayed.
    cancelAutoDismiss();
  }

  public Completable showComplete(int message) {
    Resources resources = container.getResources();
    return showComplete(resources.getString(message));
  }

  public Completable showComplete(String message) {
    progress.setVisibility(View.INVISIBLE);
    complete.setVisibility(View.VISIBLE);
    showMessage(message);
    return scheduleAutoDismiss();
  }

  public void cancelAutoDismiss() {
    autoDismissSubscription.clear();
  }

  private void bindViews(View container) {
    this.container = container;
    this.progress = Views.findById(container, R.id.progress);
    this.complete = Views.findById(container, R.id.complete);
    this.message = Views.findById(container, R.id.message);
  }

  private void showMessage(String message) {
    this.message.setText(message);
  }

  /**
   * Completes on a click on the container or after the auto-dismiss timeout, whichever comes
   * first.
   */
  private Completable scheduleAutoDismiss() {
    Preconditions.checkState(!autoDismissSubscription.hasSubscriptions(),
        "Auto-dismiss cannot be scheduled twice");

    // Arms the watchdog so that its timeout stream emits after 2000 ms, unless it is restarted
    // again.
    autoDismiss.restart(Unit.INSTANCE, AUTO_DISMISS_TIMEOUT_MS, TimeUnit.MILLISECONDS);

    // Race the screen touch against the auto-dismiss timeout.
    ConnectableObservable<Unit> src =
        Observable.amb(onContainerClicked, autoDismiss.timeout()).first().publish();

    // Connecting now starts the race at once, so the two seconds count from when the check mark
    // appears, not from when the caller subscribes; publish lets every subscriber share the one
    // result.
    Subscription cancelAutoDismiss = src.connect();
    autoDismissSubscription.add(cancelAutoDismiss);
    // The connection also ends if the container detaches, so a removed dialog stops waiting for
    // either the tap or the timeout.
    RxViews.unsubscribeOnDetach(container, () -> cancelAutoDismiss);

    return src.toCompletable();
  }
}
