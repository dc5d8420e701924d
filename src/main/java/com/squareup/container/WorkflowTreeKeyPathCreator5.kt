/*
 * Rebuilds a WorkflowTreeKey from a parcel by reading the fields that
 * WorkflowTreeKey.doWriteToParcel writes, in that order, and handing them to the supplied
 * constructor reference with true as the final argument.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

internal class WorkflowTreeKeyPathCreator5(val constructorReference: (runnerServiceName: String, parent: ContainerTreeKey, screenKey: Screen.Key<*, *>, snapshot: Snapshot, hint: ScreenHint, ignored: Boolean) -> WorkflowTreeKey) : ContainerTreeKey.PathCreator<ContainerTreeKey>() {
  override fun newArray(size: Int): Array<ContainerTreeKey?> {
    return arrayOfNulls(size)
  }

  override fun doCreateFromParcel(source: Parcel): ContainerTreeKey {
    val runnerServiceName = source.readString()!!
    val classLoader = WorkflowTreeKey::class.java.classLoader
    val parent = source.readParcelable<Parcelable>(classLoader) as ContainerTreeKey
    val screenTypename = source.readString()!!
    val screenKeyName = source.readString()!!
    val screenKey = Screen.Key<Any, Any>(screenTypename, screenKeyName)
    val snapshot = Snapshot.of(ByteString.of(*source.createByteArray()!!))
    // The hint is read last, matching its position in the writer, and a null hint throws
    // NullPointerException.
    val hint = source.readParcelable<ScreenHint>(classLoader)!!
    return constructorReference(
        runnerServiceName, parent, screenKey, snapshot, hint, true
    )
  }
}
