/*
 * An abstract parcelable container key that binds a workflow screen key and its saved snapshot to
 * a parent key, and copies orientation, soft input and analytics values from a ScreenHint at
 * construction. A missing parent is detected only when parentKey is read. Saving appends its
 * fields after the superclass's own, and the companion's creator reads them back in the same order
 * and passes them to a subclass constructor reference.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.util.getHumanClassName
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.okio.ByteString

abstract class WorkflowTreeKey protected constructor(
  @JvmField val runnerServiceName: String,
  key: ContainerTreeKey?,
  @JvmField val screenKey: Screen.Key<*, *>,
  internal var _snapshot: Snapshot,
  val hint: ScreenHint
) : ContainerTreeKey(), LocksOrientation, HasSoftInputModeForPhone, MaybePersistent, Parcelable {

  final override val orientationForPhone = hint.phoneOrientation
  final override val orientationForTablet = hint.tabletOrientation
  final override val softInputMode = hint.phoneSoftInputMode
  val analyticsName = hint.analyticsName

  val snapshot: Snapshot
    get() = _snapshot

  /**
   * A null key is replaced by the NoParent marker, so parentKey detects a missing parent by
   * identity comparison rather than a null check.
   */
  private val parent = key ?: NoParent

  override val parentKey: ContainerTreeKey
    get() = if (parent === NoParent) {
      throw IllegalStateException(
          "No parent key set for screenKey $screenKey. Either call " +
              "reparent(), or register ${SimpleWorkflowRunner::class.simpleName} " +
              "below the root scope."
      )
    } else parent

  override val name: String
    get() {
      // With no parent this still uses NoParent's name instead of throwing. Example: class part X,
      // parent name P, type T and value v give X-P/T(v), while an empty value gives X-P/T.
      var name = getHumanClassName(this) + "-" + parent.name
      name += "/" + screenKey.typeName
      if (screenKey.value.isNotEmpty()) {
        name += "(" + screenKey.value + ")"
      }
      return name
    }

  @Deprecated("Don't play crafty scoping games. RF-1301")
  abstract fun reparent(newParent: ContainerTreeKey): WorkflowTreeKey

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Throws IllegalStateException before the superclass or any field is written, so a
    // non-persistent key leaves nothing of its own in the parcel.
    check(isPersistent) { "LayeredScreen must be marked as persistent in order to save." }
    super.doWriteToParcel(parcel, flags)
    parcel.writeString(runnerServiceName)
    // Field order here must match doCreateFromParcel. A key with no parent throws here through
    // parentKey.
    parcel.writeParcelable(parentKey, flags)
    parcel.writeString(screenKey.typeName)
    parcel.writeString(screenKey.value)
    parcel.writeByteArray(snapshot.bytes().toByteArray())
    parcel.writeParcelable(hint, flags)
  }

  companion object {
    @JvmStatic
    protected fun <T: WorkflowTreeKey> creator(
      constructorReference: (
        runnerServiceName: String,
        parent: ContainerTreeKey,
        screenKey: Screen.Key<*, *>,
        snapshot: Snapshot,
        hint: ScreenHint,
        ignored: Boolean
      ) -> T
    ): Parcelable.Creator<T> {
      // The creator is built for ContainerTreeKey, and the cast to Parcelable.Creator<T> holds
      // only because each object it returns comes from constructorReference, which yields T.
      @Suppress("UNCHECKED_CAST")
      return object : PathCreator<ContainerTreeKey>() {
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
          val hint = source.readParcelable<ScreenHint>(classLoader)!!
          return constructorReference(
              runnerServiceName, parent, screenKey, snapshot, hint, true
          )
        }
      } as Parcelable.Creator<T>
    }
  }
}
