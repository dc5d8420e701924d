package com.squareup.dipper.events

/** A Bluetooth ACL (link level) connection event. */
abstract class AclEvent
