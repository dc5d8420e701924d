/*
 * Shows one dialog for the topmost key its annotation marks, tracking that key, the dialog, its
 * context and the pending creation. dispatchLayer compares the wanted key with the shown one; when
 * they differ, dismiss tears down the old state before create builds the new dialog
 * asynchronously, so the dialog appears only when creation emits, after the traversal callback has
 * run. cleanUp goes through the same dismiss, keeping no contexts.
 */
package com.squareup.container.layer

import android.app.Dialog
import android.content.Context
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowDialogKey
import io.reactivex.disposables.Disposable
import shadow.com.squareup.workflow.DialogFactory
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.TraversalCallback
import shadow.flow.path.PathContext
import shadow.flow.path.PathContextFactory

/**
 * A layer that shows the topmost key annotated [annotation] as a dialog, made by the factory
 * the annotation names (or, for workflow dialogs, by the key's runner). The dialog is dismissed
 * when the key leaves the destination.
 */
class DialogLayer(
  private val contextFactory: PathContextFactory,
  private val annotation: Class<out Annotation>
) : ContainerLayer {
  private var shownKey: ContainerTreeKey? = null
  private var dialog: Dialog? = null
  private var context: Context? = null
  private var pending: Disposable? = null

  /**
   * Stays false from dispatch until create emits, even though shownKey and context are already
   * set.
   */
  override val isShowing: Boolean get() = dialog != null
  override val visibleContext: Context? get() = context

  override fun isDefault() = false

  override fun owns(key: ContainerTreeKey) = key.javaClass.isAnnotationPresent(annotation)

  /**
   * Scans from the top and takes the first owned key, so dialog keys lower in the history are not
   * shown.
   */
  override fun findTopmostScreenToShow(history: History): ContainerTreeKey? =
    history.framesFromTop<Any>().filterIsInstance<ContainerTreeKey>().firstOrNull { owns(it) }

  override fun dispatchLayer(
    traversal: Traversal,
    callback: TraversalCallback,
    vararg otherVisibleContexts: PathContext?
  ) {
    val next = findTopmostScreenToShow(traversal.destination)
    // When equals matches the shown key, the current dialog is left untouched.
    if (next == shownKey) {
      callback.onTraversalCompleted()
      return
    }
    dismiss(otherVisibleContexts)
    if (next == null) {
      callback.onTraversalCompleted()
      return
    }
    // The dialog's context is a child of the activity's (the parent of every layer's context).
    val parent = (otherVisibleContexts.firstOrNull { it != null }?.baseContext)
        ?: throw IllegalStateException("No context to show $next in")
    val dialogContext = contextFactory.setUpContext(next, parent)
    shownKey = next
    context = dialogContext
    // Kept so that dismiss can dispose a creation that hasn't emitted yet.
    pending = create(next, dialogContext).subscribe { created ->
      dialog = created
      created.show()
    }
    callback.onTraversalCompleted()
  }

  @Suppress("UNCHECKED_CAST")
  private fun create(key: ContainerTreeKey, context: Context) =
    if (key is WorkflowDialogKey) {
      key.buildDialog(context).map { it as Dialog }
    } else {
      // Reads this layer's own annotation; newInstance needs an accessible no-argument constructor
      // on the factory.
      val factoryClass = when (val a = key.javaClass.getAnnotation(annotation)) {
        is DialogScreen -> a.value.java
        is DialogCardScreen -> a.value.java
        else -> throw IllegalArgumentException("$key names no dialog factory")
      }
      (factoryClass.newInstance() as DialogFactory).create(context).map { it as Dialog }
    }

  private fun dismiss(keep: Array<out PathContext?>) {
    // Disposed first, so a dialog still being created is not shown after the layer has moved on.
    pending?.dispose()
    pending = null
    dialog?.dismiss()
    dialog = null
    // Destroys the dialog's path context, except those still visible in other layers.
    context?.let { PathContext.get(it) }
        ?.destroyNotIn(contextFactory, null, *keep.filterNotNull().toTypedArray())
    context = null
    shownKey = null
  }

  override fun <T> `as`(type: Class<T>): T? = null

  override fun cleanUp() {
    dismiss(emptyArray())
  }
}
