package com.squareup.tutorialv2

import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.dagger.SingleInMainActivity
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.tutorialv2.api.TutorialState
import com.squareup.ui.main.PosContainer
import com.squareup.util.AndroidMainThreadEnforcer
import com.squareup.util.MainThread
import com.squareup.util.RxTuples
import com.squareup.util.toV1Observable
import com.squareup.util.unsubscribeOnExit
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.functions.Action0
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import javax.inject.Inject

/**
 * Chooses one tutorial at a time from the seeds offered by the [TutorialCreator]s,
 * publishes the current tutorial state, and forwards tutorial events to the
 * current tutorial.
 */
@SingleInMainActivity
class RealTutorialCore @Inject constructor(
  private val mainThread: MainThread,
  private val creators: List<TutorialCreator>,
  private val posContainer: Lazy<PosContainer>
) : TutorialCore, Scoped {

  /**
   * Child scope of the running tutorial. It is destroyed before another tutorial starts and when a
   * tutorial ends.
   */
  private var tutorialScope: MortarScope? = null
  /**
   * Starts with the no-tutorial sentinel, so combineLatest over this relay can emit before any
   * tutorial has run.
   */
  private val active = BehaviorRelay.create<TutorialAndPriority>(TutorialAndPriority.NO_TUTORIAL_PAIR)

  /** Seeds of tutorials that should start. */
  private val readyToStart: Observable<TutorialSeed>


  /**
   * Compares by identity, so only the shared sentinel instance counts as no tutorial.
   */
  private fun isRealTutorialPair(tutorial: TutorialAndPriority) =
      tutorial !== TutorialAndPriority.NO_TUTORIAL_PAIR

  override fun hasActiveTutorial() = active.map(::isRealTutorialPair)

  override fun state(): Observable<TutorialState> =
      allStates.map { state -> state }.distinctUntilChanged()

  override fun post(name: String) {
    post(name, null)
  }

  override fun post(name: String, value: Any?) {
    AndroidMainThreadEnforcer.checkMainThread()
    // Events are only accepted on the main thread.
    tutorialEvents.call(TutorialEvent.ValueEvent(name, value))
  }

  override fun postCancelable(event: String, action: Action0) {
    AndroidMainThreadEnforcer.checkMainThread()
    val pending = TutorialCore.PendingAction(action)
    tutorialEvents.call(TutorialEvent.ActionEvent(event, pending))
    // Runs after the relay has delivered the event, so the active tutorial sees the pending action
    // first.
    pending.maybeExecute()
  }

  override fun postExitRequest() {
    AndroidMainThreadEnforcer.checkMainThread()
    exitRequests.call(Unit)
  }

  private val tutorialEvents = PublishRelay.create<TutorialEvent>()

  private val exitRequests = PublishRelay.create<Unit>()

  /**
   * Combines [TutorialCreator.triggeredTutorial] observables and emits the seed that wins,
   * the one with the highest priority among those that declare themselves to be available.
   */
  init {
    // Starting each creator with NONE lets combineLatest emit before every creator has offered a
    // seed.
    val seedObservables = creators.map { it.triggeredTutorial().startWith(TutorialSeed.NONE) }
    val realSeeds = Observable.combineLatest(seedObservables) { seeds ->
      findRealSeeds(seeds)
    }

    // Use current tutorial to decide whether it should be replaced.
    readyToStart = Observable.combineLatest(active, realSeeds, ::maybeProduceSeed)
        .filter { maybeSeed -> maybeSeed != TutorialSeed.NONE }
        .distinctUntilChanged()
  }

  /** States of the active tutorial, starting with [TutorialState.CLEAR]. */
  private val allStates = active
      // Turns real tutorial pairs into the corresponding tutorial state observables.
      .filter { isRealTutorialPair(it) }
      .switchMap { it.tutorial.tutorialState() }
      .share()
      .startWith(TutorialState.CLEAR)
      .replay(1)

  private fun findRealSeeds(maybeSeeds: Array<Any>): List<TutorialSeed> {
    // Each element comes from an Observable of TutorialSeed, so the cast holds. Unavailable seeds
    // are dropped here.
    return maybeSeeds.map { it as TutorialSeed }.filter { seed -> seed.isAvailable() }
  }

  private fun maybeProduceSeed(
    active: TutorialAndPriority,
    seeds: List<TutorialSeed>
  ): TutorialSeed {
    // If a tutorial is active, a new launcher only wins if it has a higher priority.
    val bestAvailable = bestAvailable(seeds)
    // Strictly greater, so a seed with the same priority as the active tutorial never replaces it.
    if (bestAvailable.priority > active.priority) {
      active.tutorial.onTutorialEvent(
          "Tutorial being replaced by one of a higher priority",
          null
      )
      return bestAvailable
    } else {
      return TutorialSeed.NONE
    }
  }

  /**
   * Starting from NONE means a seed must outrank NONE to win. On equal priority, the earlier
   * creator's seed is kept.
   */
  private fun bestAvailable(realSeeds: List<TutorialSeed>): TutorialSeed {
    var best = TutorialSeed.NONE

    for (seed in realSeeds) {
      if (seed.isAvailable() && seed.priority > best.priority) {
        best = seed
      }
    }

    return best
  }

  override fun onEnterScope(scope: MortarScope) {
    // Keep the states connected for the life of this scope.
    scope.unsubscribeOnExit(allStates.connect())

    // Register each creator with this scope.
    for (creator in creators) {
      scope.register(creator)
    }

    // Seeds are dropped while the container has no view. The latest seed starts once a view
    // appears.
    Observable.combineLatest(
        readyToStart,
        posContainer.get().hasViewNow().toV1Observable(BackpressureStrategy.LATEST)
    ) { seed, hasView -> if (hasView) seed else TutorialSeed.NONE }
        .filter { it != TutorialSeed.NONE }
        .subscribe { tutorialSeed -> startTutorial(scope, tutorialSeed) }
        .unsubscribeOnExit(scope)

    /**
     * Send user taps and other UI events to the active tutorial.
     */
    tutorialEvents
        .withLatestFrom(active.map(TutorialAndPriority::asTutorial), RxTuples.toPair())
        .subscribe(RxTuples.expandPair(TutorialEvent::sendToTutorial))
        .unsubscribeOnExit(scope)

    // Let the current tutorial decide what to do about exit requests.
    exitRequests
        .withLatestFrom(active) { _, currentTutorial -> currentTutorial }
        .map(TutorialAndPriority::asTutorial)
        .subscribe(Tutorial::onExitRequested)
        .unsubscribeOnExit(scope)

    // Also fires for the initial CLEAR on entering the scope. Any later CLEAR from a tutorial ends
    // it.
    allStates.filter { it === TutorialState.CLEAR }
        .subscribe { endTutorial() }
        .unsubscribeOnExit(scope)
  }

  private fun startTutorial(
    scope: MortarScope,
    seed: TutorialSeed
  ) {
    // The previous tutorial's scope is torn down before the new one is planted.
    tutorialScope?.destroy()

    val started: Tutorial = seed.plant()
    val tutorialScope = scope.buildChild()
        .build("tutorial-${started.javaClass.simpleName}")
    tutorialScope.register(started)
    this.tutorialScope = tutorialScope

    // Publish the new active tutorial from a later main thread pass.
    mainThread.post { active.call(TutorialAndPriority(started, seed.priority)) }
  }

  /**
   * Destroys the current tutorial's scope, if any, and clears the active tutorial.
   */
  fun endTutorial() {
    tutorialScope?.destroy()
    tutorialScope = null
    // With the sentinel back in place, any available seed that outranks it can start.
    active.call(TutorialAndPriority.NO_TUTORIAL_PAIR)
  }

  /**
   * Subscriptions end through unsubscribeOnExit, so nothing is left to release here.
   */
  override fun onExitScope() {
  }

  private sealed class TutorialEvent private constructor(val name: String) {
    abstract fun sendToTutorial(tutorial: Tutorial)

    class ValueEvent(name: String, val value: Any?) : TutorialEvent(name) {
      override fun sendToTutorial(tutorial: Tutorial) {
        tutorial.onTutorialEvent(name, value)
      }
    }

    class ActionEvent(name: String, val action: TutorialCore.PendingAction) : TutorialEvent(name) {
      override fun sendToTutorial(tutorial: Tutorial) {
        tutorial.onTutorialPendingActionEvent(name, action)
      }
    }
  }
}
