/*
 * Describes one workflow screen shown as a body layout, taking its spot and its hideMaster flag
 * from the screen hint. New instances come from reparent, which keeps every field but the parent,
 * or from the parcel creator, which reads the fields back in order and marks the result
 * persistent.
 */
package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.HidesMaster
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

class WorkflowBodyKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint,
  override val isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, key, screenKey, snapshot, hint), HasSpot, HidesMaster {
  override val hideMaster = hint.hideMaster

  public override fun getSpot(context: Context): Spot {
    // A null hint spot falls back to Spots.HERE, overriding the right-side default that
    // WorkflowLayoutKey would give.
    return hint.spot ?: Spots.HERE
  }

  override fun reparent(newParent: ContainerTreeKey): WorkflowBodyKey {
    return WorkflowBodyKey(
        runnerServiceName, newParent, screenKey,
        snapshot, hint, isPersistent
    )
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WorkflowBodyKey> = object : ContainerTreeKey.PathCreator<WorkflowBodyKey>() {
      override fun newArray(i: Int): Array<WorkflowBodyKey?> {
        return arrayOfNulls(i)
      }

      override fun doCreateFromParcel(source: Parcel): WorkflowBodyKey {
        // Fields are read in a fixed order: runner name, parent key, screen name, screen key,
        // snapshot bytes, hint; a read out of step misreads everything after it.
        val runnerServiceName = source.readString()!!
        val key = source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey
        val screenName = source.readString()!!
        val screenKey = source.readString()!!
        val screen = Screen.Key<Any, Any>(screenName, screenKey)
        val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
        val hint = source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!
        // Restored keys are always persistent, whatever flag they had before.
        return WorkflowBodyKey(runnerServiceName, key, screen, snapshot, hint, true)
      }
    }
  }
}
