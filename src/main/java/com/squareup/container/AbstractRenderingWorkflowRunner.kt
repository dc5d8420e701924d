package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.flow.asFlow
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.ScreenViewFactory
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.launchWorkflowIn
import shadow.com.squareup.workflow.legacy.Screen
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Runs [workflow] while the runner's scope lives, fed by [inputs]. Each rendering is turned into a
 * map of [ContainerLayering] to [Screen] by [renderingToLayering]; each screen of the map becomes a
 * [WorkflowTreeKey] (see [onUpdateScreens]), whose views and dialogs [viewFactory] builds. The
 * workflow's outputs come out of [onResult].
 *
 * The runner watches [nextHistory]: once its screens have been shown, a history that holds none of
 * them means the user left the workflow, and it stops.
 */
abstract class AbstractRenderingWorkflowRunner<InputT : Any, OutputT : Any, RenderingT : Any>(
  private val serviceName: String,
  private val nextHistory: Observable<History>,
  private val mainDispatcher: CoroutineDispatcher
) : PosWorkflowRunner<OutputT>, Scoped {

  protected abstract val viewFactory: ScreenViewFactory

  abstract val inputs: Observable<InputT>

  abstract val workflow: Workflow<InputT, OutputT, RenderingT>

  protected abstract fun renderingToLayering(
    rendering: RenderingT
  ): Map<ContainerLayering, Screen<*, *>>

  private val layeringUtils = PosLayeringUtils()
  private val layerings = BehaviorRelay.create<Map<ContainerLayering, Screen<*, *>>>()
  private val treeKeys = BehaviorRelay.createDefault<List<WorkflowTreeKey>>(emptyList())
  private val results = PublishRelay.create<OutputT>()

  private var scope: MortarScope? = null
  private var historySubscription: Disposable? = null
  private var workflowJob: Job? = null
  private var shownInHistory = false

  fun isRunning(): Boolean = workflowJob?.isActive == true

  override fun registerServices(scopeBuilder: MortarScope.Builder) {
    scopeBuilder.withService(serviceName, this)
  }

  override fun onEnterScope(newScope: MortarScope) {
    scope = newScope
    historySubscription = nextHistory.subscribe { history -> onNextHistory(history) }
  }

  override fun onExitScope() {
    historySubscription?.dispose()
    historySubscription = null
    stopWorkflow()
    scope = null
  }

  /** Starts the workflow unless it is running. */
  fun ensureWorkflow() {
    if (!isRunning()) startWorkflow()
  }

  /** Stops the workflow, if running, and starts it afresh. */
  fun restartWorkflow() {
    stopWorkflow()
    startWorkflow()
  }

  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> = treeKeys

  override fun onResult(): Observable<out OutputT> = results

  /** The view for [key], one of this runner's screens, updated as the workflow renders again. */
  fun buildView(
    key: WorkflowLayoutKey,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View = viewFactory.buildView(key.screenKey, screensFor(key.screenKey), containerView,
      contextForNewView)
      ?: throw IllegalArgumentException("$serviceName has no view for ${key.screenKey}")

  /** The dialog for [key], one of this runner's screens. */
  fun buildDialog(
    key: WorkflowDialogKey,
    contextForNewDialog: Context
  ): Single<out Dialog> =
    viewFactory.buildDialog(key.screenKey, screensFor(key.screenKey), contextForNewDialog)
        ?: throw IllegalArgumentException("$serviceName has no dialog for ${key.screenKey}")

  private fun screensFor(screenKey: Screen.Key<*, *>): Observable<Screen<*, *>> =
    layerings.concatMapIterable { it.values }
        .filter { it.key == screenKey }

  private fun startWorkflow() {
    checkNotNull(scope) { "$serviceName must be registered in an entered scope to run." }
    val job = Job()
    workflowJob = job
    shownInHistory = false
    CoroutineScope(mainDispatcher + job).launchWorkflowIn(
        workflow,
        inputs.toFlowable(BackpressureStrategy.LATEST).asFlow()
    ) { renderingsAndSnapshots, outputs ->
      launch {
        renderingsAndSnapshots.collect { onRendering(it.rendering, it.snapshot) }
      }
      launch {
        outputs.collect { results.accept(it) }
      }
    }
  }

  private fun stopWorkflow() {
    val job = workflowJob ?: return
    workflowJob = null
    job.cancel()
    treeKeys.accept(emptyList())
  }

  private fun onRendering(
    rendering: RenderingT,
    snapshot: Snapshot
  ) {
    val layering = renderingToLayering(rendering)
    layerings.accept(layering)
    // A key can only be saved with the history when there is a snapshot to restore it from.
    val isPersistent = snapshot.bytes.size > 0
    val parent = parentKey()
    val keys = layering.map { (layer, screen) ->
      val hint = viewFactory.getHintForKey(screen.key) ?: ScreenHint()
      layeringUtils.layeringToTreeKey(
          layer, serviceName, parent, screen.key, snapshot, hint, isPersistent
      )
    }
    treeKeys.accept(keys.sortedBy { layeringUtils.zIndex(it) })
  }

  /** The key of the scope the runner is registered in, if that scope belongs to a key. */
  private fun parentKey(): ContainerTreeKey? {
    val scope = scope ?: return null
    return if (scope.hasService(ContainerTreeKey.SERVICE_NAME)) ContainerTreeKey.get(scope) else null
  }

  private fun onNextHistory(history: History) {
    if (!isRunning()) return
    val showsOurs = history.any { it is WorkflowTreeKey && it.runnerServiceName == serviceName }
    if (showsOurs) {
      shownInHistory = true
    } else if (shownInHistory) {
      stopWorkflow()
    }
  }
}
