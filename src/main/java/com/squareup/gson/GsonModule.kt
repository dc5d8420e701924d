/*
 * Supplies the Dagger graph with the WireGson-qualified Gson built by WireGsonProvider.
 */
package com.squareup.gson

import dagger.Module
import dagger.Provides
import shadow.com.google.gson.Gson

@Module object GsonModule {
  @Provides @WireGson @JvmStatic fun provideWireGson(): Gson = WireGsonProvider.gson()
}
