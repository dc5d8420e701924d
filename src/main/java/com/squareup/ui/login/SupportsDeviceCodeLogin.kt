package com.squareup.ui.login

/** Whether this build lets a user sign in with a device code instead of an email and password. */
class SupportsDeviceCodeLogin(val enabled: Boolean)
