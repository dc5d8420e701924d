package com.squareup.tmn

/** The kind of e-money (TMN) transaction the reader is asked to run. */
enum class TmnTransactionType {
  Payment,
  Refund,
  CheckBalance,
  Test,
  /** Resolving a transaction whose outcome is unknown ("miryo"). */
  Miryo
}
