package com.squareup.ui.main

import shadow.mortar.Scoped

/**
 * Watches the main container's top screen while the main activity's scope lives, and moves away
 * from a screen that may no longer show.
 */
interface TopScreenChecker : Scoped
