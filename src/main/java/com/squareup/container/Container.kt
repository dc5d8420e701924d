/*
 * Turns a parcel-reading lambda into a Parcelable.Creator for container keys.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable

/**
 * Creates a [ContainerTreeKey.PathCreator].
 */
inline fun <reified T : ContainerTreeKey> pathCreator(
  crossinline creator: (source: Parcel) -> T
): Parcelable.Creator<T> {
  return object : ContainerTreeKey.PathCreator<T>() {
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
    /**
     * Parcel decoding is left entirely to the supplied lambda.
     */
    override fun doCreateFromParcel(source: Parcel) = creator(source)
  }
}
