package com.squareup.ui.login

/**
 * Wraps a secret value, such as a password, so that [toString] does not reveal it.
 */
class SecretString(val secretValue: String) {
  /**
   * An empty value prints as an empty string; any other value prints as a fixed mask.
   */
  override fun toString(): String = if (secretValue.isEmpty()) "" else "<secret string>"

  override fun equals(other: Any?): Boolean {
    return this === other || other is SecretString && secretValue == other.secretValue
  }

  /**
   * Hashes the wrapped value, consistent with equals.
   */
  override fun hashCode(): Int = secretValue.hashCode()

  companion object {
    val EMPTY = "".toSecretString()
  }
}
