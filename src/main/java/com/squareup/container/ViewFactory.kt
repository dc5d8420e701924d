package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

/** A factory to build the appropriate view for a [ContainerTreeKey]. */
interface ViewFactory {
  /**
   * Tells whether this factory can build a dialog or a view for the given key.
   */
  fun canRender(key: Any): Boolean

  /**
   * The dialog comes back as a Single, so it need not be ready immediately.
   */
  fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog>

  fun viewForKey(
    key: Any,
    contextForNewView: Context,
    containerView: ViewGroup
  ): View
}
