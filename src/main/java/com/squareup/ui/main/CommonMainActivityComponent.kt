package com.squareup.ui.main

/** What every host's main activity component gives its screens. */
interface CommonMainActivityComponent
