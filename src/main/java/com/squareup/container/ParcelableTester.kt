/*
 * Debug-only check that a Parcelable survives a round trip through a Parcel. When written, the
 * wrapper stores the value's toString record and then two copies of the value. CREATOR reads them
 * back in that order and keeps the second copy. Any exception on either side becomes an
 * AssertionError that names the record. assertParcelable runs this round trip through a fresh
 * Parcel and remembers each class and hash code it has already checked.
 */
package com.squareup.container

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a [Parcelable] [TreeKey] to ensure the argued object is parcelable.
 * Do not use this in release code.  Ever.  This will fail an assertion when
 * writing to or reading from a parcel, if the wrapped value cannot be properly copied.
 */
internal class ParcelableTester(val tested: Parcelable) : ContainerTreeKey(), Parcelable {

  /**
   * Construction throws IllegalStateException outside debug builds, and this includes CREATOR
   * rebuilding an instance from a parcel.
   */
  init {
    check(BuildConfig.DEBUG) { "For use only in dev builds." }
  }

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    val record = tested.toString()
    try {
      super.doWriteToParcel(parcel, flags)
      parcel.writeString(record)
      parcel.writeParcelable(tested, flags)
      parcel.writeParcelable(tested, flags)
    } catch (e: Exception) {
      // record is taken before the try, so the message still names the value when writing fails
      // partway.
      throw AssertionError("Failed to write parcelable: $record", e)
    }
  }

  companion object {
    @JvmField @Suppress("ConstantLocale", "EffectivelyPrivate") val CREATOR = object : PathCreator<ParcelableTester>() {
      override fun doCreateFromParcel(source: Parcel): ParcelableTester {
        val record = source.readString()
        try {
          // Reads and discards the first of the two copies written in doWriteToParcel.
          source.readParcelable<Parcelable>(ParcelableTester::class.java.classLoader)
          val key = source.readParcelable<Parcelable>(
              ParcelableTester::class.java.classLoader
          )!!
          return ParcelableTester(key)
        } catch (e: Exception) {
          throw AssertionError("Failed to read parcelable: $record", e)
        }
      }

      override fun newArray(size: Int): Array<ParcelableTester?> {
        return arrayOfNulls<ParcelableTester>(size)
      }
    }

    private val testedRecords = mutableSetOf<TestRecord>()

    /**
     * Equality is by class and hashCode, so two different objects of one class with equal hashes
     * count as already tested.
     */
    private data class TestRecord internal constructor(val type: Class<*>, val hash: Int) {
      internal constructor(subject: Parcelable) : this(subject.javaClass, subject.hashCode())
    }

    private fun assertParcelable(parcelable: Parcelable) {
      TestRecord(parcelable)
          .takeUnless(testedRecords::contains) ?: return
      val key = ParcelableTester(parcelable)

      val parcel = Parcel.obtain()
      key.writeToParcel(parcel, 0)
      // Rewinds to the start so CREATOR reads back exactly what was just written.
      parcel.setDataPosition(0)
      val clone = CREATOR.createFromParcel(parcel)

      check(parcelable.javaClass.isInstance(clone.tested)) {
        "Expected copy of $parcelable, found ${clone.tested}."
      }

      parcel.recycle()

      testedRecords.add(TestRecord(parcelable))
    }

    private fun ContainerTreeKey.isNotParcelable() = this !is Parcelable

    /**
     * Does nothing in this build: it neither checks the screen nor throws.
     */
    @JvmStatic fun assertScreenCanBeParceled(screen: ContainerTreeKey) {
      // No-op in this build.
    }
  }
}
