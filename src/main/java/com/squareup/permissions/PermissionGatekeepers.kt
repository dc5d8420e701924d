package com.squareup.permissions

import io.reactivex.Single

/**
 * Asks for [permission] the way [PermissionGatekeeper.runWhenAccessGranted] does (a passcode
 * prompt when needed) and emits whether it was granted: true on success, false on failure.
 */
fun PermissionGatekeeper.seekPermission(permission: Permission): Single<Boolean> =
  Single.create { emitter ->
    runWhenAccessGranted(permission, object : PermissionGatekeeper.When() {
      override fun success() {
        emitter.onSuccess(true)
      }

      override fun failure() {
        emitter.onSuccess(false)
      }
    })
  }
