package com.squareup.singlesignon

interface SingleSignOn {

  var sessionToken: String
  fun logEvent(message: String)
  fun hasSessionToken(): Boolean
  fun clearSessionToken()

  /** Stores nothing: the token always reads as empty and writes are ignored. */
  object NoSingleSignOn : SingleSignOn {

    override var sessionToken: String
      get() = ""
      set(sessionToken) {}
    override fun logEvent(message: String) {}
    // Stays false even after a token is assigned, because the setter discards it.
    override fun hasSessionToken(): Boolean = false
    override fun clearSessionToken() {}
  }
}
