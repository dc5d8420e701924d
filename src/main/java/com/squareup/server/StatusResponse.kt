package com.squareup.server

/**
 * A response whose body carries a `status` message with a `success` flag (the rolodex and other
 * client APIs): the body is accepted only when that flag is true.
 */
class StatusResponse<T>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean {
    val status = field(response, "status") ?: return false
    return field(status, "success") == true
  }

  private fun field(target: Any?, name: String): Any? {
    if (target == null) return null
    return try {
      target.javaClass.getField(name).get(target)
    } catch (e: NoSuchFieldException) {
      null
    }
  }
}
