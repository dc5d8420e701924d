/*
 * Converts preference values to and from JSON with Gson, serving as an adapter for the first rx
 * preferences library and as a converter for the preferences2 one. Values are stored as strings
 * under the given key, and the Type field carries the full generic type so parameterised
 * collections deserialize with their element types.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;

import java.lang.reflect.Type;

import shadow.com.google.gson.Gson;

/**
 * Implements {@link com.f2prateek.rx.preferences.Preference.Adapter Preference.Adapter}
 * and {@link com.f2prateek.rx.preferences2.Preference.Converter Preference.Converter}
 * using {@link Gson}, storing values as JSON strings.
 */
public class GsonPreferenceAdapter<T>
        implements Preference.Adapter<T>, com.f2prateek.rx.preferences2.Preference.Converter<T> {
    private final Gson gson;
    private final Type type;

    public GsonPreferenceAdapter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T get(String key, SharedPreferences sharedPreferences) {
        String jsonString = sharedPreferences.getString(key, null);
        // A missing key yields null without calling Gson.
        if (jsonString == null) {
            return null;
        } else {
            return deserialize(jsonString);
        }
    }

    @Override
    public void set(String key, T value, SharedPreferences.Editor editor) {
        String jsonString = serialize(value);
        editor.putString(key, jsonString);
    }

    @Override
    public String serialize(T value) {
        return gson.toJson(value);
    }

    @Override
    public T deserialize(String serialized) {
        return gson.fromJson(serialized, type);
    }
}
