package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single
import kotlin.reflect.jvm.jvmName

/**
 * Builds views for [WorkflowLayoutKey]s and dialogs for [WorkflowDialogKey]s.
 *
 * Throws [IllegalArgumentException] when asked for a view of a key that is not a
 * [WorkflowLayoutKey].
 */
class WorkflowRunnerViewFactory : ViewFactory {
  /**
   * Accepts dialog keys too; those are built through dialogForKey, while viewForKey rejects them.
   */
  override fun canRender(key: Any): Boolean = key is WorkflowTreeKey

  override fun viewForKey(
    key: Any,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View {
    return if (key !is WorkflowLayoutKey) {
      throw IllegalArgumentException(
          "Expected a ${WorkflowLayoutKey::class.simpleName}, " +
              "got a ${key::class.jvmName}")
    } else {
      key.buildView(contextForNewView, containerView)
    }
  }

  /**
   * Throws ClassCastException when the key is not a WorkflowDialogKey.
   */
  override fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog> = (key as WorkflowDialogKey).buildDialog(contextForNewDialog)
}
