/*
 * Kotlin extensions that turn blank text or empty collections into null, drop null or blank parts,
 * and join text while keeping its spans.
 */
package com.squareup.util

fun CharSequence?.nullIfBlank(): CharSequence? = if (this == null || isBlank()) null else this

fun String?.nullIfBlank(): String? = if (this == null || isBlank()) null else this

/**
 * The type parameter keeps the caller's own collection type in the result.
 */
fun <T : Collection<*>> T?.nullIfEmpty(): T? = if (this == null || isEmpty()) null else this

fun Iterable<CharSequence?>.filterNotNullOrBlank(): List<CharSequence> =
  filterNotNull().filter { it.isNotBlank() }

/** Joins the parts with [separator], keeping any spans they carry. */
fun Iterable<CharSequence>.joinToCharSequence(separator: CharSequence): CharSequence {
  // SpannableStringBuilder keeps the spans of each appended part, which plain string joining would
  // lose.
  val builder = android.text.SpannableStringBuilder()
  // The separator goes before every part but the first, so [a, b] gives a, separator, b; an empty
  // input gives empty text.
  forEachIndexed { index, part ->
    if (index > 0) builder.append(separator)
    builder.append(part)
  }
  return builder
}
