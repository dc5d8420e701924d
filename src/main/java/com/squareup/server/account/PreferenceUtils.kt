package com.squareup.server.account

import com.squareup.server.account.protos.Preferences
import com.squareup.server.account.protos.PreferencesRequest
import java.lang.reflect.Modifier

/**
 * [prefs] with every field that [request] sets written over it: a request names the preferences to
 * change and leaves the others null. The two messages share their field names, so each set field
 * of the request goes to the builder method of the same name; a request field the preferences do
 * not have is skipped.
 */
fun overlayPreferences(
  prefs: Preferences,
  request: PreferencesRequest
): Preferences {
  val builder = prefs.newBuilder()
  for (field in PreferencesRequest::class.java.fields) {
    if (Modifier.isStatic(field.modifiers)) continue
    val value = field.get(request) ?: continue
    val setter = Preferences.Builder::class.java.methods.firstOrNull {
      it.name == field.name && it.parameterTypes.size == 1 &&
          it.parameterTypes[0].isAssignableFrom(field.type)
    } ?: continue
    setter.invoke(builder, value)
  }
  return builder.build()
}
