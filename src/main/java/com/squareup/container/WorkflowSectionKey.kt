/*
 * Defines a workflow layout key that places its screen in the section named by its ScreenHint. The
 * section is read once at construction, so a hint without a section makes construction fail on
 * every path, including reparent and parcel restore.
 */
package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.layer.InSection
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

/**
 * A [WorkflowLayoutKey] shown in the section named by its [ScreenHint].
 *
 * The hint must name a section; its spot defaults to [Spots.HERE].
 */
class WorkflowSectionKey(
  runnerServiceName: String,
  key: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  hint: ScreenHint,
  override val isPersistent: Boolean
) : WorkflowLayoutKey(runnerServiceName, key, screenKey, snapshot, hint), InSection {
  /**
   * Throws if hint.section is null; once cached, getSection never rereads the hint.
   */
  private val section: Class<*> = hint.section!!


  /**
   * The context is not consulted: the hint's spot wins, and Spots.HERE is used only when the hint
   * gives none.
   */
  override fun getSpot(context: Context): Spot = hint.spot ?: Spots.HERE

  override fun getSection(): Class<*> = section

  /**
   * Copies every field but the parent, so isPersistent and the section stay the same after
   * reparenting.
   */
  override fun reparent(newParent: ContainerTreeKey): WorkflowSectionKey =
    WorkflowSectionKey(runnerServiceName, newParent, screenKey, snapshot, hint, isPersistent)

  companion object {
    // Keys restored from a parcel are always persistent.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<WorkflowSectionKey> =
        object : ContainerTreeKey.PathCreator<WorkflowSectionKey>() {
          // Reads the same field order as the master key's creator; a null parent fails the cast,
          // and a null string, byte array or hint fails its !! check.
          override fun doCreateFromParcel(source: Parcel) =
              WorkflowSectionKey(
                  source.readString()!!,
                  source.readParcelable<Parcelable>(WorkflowTreeKey::class.java.classLoader) as ContainerTreeKey,
                  Screen.Key<Any, Any>(source.readString()!!, source.readString()!!),
                  Snapshot.of(ByteString.of(*source.createByteArray()!!)),
                  source.readParcelable<ScreenHint>(WorkflowTreeKey::class.java.classLoader)!!,
                  isPersistent = true
              )

          // Returns an array of the requested size with every slot null.
          override fun newArray(size: Int) = arrayOfNulls<WorkflowSectionKey>(size)
        } as Parcelable.Creator<WorkflowSectionKey>
  }
}
