/*
 * Describes one workflow screen run as a full sheet that may hide the status bar, with that choice
 * read from its screen hint. Like the other layout keys, reparent copies every field but the
 * parent, and the parcel creator restores the fields in a fixed order and marks the key
 * persistent.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.MayHideStatusBar
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

/**
 * Models a screen that can run in a [FullSheetContainer].
 */
@FullSheet class WorkflowFullSheetKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint,
  override val isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, key, screenKey, snapshot, hint), MayHideStatusBar {

  override fun reparent(newParent: ContainerTreeKey): WorkflowFullSheetKey {
    return WorkflowFullSheetKey(
        runnerServiceName, newParent, screenKey,
        snapshot, hint, isPersistent
    )
  }

  /**
   * The status bar choice comes only from the hint; this key adds no logic of its own.
   */
  override fun hideStatusBar() = hint.hideStatusBar

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WorkflowFullSheetKey> = object : ContainerTreeKey.PathCreator<WorkflowFullSheetKey>() {
      override fun newArray(i: Int): Array<WorkflowFullSheetKey?> {
        return arrayOfNulls(i)
      }

      override fun doCreateFromParcel(source: Parcel): WorkflowFullSheetKey {
        val runnerServiceName = source.readString()!!
        val key = source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey
        val screenName = source.readString()!!
        val screenKey = source.readString()!!
        // Only the screen name and key strings survive the parcel, so the rebuilt Screen.Key uses
        // Any for both type arguments.
        val screen = Screen.Key<Any, Any>(screenName, screenKey)
        val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
        val hint = source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!
        return WorkflowFullSheetKey(runnerServiceName, key, screen, snapshot, hint, true)
      }
    }
  }
}
