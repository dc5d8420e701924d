package com.squareup.container

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import shadow.flow.path.Path
import shadow.mortar.MortarScope

/**
 * A screen key of the container's history. Keys form a tree through [parentKey]: each key's mortar
 * scope is built as a child of its parent key's scope, and the key itself is a service of the
 * scope it builds, so runners find their key with [get].
 */
abstract class ContainerTreeKey : Path(), Parcelable {

  /** The key this one is nested in, or null at the top of the tree. */
  open val parentKey: Any?
    get() = null

  /** Unique within a history: the class name, under the parent's name. */
  open val name: String
    get() {
      val parent = parentKey
      val own = javaClass.name
      return if (parent is ContainerTreeKey) parent.name + "/" + own else own
    }

  /** True when this key, or any key it is nested in, is an instance of [type]. */
  fun isInScopeOf(type: Class<*>): Boolean {
    var key: Any? = this
    while (key != null) {
      if (type.isInstance(key)) return true
      key = (key as? ContainerTreeKey)?.parentKey
    }
    return false
  }

  /** This key and the keys it is nested in, from this one up to the root. */
  fun elements(): List<Any> {
    val elements = mutableListOf<Any>()
    var key: Any? = this
    while (key != null) {
      elements.add(key)
      key = (key as? ContainerTreeKey)?.parentKey
    }
    return elements
  }

  /** True when this key or one of its parents says it must not be saved. */
  fun anyElementsNotPersistent(): Boolean =
    elements().any { it is MaybePersistent && !it.isPersistent }

  /** A child of [parentScope] named [name], holding this key as a service. */
  open fun buildScope(parentScope: MortarScope): MortarScope.Builder =
    parentScope.buildChild().withService(SERVICE_NAME, this)

  override fun describeContents(): Int = 0

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    doWriteToParcel(dest, flags)
  }

  /** Writes the fields that this key's [PathCreator] reads back; singletons write nothing. */
  protected open fun doWriteToParcel(parcel: Parcel, flags: Int) {
  }

  override fun toString(): String = name

  /** Rebuilds keys from parcels; a key class's CREATOR. */
  abstract class PathCreator<T : ContainerTreeKey> : Parcelable.Creator<T> {
    final override fun createFromParcel(source: Parcel): T = doCreateFromParcel(source)

    protected abstract fun doCreateFromParcel(source: Parcel): T

    /** Reads a key from a parcel. */
    interface ParcelFunc<T> {
      fun invoke(parcel: Parcel): T
    }

    companion object {
      /** A creator that hands back [instance] for every parcel (the key writes nothing). */
      @JvmStatic fun <T : ContainerTreeKey> forSingleton(instance: T): PathCreator<T> =
        object : PathCreator<T>() {
          override fun doCreateFromParcel(source: Parcel): T = instance

          @Suppress("UNCHECKED_CAST")
          override fun newArray(size: Int): Array<T?> =
            java.lang.reflect.Array.newInstance(instance.javaClass, size) as Array<T?>
        }

      /** A creator that reads each key with [func]. */
      @JvmStatic fun <T : ContainerTreeKey> fromParcel(func: ParcelFunc<T>): PathCreator<T> =
        object : PathCreator<T>() {
          override fun doCreateFromParcel(source: Parcel): T = func.invoke(source)

          @Suppress("UNCHECKED_CAST")
          override fun newArray(size: Int): Array<T?> =
            arrayOfNulls<ContainerTreeKey>(size) as Array<T?>
        }
    }
  }

  companion object {
    /** The service name under which a key's own scope holds the key. */
    @JvmField val SERVICE_NAME: String = ContainerTreeKey::class.java.name

    /** The key whose scope [scope] is, or whose scope [scope] is nested in. */
    @JvmStatic fun <T : ContainerTreeKey> get(scope: MortarScope): T = scope.getService(SERVICE_NAME)

    /** The key of the scope of [context]. */
    @JvmStatic fun <T : ContainerTreeKey> get(context: Context): T =
      get(MortarScope.getScope(context))
  }
}
