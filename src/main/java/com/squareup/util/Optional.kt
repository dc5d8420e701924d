package com.squareup.util

/** A value that may be absent; unlike null it can travel through Rx streams. */
sealed class Optional<out T> {
  abstract val isPresent: Boolean

  /** The value; throws NoSuchElementException when absent. */
  abstract val value: T

  /** The value, or null when absent. */
  val valueOrNull: T? get() = if (this is Present) value else null

  /** The value passed through [mapper] when present; absent otherwise. */
  fun <R> map(mapper: (T) -> R): Optional<R> = if (this is Present) Present(mapper(value)) else Absent

  /** This when present and [predicate] holds for the value; absent otherwise. */
  fun filter(predicate: (T) -> Boolean): Optional<T> =
    if (this is Present && predicate(value)) this else Absent

  data class Present<out T>(override val value: T) : Optional<T>() {
    override val isPresent: Boolean get() = true
  }

  object Absent : Optional<Nothing>() {
    override val isPresent: Boolean get() = false
    override val value: Nothing get() = throw NoSuchElementException("No value present")
    override fun toString() = "Absent"
  }

  companion object {
    @JvmStatic fun <T> empty(): Optional<T> = Absent

    @JvmStatic fun <T> of(value: T): Optional<T> = Present(value)

    @JvmStatic fun <T> ofNullable(value: T?): Optional<T> =
      if (value == null) Absent else Present(value)
  }
}
