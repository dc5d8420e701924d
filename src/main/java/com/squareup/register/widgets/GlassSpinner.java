/*
 * Coordinates one full-screen glass spinner dialog per instance, driven by a relay of show and
 * hide states. The transformers attach to Rx streams and push a Show state when a stream is
 * subscribed, and a Hide state on each item or when the stream ends; the state-mapping variants
 * instead push whatever state their function returns for each item. showOrHideSpinner subscribes a
 * view's context to the relay and turns each state into dialog work: Hide dismisses both dialogs
 * and cancels any pending delayed show, a debounced Show first raises an invisible touch-blocking
 * dialog and schedules the visible spinner, and a plain Show raises the spinner at once. Every
 * relay write goes through a main-thread check, and displayState reports DISMISSED, BLOCKING or
 * SPINNING as the dialogs change.
 */
package com.squareup.register.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.dialog.GlassDialog;
import com.squareup.register.widgets.GlassSpinnerState.Hide;
import com.squareup.register.widgets.GlassSpinnerState.Show;
import com.squareup.sdk.reader.api.R;
import com.squareup.sqwidgets.DialogType;
import com.squareup.ui.DialogDestroyer;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.Clock;
import com.squareup.util.Dialogs;
import com.squareup.util.Main;
import com.squareup.util.MainThread;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

import static android.view.View.inflate;
import static com.squareup.register.widgets.GlassSpinner.GlassSpinnerDisplayState.BLOCKING;
import static com.squareup.register.widgets.GlassSpinner.GlassSpinnerDisplayState.DISMISSED;
import static com.squareup.register.widgets.GlassSpinner.GlassSpinnerDisplayState.SPINNING;
import static com.squareup.util.AndroidMainThreadEnforcer.checkMainThread;
import static com.squareup.util.Dialogs.ignoresSearchKeyListener;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.onDetach;
import static com.squareup.util.rx2.Rx2TransformersKt.delayEmission;
import static io.reactivex.BackpressureStrategy.ERROR;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * Use this class to coordinate the showing and hiding of the smoked glass spinner.
 * Inject an instance of this class in your screen's presenter to prevent duplicate spinners
 * and race conditions.
 */
public class GlassSpinner {

  /**
   * Observe this to figure out if the spinner is showing, but hasn't (yet) been created.
   * It is useful to determine this when trying to determine whether or not a transition
   * should be interruptible.
   */
  public enum GlassSpinnerDisplayState {
    // The spinner is not spinning.
    DISMISSED,
    // The spinner is in its debounce state, and hasn't actually birthed a spinner yet. The
    // asynchronous operation is still in progress, but a spinner is not visibly displayed.
    BLOCKING,
    // The spinner is visibly spinning, and the asynchronous operation is in progress.
    SPINNING
  }

  /**
   * Time between a debounced Show blocking touches and the visible spinner appearing, passed to
   * mainThread.executeDelayed in scheduleSpinner.
   */
  private static final int DEBOUNCED_DELAY_IN_MILLIS = 500;

  public static final long MIN_SPINNER_TIME = 800;
  public static final TimeUnit MIN_SPINNER_TIME_UNIT = MILLISECONDS;

  /**
   * A BehaviorRelay replays its latest value, so each new showOrHideSpinner subscriber immediately
   * acts on the current state; starting at Hide means a fresh subscriber first tears down rather
   * than shows.
   */
  private final BehaviorRelay<GlassSpinnerState> showing =
      BehaviorRelay.create(GlassSpinnerState.Hide.INSTANCE);
  private final MainThread mainThread;
  private final Scheduler mainScheduler;
  private final Clock clock;

  /**
   * Each dialog field is non-null only while that dialog has been built and not yet dismissed or
   * detached; delayedRunnable is kept so a pending debounced show can be cancelled.
   */
  private Dialog spinnerDialog;
  private Dialog debounceDialog;
  private Runnable delayedRunnable;

  /**
   * Replays the latest display state to anyone who subscribes through displayState(), starting
   * from DISMISSED.
   */
  private BehaviorSubject<GlassSpinnerDisplayState> displayState =
      BehaviorSubject.create(DISMISSED);

  @Inject
  public GlassSpinner(MainThread mainThread, @Main Scheduler mainScheduler, Clock clock) {
    this.mainThread = mainThread;
    this.mainScheduler = mainScheduler;
    this.clock = clock;
  }

  /**
   * Builds a dialog that fills the window, cannot be cancelled and ignores the search key, so the
   * user cannot get past the spinner while work is running; showSpinnerDialog uses it for the
   * visible spinner.
   */
  public static GlassDialog createGlassSpinnerDialog(Context context) {
    GlassDialog dialog = new GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground);
    dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
    dialog.setContentView(inflate(context, R.layout.smoked_glass_dialog, null));
    dialog.setCancelable(false);
    dialog.getWindow().setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    return dialog;
  }

  public <T> Observable.Transformer<T, T> spinnerTransform() {
    // A textId of -1 makes setTextInDialog show an empty message.
    return spinnerTransform(-1);
  }

  public <T> Observable.Transformer<T, T> spinnerTransform(int textId) {
    // Zero minimum show time, passed on to delayEmission.
    return spinnerTransform(textId, 0, MILLISECONDS);
  }

  public <T> Observable.Transformer<T, T> spinnerTransform(
      final int textId,
      long minimunimShowTime,
      TimeUnit minimuimShowTimeTimeUnits
  ) {
    // Bridges an RxJava 1 stream through the Rx2 chain and back, using the ERROR backpressure
    // strategy for the conversion. Show is pushed at subscription, so subscribing must happen on
    // the main thread. Because doOnNext sits after delayEmission, Hide is pushed when an item
    // comes out of delayEmission; a stream that ends, or fails, with no item is hidden by
    // doOnTerminate.
    return upstream -> RxJavaInterop.toV1Observable(RxJavaInterop.toV2Observable(upstream)
        .doOnSubscribe(
            d -> updateShowingFromMainThread(new Show(false, textId)))
        .compose(delayEmission(minimunimShowTime, minimuimShowTimeTimeUnits, mainScheduler))
        .doOnTerminate(
            () -> updateShowingFromMainThread(Hide.INSTANCE))
        .doOnNext(
            value -> updateShowingFromMainThread(Hide.INSTANCE)),
        ERROR
    );
  }

  public <T> Observable.Transformer<T, T> spinnerTransform(
      final Func1<T, GlassSpinnerState> stateForValue) {
    // Each item is mapped to a state and pushed, so one stream can switch the spinner on and off
    // as values arrive; items must therefore arrive on the main thread. Completion or error pushes
    // Hide.
    return upstream -> {
      return upstream
          .doOnNext(
              value -> {
                AndroidMainThreadEnforcer.checkMainThread();

                updateShowingFromMainThread(stateForValue.call(value));
              })
          .doOnTerminate(() -> updateShowingFromMainThread(Hide.INSTANCE));
    };
  }

  /**
   * Rx2 counterpart of the state-mapping transformer, with the same main-thread rule and the same
   * Hide on completion or error.
   */
  public <T> ObservableTransformer<T, T> spinnerTransformRx2(
      final Func1<T, GlassSpinnerState> stateForValue) {

    return (upstream) -> {
      return upstream
          .doOnNext(
              value -> {
                AndroidMainThreadEnforcer.checkMainThread();

                updateShowingFromMainThread(stateForValue.call(value));
              })
          .doOnTerminate(() -> updateShowingFromMainThread(Hide.INSTANCE));
    };
  }

  public <T> ObservableTransformer<T, T> spinnerTransformRx2(
      final int textId) {
    // Zero minimum show time.
    return spinnerTransformRx2(textId, 0, MILLISECONDS);
  }

  public <T> ObservableTransformer<T, T> spinnerTransformRx2(
      final int textId,
      long minimumShowTime,
      TimeUnit minimumShowTimeTimeUnits
  ) {
    // Same order as the RxJava 1 version: Show on subscribe, then delayEmission with the main
    // scheduler, then Hide on termination and on each item that passes through.
    return upstream -> upstream
        .doOnSubscribe(d -> updateShowingFromMainThread(new Show(false, textId)))
        .compose(delayEmission(minimumShowTime, minimumShowTimeTimeUnits, mainScheduler))
        .doOnTerminate(() -> updateShowingFromMainThread(Hide.INSTANCE))
        .doOnNext(
            value -> updateShowingFromMainThread(Hide.INSTANCE));
  }

  /**
   * Subscribe a view to this and it'll show the spinner or hide it depending on the state of this
   * class.
   */
  public Subscription showOrHideSpinner(final Context context) {
    // When the returned subscription ends, both dialogs are dismissed and any scheduled show is
    // cancelled, so no dialog or delayed callback outlives the subscribed context.
    return showing
        .doOnUnsubscribe(() -> {
          checkMainThread();
          hideSpinner(context);
          cancelShowingSpinner();
        })
        .subscribe(
            show -> {
              checkMainThread();
              // Cancelling as well as hiding stops a debounced show scheduled earlier from popping
              // the spinner back up after the hide.
              if (show instanceof GlassSpinnerState.Hide) {
                hideSpinner(context);
                cancelShowingSpinner();
              } else if (show instanceof GlassSpinnerState.Show) {
                GlassSpinnerState.Show showState = (GlassSpinnerState.Show) show;
                final int textId = showState.getTextId();
                if (showState.getDebounced()) {
                  // Immediately make the touches disabled. If the debounce
                  // is still happening after DEBOUNCED_DELAY_IN_MILLIS
                  // we actually show the spinner.
                  showDebouncedDialog(context);
                  scheduleSpinner(textId, context);
                } else {
                  // A non-debounced Show, including the one scheduleSpinner pushes, shows the
                  // visible spinner.
                  showSpinnerDialog(textId, context);
                }
              }
            }
        );
  }

  /**
   * Only one delayed show is pending at a time, because any earlier one is cancelled first. After
   * 500 ms the runnable drops the blocking dialog and pushes a non-debounced Show through the
   * relay, and the subscriber then calls showSpinnerDialog. Example: a debounced Show at 0 ms
   * emits BLOCKING; a Hide at 300 ms cancels the runnable and emits DISMISSED, so no spinner is
   * ever seen. With no Hide by 500 ms, DISMISSED and then SPINNING are emitted.
   */
  private void scheduleSpinner(final int textId, final Context context) {
    cancelShowingSpinner();
    delayedRunnable = () -> {
      hideSpinner(context);
      updateShowingFromMainThread(
          new GlassSpinnerState.Show(false, textId));
    };
    mainThread.executeDelayed(delayedRunnable, DEBOUNCED_DELAY_IN_MILLIS);
  }

  /**
   * Emits DISMISSED even when neither dialog was showing, so observers get a DISMISSED state on
   * every Hide.
   */
  private void hideSpinner(Context context) {
    if (spinnerDialog != null) {
      DialogDestroyer.get(context).dismiss(spinnerDialog);
      spinnerDialog = null;
    }

    if (debounceDialog != null) {
      DialogDestroyer.get(context).dismiss(debounceDialog);
      debounceDialog = null;
    }

    displayState.onNext(DISMISSED);
  }

  private void cancelShowingSpinner() {
    if (delayedRunnable != null) {
      mainThread.cancel(delayedRunnable);
      delayedRunnable = null;
    }
  }

  /**
   * Every relay write passes through this main-thread check, including writes from the
   * transformers and from the delayed runnable.
   */
  private void updateShowingFromMainThread(GlassSpinnerState newState) {
    checkMainThread();
    // Send out to the subscriber.
    showing.call(newState);
  }

  /**
   * The blocking dialog is built once and reused until hideSpinner clears it. It has no content
   * view, so it only swallows touches, cannot be cancelled and ignores the search key.
   */
  private void showDebouncedDialog(Context context) {
    if (debounceDialog == null) {
      // We pass in NoDim so this screen looks transparent, but still prevents
      // touches.
      debounceDialog =
          new GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
      debounceDialog.setOnKeyListener(ignoresSearchKeyListener());
      debounceDialog.setCancelable(false);
      debounceDialog.getWindow().setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
      );
    }
    DialogDestroyer.get(context).show(debounceDialog);
    displayState.onNext(BLOCKING);
  }

  /**
   * The spinner dialog is reused while it exists, so its message is set only when it is built: a
   * later Show with a different textId keeps the old text until the dialog is dismissed or
   * detached.
   */
  private void showSpinnerDialog(int textId, Context context) {
    if (spinnerDialog == null) {
      spinnerDialog = createGlassSpinnerDialog(context);
      DialogType.forContext(context).applyTypeForWindow(spinnerDialog.getWindow());

      final View dialogView = spinnerDialog.getWindow().getDecorView();
      setTextInDialog(dialogView, textId);
      // Clearing the reference when the decor view detaches makes the next Show build a new dialog
      // instead of reusing a dead window.
      onDetach(dialogView, () -> spinnerDialog = null);
    }
    DialogDestroyer.get(context).show(spinnerDialog);
    displayState.onNext(SPINNING);
  }

  private void setTextInDialog(View dialogView, int textId) {
    TextView spinnerMessage = findById(dialogView, R.id.message);
    // -1 is the no-text marker that the one-argument spinnerTransform overloads pass.
    if (textId == -1) {
      spinnerMessage.setText("");
    } else {
      spinnerMessage.setText(textId);
    }
  }

  public Observable<GlassSpinnerDisplayState> displayState() {
    return displayState;
  }
}
