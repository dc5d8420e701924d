package com.squareup.ui.main

import com.squareup.checkout.DiningOption

/** The merchant's dining options, kept in memory; posts [Update] when they change. */
interface DiningOptionCache {
  /** The dining option a new cart starts with, or null when the merchant has none. */
  fun getDefaultDiningOption(): DiningOption?

  /** Posted on the event bus after the dining options changed. */
  class Update
}
