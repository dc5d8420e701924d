package com.squareup.container

import android.os.Bundle
import android.view.View

import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.ContainerLayer
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogLayer
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.ViewGroupLayer
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hidesMaster
import com.squareup.util.Views

import java.util.Collections

import shadow.com.squareup.workflow.ui.HandlesBack
import shadow.flow.Dispatcher
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Processor
import shadow.flow.Traversal
import shadow.flow.TraversalCallback
import shadow.flow.path.Path
import shadow.flow.path.PathContext
import shadow.flow.path.PathContextFactory
import shadow.mortar.MortarScope
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService
import shadow.timber.log.Timber

abstract class ContainerPresenter
<V : ContainerView> protected constructor() : Presenter<V>() {

    // The FlowProvider lambda reads flow when called, so it works even though flow is still null
    // at construction.
    private val contextFactory =
            Path.contextFactory(
                    ContainerTreeKeyContextFactory.forContainerPresenter(
                            ContainerTreeKeyContextFactory.FlowProvider { flow }
                    )
            )

    protected open val flow: Flow? get() = _flow
    private var _flow: Flow? = null

    private var dispatcher: Dispatcher? = null
    private var layers: List<ContainerLayer>? = null
    private lateinit var orientationLock: OrientationLock

    /**
     * Context of the view that was showing when a traversal was aborted for an orientation lock.
     * It is destroyed once the next traversal completes.
     */
    private var orphanContext: PathContext? = null

    // Passing layers.size as the excluded index means no layer is excluded.
    private val visiblePathContexts get() = getVisiblePathContextsAround(layers!!.size)
    // Later layers sit above earlier ones, so the last showing layer is the top one.
    private val topVisibleLayer: ContainerLayer get() {
        return layers!!
                .asReversed()
                .firstOrNull { it.isShowing }
                ?: NULL_LAYER
    }

    protected abstract fun getDefaultHistory(): History

    /** Defaults to [AdditionalContainerLayerSetup.None]. */
    protected open val additionalContainerLayerSetup: AdditionalContainerLayerSetup
        get() = AdditionalContainerLayerSetup.None

    override fun extractBundleService(view: V) = BundleService.getBundleService(view.context)

    override fun onEnterScope(scope: MortarScope) {
        super.onEnterScope(scope)
        orientationLock = OrientationLock.get(scope)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        // The Flow is built only once and reused when a new view is loaded. Layers and dispatcher
        // below are rebuilt on every load.
        if (flow == null) {
            var history: History
            if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY)) {
                val parcer = PassthroughParcer()
                history = History.from(savedInstanceState.getParcelable(BUNDLE_KEY), parcer)
                Timber.d("Restoring Flow with history %s", history)
            } else {
                Timber.d("New Flow. Bundle? %s", savedInstanceState != null)
                history = getDefaultHistory()

            }

            // This applies only to master/detail containers, where a history ending in a
            // detail-only screen may be rewritten.
            if (view.masterLayout != null) {
                // The only way we have a master, and get a last screen that is _not_ a master, is if we
                // have a detail-only screen.
                val historyFromMasterToDetail = with(RedirectPipelineFactory) {
                    makeRedirectFactory().tweakHistoryFromMasterToDetail(history)
                }
                if (historyFromMasterToDetail != null) {
                    Timber.d("Tweaked history from %s to %s", history, historyFromMasterToDetail)
                    history = historyFromMasterToDetail
                }
            }

            // Every traversal first runs through the redirect pipeline before any dispatch.
            val processor = Processor { traversal -> preprocessFlowTraversal(traversal) }
            _flow = Flow(history, processor)
        }

        layers = sealLayers(ArrayList(prepareLayers(contextFactory)))

        dispatcher = Dispatcher { realTraversal, callback ->
            dispatch(Traversals.withPreCalcChainOrigin(realTraversal), callback)
        }
        flow!!.setDispatcher(dispatcher)
    }

    private fun dispatch(traversal: Traversal, callback: TraversalCallback) {
        // Building dispatch pipeline and running it.
        val pipeline = mutableListOf<DispatchStep>()
        buildDispatchPipeline(pipeline)
        // Each step may wrap or replace the callback passed on to the next. A null result stops
        // the pipeline, and the non-local return leaves dispatch without calling
        // performTransition.
        val lastCallback = pipeline.fold(callback) { callback_, dispatchStep ->
            val result = dispatchStep.dispatch(traversal, callback_)
            result.redirectOrContinue(callback_).also {
                // Interruption of dispatch pipeline.
                if (it == null) return
            }
        }
        performTransition(traversal, lastCallback)
    }

    override fun dropView(view: V) {
        // A stale view dropped after a newer one was taken must not tear down the current
        // dispatcher and layers.
        if (view === this.view) {
            removeDispatcher()
            layers!!.forEach { it.cleanUp() }
            layers = null
        }
        super.dropView(view)
    }

    fun onActivityFinish() {
        removeDispatcher()
    }

    // This is safe to call twice, since the dispatcher is nulled after removal.
    private fun removeDispatcher() {
        if (dispatcher != null) {
            flow!!.removeDispatcher(dispatcher)
            dispatcher = null
        }
    }

    open fun maybeGoBack(): Boolean {
        if (!hasView()) return false

        // While input is blocked by a traversal, back is consumed and does nothing.
        if (view.isInterceptingInputEvents) return true
        if (HandlesBack.Helper.onBackPressed(view as View)) return true
        // The container view gets the back press first, then the topmost showing view, and only
        // then does Flow pop its history.
        if (HandlesBack.Helper.onBackPressed(topViewAs<View>(View::class.java))) return true

        return flow!!.goBack()
    }

    // List order is significant. layerIndex picks the first owning layer, and later layers are
    // treated as drawn on top.
    private fun prepareLayers(contextFactory: PathContextFactory): MutableList<ContainerLayer> {
        val layers = mutableListOf<ContainerLayer>()

        // Step 1. Default layer for the content layout.
        var layer = ViewGroupLayer.defaultLayer(
            contextFactory,
            view.contentLayout,
            ViewGroupLayer.NULL_EXPOSER)
        layers.add(layer)

        // Step 2. Optional layer for cards.
        if (view.cardLayout != null) {
            val exposer = ViewGroupLayer.Exposer { entering, animate, callback ->
                view.setCardVisible(entering, animate, callback)
            }
            layer = ViewGroupLayer.withAnnotation(
                contextFactory,
                view.cardLayout,
                false,
                exposer,
                CardScreen::class.java)
            layers.add(layer)
        }

        // Step 3. Optional layer for full sheets.
        if (view.fullSheetLayout != null) {
            val exposer = ViewGroupLayer.Exposer { entering, animate, callback ->
                view.setFullSheetVisible(entering, animate, callback)
            }
            layer = ViewGroupLayer.withAnnotation(
                contextFactory,
                view.fullSheetLayout,
                false,
                exposer,
                FullSheet::class.java)
            layers.add(layer)
        }

        // Step 4. Optional layer for cards over full sheets.
        if (view.cardOverSheetLayout != null) {
            val exposer = ViewGroupLayer.Exposer { entering, animate, callback ->
                view.setCardOverSheetVisible(entering, animate, callback)
            }
            layer = ViewGroupLayer.withAnnotation(
                contextFactory,
                view.cardOverSheetLayout,
                false,
                exposer,
                CardOverSheetScreen::class.java)
            layers.add(layer)
        }

        // Step 5. Dialog layers.
        layers.add(DialogLayer(contextFactory, DialogCardScreen::class.java))
        layers.add(DialogLayer(contextFactory, DialogScreen::class.java))
        layers.add(DialogLayer(contextFactory, WorkflowDialogScreen::class.java))

        // Step 6. Layer for master screen.
        // Will be visible only if screen for this layer is present.
        if (view.masterLayout != null) {
            val exposer = ViewGroupLayer.Exposer { entering, _, callback ->
                Views.setVisibleOrGone(view.masterLayout!!, entering)
                callback.onTraversalCompleted()
            }
            layer = ViewGroupLayer.withAnnotation(
                contextFactory,
                view.masterLayout,
                true,
                exposer,
                Master::class.java)
            // The master layer is only visible along with the content layer.
            layer = layer.plus(WorkflowMaster::class.java).isVisibleWith(layers.first())
            layers.add(0, layer)
        } else {
            // Index 0 still holds the content layer created in step 1 here.
            layer = layers.first() as ViewGroupLayer
            // Without a master layout, master screens are shown by the content layer at index 0.
            layer = layer.plus(Master::class.java).plus(WorkflowMaster::class.java)
            layers[0] = layer
        }

        // Step 7. Additional layers.
        additionalContainerLayerSetup.additionalLayersToSetup(layers, contextFactory).forEach {
            when (it) {
                is AdditionalContainerLayer.Prepend -> {
                    // Each Prepend goes to index 0, so the last one prepended ends up first.
                    layers.add(0, it.containerLayer)
                }
                is AdditionalContainerLayer.Append -> {
                    layers.add(it.containerLayer)
                }
            }
        }

        return layers
    }

    protected open fun buildRedirectPipeline(): List<RedirectStep> {
        return makeRedirectFactory().buildPipeline()
    }

    private fun makeRedirectFactory(): RedirectPipelineFactory {
        return RedirectPipelineFactory(
            this::layerIndex,
            hasMasterLayout(),
            this::initialDetailScreenForAnnotation,
            additionalContainerLayerSetup
        )
    }

    private fun preprocessFlowTraversal(traversal: Traversal): Traversal {
        return buildRedirectPipeline().process(traversal)
    }

    protected open fun buildDispatchPipeline(pipeline: MutableList<DispatchStep>) {
        // OrientationHandling step.
        pipeline.add(
            DispatchStep { traversal, originalCallback ->
                blockEventsAndHandleOrientationLock(traversal, originalCallback)
            }
        )
    }

    private fun performTransition(traversal: Traversal, callback: TraversalCallback) {
        // A Halt destination completes at once and leaves every layer untouched.
        if (traversal.destination.top<ContainerTreeKey>() === Halt) {
            callback.onTraversalCompleted()
            return
        }

        // Frames are collected from the top down to, and including, the first one that hides the
        // master. For [A, B(hidesMaster), C] with C on top, the tree is [C, B] and A is left out.
        val tree = mutableListOf<ContainerTreeKey>()
        for (frame in traversal.destination.framesFromTop<ContainerTreeKey>()) {
            tree.add(frame)
            if (hidesMaster(frame)) {
                break
            }
        }

        // The tree is reversed back to bottom-to-top order before it replaces the destination
        // frames.
        val filteredDestination = traversal.destination.buildUpon()
                .clear()
                .addAll(tree.asReversed())
                .build()

        val filteredTraversal =
                Traversal(traversal.origin, filteredDestination, traversal.direction)

        // Each layer gets its own callback from the set. release is called only after every layer
        // has been handed one.
        val callbacks = TraversalCallbackSet(callback)
        layers!!.forEachIndexed { i, layer ->
            layer.dispatchLayer(
                    filteredTraversal, callbacks.add(), *getVisiblePathContextsAround(i)
            )
        }
        callbacks.release()
    }

    override fun onSave(outState: Bundle) {
        val parcer = PassthroughParcer()

        val currentHistory = flow!!.history
        Timber.d("onSave, history %s", currentHistory)
        val scrubbedHistory = getHistoryToSave(currentHistory)
        if (scrubbedHistory != null) {
            Timber.d("Saving scrubbed history %s", scrubbedHistory)
            outState.putParcelable(BUNDLE_KEY, scrubbedHistory.getParcelable(parcer))
        } else {
            Timber.d("Saving no history, it was all scrubbed.")
        }
    }

    // This is reached only through the redirect factory. Containers without master/detail never
    // need it.
    protected open fun initialDetailScreenForAnnotation(annotation: Master): Path {
        throw UnsupportedOperationException(
                "Must be implemented by master/detail containers."
        )
    }

    private fun getHistoryToSave(history: History): History? {
        val scrubbedHistory = history.buildUpon().clear()
        // The walk goes bottom to top. The first non-persistent entry is dropped together with
        // everything above it.
        for (entry in history.framesFromBottom<Any>()) {
            if (entry is ContainerTreeKey) {
                if (entry.anyElementsNotPersistent()) {
                    Timber.d("Dropping %s and everything after it", entry)
                    break
                }
            } else if (entry is MaybePersistent) {
                if (!entry.isPersistent) {
                    Timber.d("Dropping %s and everything after it", entry)
                    break
                }
            }
            scrubbedHistory.push(entry)
        }
        // Null means nothing is written under BUNDLE_KEY, so the next onLoad starts from
        // getDefaultHistory.
        return if (scrubbedHistory.isEmpty) null else scrubbedHistory.build()
    }

    private fun <T> topViewAs(type: Class<T>) = topVisibleLayer.`as`(type)

    /**
     * Returns an unmodifiable view of [layers].
     *
     * Throws [IllegalArgumentException] if zero or more than one layer return
     * true from [isDefault]. This ensures that every screen with no layer annotation
     * will have one unique home.
     */
    private fun sealLayers(layers: List<ContainerLayer>): List<ContainerLayer> {
        // Exactly one default layer must exist, so that unannotated screens have a single home.
        var found = false
        for (layer in layers) {
            if (layer.isDefault()) {
                if (found) throw IllegalArgumentException("Cannot have more than one default layer: $layers")
                else found = true
            }
        }
        if (!found) throw IllegalArgumentException("Must have one default layer: $layers")
        return Collections.unmodifiableList(layers)
    }

    private fun getVisiblePathContextsAround(i: Int) = layers!!.asSequence()
            .filterIndexed { index, layer -> index != i && layer.isShowing }
            .map { PathContext.get(it.visibleContext) }
            .toList()
            .toTypedArray()

    private fun layerIndex(key: ContainerTreeKey) =
                layers!!.indexOfFirst { it.owns(key) }.also {
                    if (it == -1) {
                        throw IllegalArgumentException("key ($key) maps to no layer")
                    }
                }

    // Returns the topmost screen of each layer found in either history.
    fun topScreensByLayer(traversalCompleting: History, nextHistory: History): Collection<ContainerTreeKey> {
        // framesFromTop makes the first frame of each group that layer's topmost screen. A key no
        // layer owns throws NoSuchElementException.
        fun layerTops(history: History): Collection<ContainerTreeKey> {
            return history.framesFromTop<ContainerTreeKey>()
                    .groupBy { key -> layers!!.first { layer -> layer.owns(key) } }
                    .map { entry -> entry.value.first() }
        }
        // toSet removes screens that are top in both histories.
        return (layerTops(traversalCompleting) + layerTops(nextHistory)).toSet()
    }

    private fun hasMasterLayout(): Boolean {
        return view.masterLayout != null
    }

    /**
     * If any of the screens that will end up being active after the transition completes
     * (might be multiple in the case of a simultaneous master and detail) requires the orientation
     * to be locked _upon arrival_, a lock is requested and a stop result returned, so that flow
     * stops the current traversal.
     *
     * Otherwise, block input and wait for the view transition to finish before calling
     * [originalCallback].
     */
    private fun blockEventsAndHandleOrientationLock(
        traversal: Traversal,
        originalCallback: TraversalCallback
    ): DispatchStep.Result {
        // Grab the view at the beginning of this traversal.
        //
        // First block inputs - no matter what we need this on until flow finishes its transitions.
        val viewInTraversal = view
        // Input is blocked before the lock check, ahead of any possible abort.
        viewInTraversal.interceptInputEvents(true)

        // Lock the orientation if indicated by the screen that will be active at the end of this
        // traversal.
        val lockPath = findPathToLock(layers!!, traversal.destination)
        // A true result from requestLock aborts this traversal. A false result falls through and
        // the traversal proceeds as if no lock were needed.
        if (lockPath != null && orientationLock.requestLock(lockPath)) {
            // Lock requested. Refuse to traverse.
            // Hold onto the context of the current view.
            val topVisibleLayer = topVisibleLayer
            // topVisibleLayer falls back to NULL_LAYER when nothing is showing, so isShowing is
            // checked before reading its context.
            if (topVisibleLayer.isShowing) {
                orphanContext = PathContext.get(topVisibleLayer.visibleContext)
            }
            return DispatchStep.Result.stop("Abort for configuration change")
        }

        // This is captured now because the callback runs after the transition, when lockPath is
        // out of reach.
        val incomingLayersRequireLock = lockPath != null

        // Finish by cleaning up the orientation lock (if unneeded) and end the input block after
        // the actual graphical transition is complete.
        return DispatchStep.Result.wrap("after view transition", object : TraversalCallback {
            // Order matters here. The orphaned context is destroyed first, unless a layer still
            // shows it. Then input is unblocked, and only then does the wrapped callback run.
            override fun onTraversalCompleted() {
                if (orphanContext != null) {
                    val contexts = visiblePathContexts
                    orphanContext!!.destroyNotIn(contextFactory, contexts.last(), *contexts)
                    orphanContext = null
                }
                viewInTraversal.interceptInputEvents(false)
                originalCallback.onTraversalCompleted()
                // The orientation stays locked while an arriving screen still needs it. It is
                // released only once no such screen is shown.
                if (!incomingLayersRequireLock) orientationLock.requestUnlockOrientation()
            }
        })
    }

    /** @return a [Path] whose screen requires a locked orientation to display, if any */
    private fun findPathToLock(layers: List<ContainerLayer>, history: History): Path? {
        // At most one layer's top screen may require a lock. More than one throws
        // IllegalStateException.
        return layers.mapNotNull { it.findTopmostScreenToShow(history) as Path? }
                .filter { orientationLock.shouldLock(it) }
                .apply {
                    check(size <= 1) {
                        "There should not be more than one layer requiring orientation lock."
                    }
                }
                .firstOrNull()
    }

    companion object {
        private const val BUNDLE_KEY = "CURRENT_SCREEN_KEY"
    }
}
