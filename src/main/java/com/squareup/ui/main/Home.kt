package com.squareup.ui.main

import shadow.flow.History

/** Whether this [Home] contains the  [key]. */
fun Home.contains(
  key: Any,
  currentHistory: History?
): Boolean {
  return getHomeScreens(currentHistory).contains(key)
}

/**
 * Compares home.getHomeScreens() to an actual history, from the bottom up, to see if the home
 * screens are a prefix of it.
 */
fun Home.isPrefixOf(other: History): Boolean {
  val homeScreens = getHomeScreens(other)
  // A history shorter than home cannot contain it, and zip would silently truncate to the shorter
  // list.
  if (homeScreens.size > other.size()) return false

  // Compares only as many frames as home has, bottom first.
  return homeScreens.zip(other.framesFromBottom<Any>()).all { (left, right) -> left == right }
}

fun Home.buildUpon(currentHistory: History?): History.Builder {
  return History.emptyBuilder().addAll(getHomeScreens(currentHistory))
}

fun Home.getHomeHistory(currentHistory: History?): History = buildUpon(currentHistory).build()
