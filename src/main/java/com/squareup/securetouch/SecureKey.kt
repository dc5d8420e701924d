package com.squareup.securetouch

/** The keys of the secure PIN keypad, as the reader knows them. */
enum class SecureKey {
  Zero,
  One,
  Two,
  Three,
  Four,
  Five,
  Six,
  Seven,
  Eight,
  Nine,
  Done,
  Cancel,
  Clear,
  Delete,
  /** Takes a place in the grid but is not a key. */
  EmptySpace
}
