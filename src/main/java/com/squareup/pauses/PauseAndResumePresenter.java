/*
 * Tracks whether the activity is resumed and passes each resume and pause on to listeners
 * registered with a Mortar scope. The activity's owner calls activityResumed and activityPaused.
 * register keeps a listener until its scope exits and resumes it at once if the activity is
 * already running. dropView sends a pause first, so listeners are not left resumed once the view
 * leaves.
 */
package com.squareup.pauses;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.dagger.SingleInMainActivity;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.Set;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Presenter;
import shadow.mortar.Scoped;
import shadow.mortar.bundler.BundleService;

/** Relays the activity's pauses and resumes to whoever registered, for as long as their scope. */
@SingleInMainActivity
public class PauseAndResumePresenter extends Presenter<PauseAndResumeActivity>
    implements PauseAndResumeRegistrar {
  /**
   * Keeps registration order for callbacks, and holds a listener once however often it registers.
   */
  private final Set<PausesAndResumes> registered = new LinkedHashSet<>();
  /**
   * Starts false, so a listener registered before the first resume gets no onResume until the
   * activity resumes.
   */
  private final BehaviorRelay<Boolean> running = BehaviorRelay.createDefault(false);

  @Inject public PauseAndResumePresenter() {
  }

  @Override protected BundleService extractBundleService(PauseAndResumeActivity view) {
    return view.getBundleService();
  }

  @Override public Observable<Boolean> isRunningState() {
    return running.distinctUntilChanged();
  }

  @Override public void register(MortarScope scope, final PausesAndResumes pausesAndResumes) {
    // A destroyed scope won't exit again, so adding the listener here would leave nothing to
    // remove it.
    if (scope.isDestroyed()) return;
    registered.add(pausesAndResumes);
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onExitScope() {
        registered.remove(pausesAndResumes);
      }
    });
    // Runs after the add, so a listener registered while the activity runs resumes now; while
    // paused it waits for the next activityResumed.
    if (running.getValue()) pausesAndResumes.onResume();
  }

  public void activityResumed() {
    running.accept(true);
    // Iterates a copy so callbacks that register listeners or exit scopes don't modify the set
    // mid-loop.
    for (PausesAndResumes p : new LinkedHashSet<>(registered)) {
      p.onResume();
    }
  }

  public void activityPaused() {
    running.accept(false);
    for (PausesAndResumes p : new LinkedHashSet<>(registered)) {
      p.onPause();
    }
  }

  /** A view dropped without a pause first counts as paused. */
  @Override public void dropView(PauseAndResumeActivity view) {
    // Listeners get onPause and the state becomes false before the view detaches, so the next view
    // starts paused.
    if (running.getValue()) activityPaused();
    super.dropView(view);
  }
}
