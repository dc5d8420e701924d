/*
 * Defines a workflow layout key for the WorkflowMaster layer that adds a persistence flag to the
 * inherited runner name, parent, screen key, snapshot and hint. reparent copies the key under a
 * new parent, and CREATOR rebuilds one from a parcel.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.WorkflowMaster
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

/**
 * A [WorkflowLayoutKey] shown in the [WorkflowMaster] layer.
 */
@WorkflowMaster
class WorkflowMasterKey(
    runnerServiceName: String,
    key: ContainerTreeKey?,
    screenKey: Screen.Key<*, *>,
    snapshot: Snapshot,
    hint: ScreenHint,
    override val isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, key, screenKey, snapshot, hint) {

  /**
   * Returns a new key instead of changing this one; every field except the parent, including
   * isPersistent, is carried over.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowMasterKey =
    WorkflowMasterKey(runnerServiceName, newParent, screenKey, snapshot, hint, isPersistent)

  companion object {
    // Keys restored from a parcel are always persistent.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowMasterKey> =
        object : ContainerTreeKey.PathCreator<WorkflowMasterKey>() {
          // Fields are read as runner service name, parent, the two screen key strings, snapshot
          // bytes, then hint, so they must match the order they were written. A null value fails a
          // !! check or the parent cast instead of producing a key.
          override fun doCreateFromParcel(source: Parcel) =
              WorkflowMasterKey(
                  source.readString()!!,
                  source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey,
                  Screen.Key<Any, Any>(source.readString()!!, source.readString()!!),
                  Snapshot.of(ByteString.of(*source.createByteArray()!!)),
                  source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!,
                  isPersistent = true
              )

          override fun newArray(size: Int) =
            arrayOfNulls<WorkflowMasterKey>(size)
        } as Parcelable.Creator<WorkflowMasterKey>
  }
}
