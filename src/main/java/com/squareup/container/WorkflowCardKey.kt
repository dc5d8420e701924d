/*
 * Describes one workflow screen shown as a card, with spot and view building inherited from
 * WorkflowLayoutKey. New instances come from reparent, which copies every field but the parent, or
 * from the parcel creator, which rebuilds the key from a parcel.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.CardScreen
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

/**
 * Models one screen in a workflow, where [screenKey] is that
 * screen's type and [snapshot] is its serialized working
 * memory.
 */
@CardScreen class WorkflowCardKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint,
  override val isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, key, screenKey, snapshot, hint) {

  /**
   * isPersistent is carried over as is, unlike a parcel restore, which forces it to true.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowCardKey {
    return WorkflowCardKey(
        runnerServiceName, newParent, screenKey,
        snapshot, hint, isPersistent
    )
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WorkflowCardKey> = object : ContainerTreeKey.PathCreator<WorkflowCardKey>() {
      override fun newArray(i: Int): Array<WorkflowCardKey?> {
        return arrayOfNulls(i)
      }

      override fun doCreateFromParcel(source: Parcel): WorkflowCardKey {
        val runnerServiceName = source.readString()!!
        val key = source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey
        val screenName = source.readString()!!
        val screenKey = source.readString()!!
        // The parcel carries only the screen name and key strings, so the rebuilt Screen.Key uses
        // Any for both type arguments.
        val screen = Screen.Key<Any, Any>(screenName, screenKey)
        // The snapshot bytes are spread into a new ByteString; a missing array fails the non-null
        // assertion.
        val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
        val hint = source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!
        return WorkflowCardKey(runnerServiceName, key, screen, snapshot, hint, true)
      }
    }
  }
}
