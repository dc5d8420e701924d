package com.squareup.gson

import shadow.com.google.gson.Gson

/** The plain [Gson] the tree shares; made on first use. */
object GsonProvider {
  private val gson: Gson by lazy { Gson() }

  @JvmStatic fun gson(): Gson = gson
}
