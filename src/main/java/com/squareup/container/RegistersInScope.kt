package com.squareup.container

import shadow.mortar.MortarScope

/** A key that registers services in the mortar scope built for it. */
interface RegistersInScope {
  fun register(scope: MortarScope)
}
