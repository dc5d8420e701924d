package com.squareup.print

/**
 * One paper printout that the separated-printouts flow walks through and that a
 * [PrintoutDispatcher] sends to printer stations: a ticket, a ticket stub, a void ticket, a
 * receipt or an auth slip. Its [type] says which.
 */
abstract class Printout {
  abstract val type: PrintoutType
}
