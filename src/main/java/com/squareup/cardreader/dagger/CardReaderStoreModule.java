package com.squareup.cardreader.dagger;

import android.content.SharedPreferences;

import com.squareup.cardreader.SavedCardReader;
import com.squareup.settings.GsonLocalSetting;
import com.squareup.settings.LocalSetting;

import dagger.Provides;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import shadow.com.google.gson.Gson;
import shadow.com.google.gson.reflect.TypeToken;

/** The app's bindings for the store of known card readers. */
@dagger.Module
public abstract class CardReaderStoreModule {
  /** The paired wireless readers by MAC address, in the device preferences as JSON. */
  @Provides static LocalSetting<LinkedHashMap<String, SavedCardReader>> provideSavedCardReaders(
      SharedPreferences preferences, Gson gson) {
    Type type = new TypeToken<LinkedHashMap<String, SavedCardReader>>() {
    }.getType();
    return GsonLocalSetting.forType(preferences, "saved-card-readers", gson, type);
  }
}
