package com.squareup.register.tutorial

import shadow.mortar.Scoped

/** A first-generation tutorial of the app, running in the main activity's scope. */
interface RegisterTutorial : Scoped
