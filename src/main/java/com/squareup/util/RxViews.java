package com.squareup.util;

import android.view.View;
import com.squareup.debounce.DebouncedOnClickListener;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func0;

/** RxJava 1 subscriptions tied to a view's time on screen. */
public final class RxViews {
  private static final WeakHashMap<View, List<DetachUnsubscriber>> BY_VIEW = new WeakHashMap<>();

  private RxViews() {
  }

  /**
   * Subscribes whenever {@code view} is attached (now, if it already is) and unsubscribes when it
   * detaches.
   */
  public static void unsubscribeOnDetach(View view, Func0<Subscription> subscribe) {
    DetachUnsubscriber unsubscriber = new DetachUnsubscriber(subscribe);
    List<DetachUnsubscriber> list = BY_VIEW.get(view);
    if (list == null) {
      list = new ArrayList<>();
      BY_VIEW.put(view, list);
    }
    list.add(unsubscriber);
    view.addOnAttachStateChangeListener(unsubscriber);
    if (view.isAttachedToWindow()) unsubscriber.onViewAttachedToWindow(view);
  }

  /** Ends every subscription registered on {@code view} now, and stops re-subscribing them. */
  public static void unsubscribeOnDetachNow(View view) {
    List<DetachUnsubscriber> list = BY_VIEW.remove(view);
    if (list == null) return;
    for (DetachUnsubscriber unsubscriber : list) {
      view.removeOnAttachStateChangeListener(unsubscriber);
      unsubscriber.onViewDetachedFromWindow(view);
    }
  }

  /** Emits on each click that gets past the shared debounce gate. */
  public static Observable<Unit> debouncedOnClicked(final View view) {
    return Observable.create(emitter -> {
      view.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          emitter.onNext(Unit.INSTANCE);
        }
      });
      emitter.setCancellation(() -> view.setOnClickListener(null));
    }, Emitter.BackpressureMode.LATEST);
  }

  private static final class DetachUnsubscriber implements View.OnAttachStateChangeListener {
    private final Func0<Subscription> subscribe;
    private Subscription subscription;

    DetachUnsubscriber(Func0<Subscription> subscribe) {
      this.subscribe = subscribe;
    }

    @Override public void onViewAttachedToWindow(View v) {
      if (subscription == null) subscription = subscribe.call();
    }

    @Override public void onViewDetachedFromWindow(View v) {
      if (subscription != null) {
        subscription.unsubscribe();
        subscription = null;
      }
    }
  }
}
