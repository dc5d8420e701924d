package com.squareup.ui.main

import shadow.mortar.Scoped

/** Follows the card readers' state while the main activity's scope lives. */
interface ReaderStatusMonitor : Scoped
