/*
 * Describes one workflow screen shown as a card over a sheet, otherwise behaving like the other
 * WorkflowLayoutKey subclasses. Reparenting copies every field but the parent, and restoring from
 * a parcel reads the same field order as the card and body keys and always yields a persistent
 * key.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.CardOverSheetScreen
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

@CardOverSheetScreen class WorkflowCardOverSheetKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint,
  override val isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, key, screenKey, snapshot, hint) {
  /**
   * Builds a fresh key with newParent in place of the current parent; screen key, snapshot, hint
   * and persistence pass through unchanged.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowCardOverSheetKey {
    return WorkflowCardOverSheetKey(
        runnerServiceName, newParent, screenKey,
        snapshot, hint, isPersistent
    )
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WorkflowCardOverSheetKey> = object : ContainerTreeKey.PathCreator<WorkflowCardOverSheetKey>() {
      override fun newArray(i: Int): Array<WorkflowCardOverSheetKey?> {
        return arrayOfNulls(i)
      }

      override fun doCreateFromParcel(source: Parcel): WorkflowCardOverSheetKey {
        val runnerServiceName = source.readString()!!
        val key = source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey
        val screenName = source.readString()!!
        val screenKey = source.readString()!!
        val screen = Screen.Key<Any, Any>(screenName, screenKey)
        val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
        // The hint is required; a parcel without one fails the non-null assertion.
        val hint = source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!
        return WorkflowCardOverSheetKey(runnerServiceName, key, screen, snapshot, hint, true)
      }
    }
  }
}
