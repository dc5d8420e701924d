package com.squareup.settings

import android.content.SharedPreferences
import com.f2prateek.rx.preferences.Preference.Adapter as RxPreferenceAdapter
import com.f2prateek.rx.preferences2.Preference.Converter as RxPreferenceConverter

/**
 * Converter usable both as a legacy rx-preferences [RxPreferenceAdapter] and as an
 * rx-preferences2 [RxPreferenceConverter]. Values are stored as serialized strings.
 */
interface BackwardsCompatiblePreferenceConverter<T> :
    RxPreferenceAdapter<T>, RxPreferenceConverter<T> {
  override fun get(
    key: String,
    preferences: SharedPreferences
  ): T? {
    // A missing key yields null without calling deserialize; any stored string is passed to
    // deserialize as is.
    val string = preferences.getString(key, null)
    return string?.let(::deserialize)
  }

  override fun set(
    key: String,
    value: T,
    editor: SharedPreferences.Editor
  ) {
    // Every value is stored as a string, whatever T is.
    editor.putString(key, serialize(value))
  }
}
