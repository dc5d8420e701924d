package com.squareup.container.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.WorkflowLayoutKey
import com.squareup.container.spot.HasSpot
import shadow.com.squareup.coordinators.CoordinatorProvider
import shadow.com.squareup.coordinators.Coordinators
import shadow.flow.Direction
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.TraversalCallback
import shadow.flow.path.PathContext
import shadow.flow.path.PathContextFactory

/**
 * A layer that shows its screens' views in a view group: the topmost key it owns is inflated in
 * a context of its own and swapped in, animated as the new screen's spot says (unless [instant]).
 * [exposer] shows or hides the view group as the layer gains or loses a screen.
 */
open class ViewGroupLayer private constructor(
  private val contextFactory: PathContextFactory,
  private val container: ViewGroup,
  private val instant: Boolean,
  private val exposer: Exposer,
  private val annotations: Set<Class<out Annotation>>,
  private val isDefaultLayer: Boolean,
  private val visibleWith: ContainerLayer?
) : ContainerLayer {

  /** Shows ([entering]) or hides the layer's view group, then calls the callback. */
  fun interface Exposer {
    fun setVisible(entering: Boolean, animate: Boolean, callback: TraversalCallback)
  }

  private var shownKey: ContainerTreeKey? = null
  private var shownView: View? = null

  override val isShowing: Boolean get() = shownView != null
  override val visibleContext: Context? get() = shownView?.context

  override fun isDefault() = isDefaultLayer

  override fun owns(key: ContainerTreeKey): Boolean {
    val annotated = annotations.any { key.javaClass.isAnnotationPresent(it) }
    if (!isDefaultLayer) return annotated
    // The default layer takes every key that no layer annotation claims.
    return annotated || LAYER_ANNOTATIONS.none { key.javaClass.isAnnotationPresent(it) }
  }

  override fun findTopmostScreenToShow(history: History): ContainerTreeKey? {
    if (visibleWith != null && visibleWith.findTopmostScreenToShow(history) == null) return null
    return history.framesFromTop<Any>()
        .filterIsInstance<ContainerTreeKey>()
        .firstOrNull { owns(it) }
  }

  /** This layer, also owning keys annotated [annotation]. */
  fun plus(annotation: Class<out Annotation>): ViewGroupLayer = ViewGroupLayer(
      contextFactory, container, instant, exposer, annotations + annotation, isDefaultLayer,
      visibleWith
  )

  /** This layer, shown only while [other] shows a screen too. */
  fun isVisibleWith(other: ContainerLayer): ViewGroupLayer = ViewGroupLayer(
      contextFactory, container, instant, exposer, annotations, isDefaultLayer, other
  )

  override fun dispatchLayer(
    traversal: Traversal,
    callback: TraversalCallback,
    vararg otherVisibleContexts: PathContext?
  ) {
    val next = findTopmostScreenToShow(traversal.destination)
    val oldView = shownView
    val oldKey = shownKey
    if (next == null) {
      shownKey = null
      shownView = null
      exposer.setVisible(false, !instant) {
        oldView?.let { removeAndTearDown(it, otherVisibleContexts) }
        callback.onTraversalCompleted()
      }
      return
    }
    if (next == oldKey) {
      exposer.setVisible(true, false, callback)
      return
    }
    val context = contextFactory.setUpContext(next, container.context)
    val view = buildView(next, context)
    shownKey = next
    shownView = view
    container.addView(view)
    val spot = (next as? HasSpot)?.getSpot(context)
    if (oldView == null || instant || spot == null) {
      oldView?.let { removeAndTearDown(it, otherVisibleContexts) }
      exposer.setVisible(true, oldView == null && !instant, callback)
      return
    }
    val set = AnimatorSet()
    spot.addAnimations(
        traversal.direction != Direction.BACKWARD, set, container, view, oldView
    )
    set.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        oldView.translationX = 0f
        oldView.translationY = 0f
        removeAndTearDown(oldView, otherVisibleContexts)
        exposer.setVisible(true, false, callback)
      }
    })
    set.start()
  }

  private fun buildView(key: ContainerTreeKey, context: Context): View = when (key) {
    is WorkflowLayoutKey -> key.buildView(context, container)
    // A screen that provides its coordinator gets it bound to the view.
    is LayoutScreen ->
      LayoutInflater.from(context).inflate(key.screenLayout(), container, false)
          .also { view -> if (key is CoordinatorProvider) Coordinators.bind(view, key) }
    else -> throw IllegalArgumentException("$key names no view for layer $this")
  }

  private fun removeAndTearDown(view: View, keep: Array<out PathContext?>) {
    container.removeView(view)
    val pathContext = PathContext.get(view.context) ?: return
    pathContext.destroyNotIn(contextFactory, null, *keep.filterNotNull().toTypedArray())
  }

  override fun <T> `as`(type: Class<T>): T? = shownView?.let { if (type.isInstance(it)) type.cast(it) else null }

  override fun cleanUp() {
    shownView?.let { container.removeView(it) }
    shownView = null
    shownKey = null
  }

  override fun toString(): String =
    "ViewGroupLayer(${annotations.joinToString { it.simpleName }}, default=$isDefaultLayer)"

  companion object {
    /** Exposes nothing: the view group is always visible. */
    @JvmField val NULL_EXPOSER = Exposer { _, _, callback -> callback.onTraversalCompleted() }

    /** The annotations that send a key to a layer other than the default one. */
    private val LAYER_ANNOTATIONS = listOf(
        CardScreen::class.java, FullSheet::class.java, CardOverSheetScreen::class.java,
        DialogScreen::class.java, DialogCardScreen::class.java, WorkflowDialogScreen::class.java,
        Master::class.java, WorkflowMaster::class.java
    )

    /** The default layer: shows every key no layer annotation claims. */
    @JvmStatic fun defaultLayer(
      contextFactory: PathContextFactory,
      container: ViewGroup,
      exposer: Exposer
    ) = ViewGroupLayer(contextFactory, container, false, exposer, emptySet(), true, null)

    /** A layer for keys annotated [annotation]; [instant] swaps views without animation. */
    @JvmStatic fun withAnnotation(
      contextFactory: PathContextFactory,
      container: ViewGroup,
      instant: Boolean,
      exposer: Exposer,
      annotation: Class<out Annotation>
    ) = ViewGroupLayer(contextFactory, container, instant, exposer, setOf(annotation), false, null)
  }
}
