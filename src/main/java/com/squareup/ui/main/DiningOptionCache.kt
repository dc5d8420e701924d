package com.squareup.ui.main

import com.squareup.checkout.DiningOption
import javax.inject.Inject

/** The merchant's dining options, kept in memory; posts [Update] when they change. */
interface DiningOptionCache {
  /** The dining option a new cart starts with, or null when the merchant has none. */
  fun getDefaultDiningOption(): DiningOption?

  /** Posted on the event bus after the dining options changed. */
  class Update

  /** Nothing in this build loads the catalog's dining options, so a cart starts with none. */
  class NoDiningOptions @Inject constructor() : DiningOptionCache {
    override fun getDefaultDiningOption(): DiningOption? = null
  }
}
