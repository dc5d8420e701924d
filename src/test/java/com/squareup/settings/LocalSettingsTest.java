/*
 * Checks how each local setting type reads and writes SharedPreferences. Unset or removed keys
 * give the default. Stored strings that no longer parse as an enum or JSON read as unset, and a
 * string set keeps only the names that still exist. Each test writes to one preferences file and
 * makes fresh setting objects to read back what was stored.
 */
package com.squareup.settings;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import com.squareup.util.SystemPermission;
import java.util.EnumSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shadow.com.google.gson.Gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings kept in SharedPreferences: defaults, removal and values that no longer read. */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingsTest {
  /**
   * One named preferences file holds every key used in these tests.
   */
  private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
      .getSharedPreferences("local-settings-test", Context.MODE_PRIVATE);

  @Test public void unsetValuesReadAsTheDefaultAndNullRemoves() {
    BooleanLocalSetting seen = new BooleanLocalSetting(preferences, "seen", true);
    assertTrue(seen.get());
    seen.set(false);
    // A new object over the same key reads false, so the value lives in the preferences and not
    // only in the setting object.
    assertFalse(new BooleanLocalSetting(preferences, "seen", true).get());
    // Setting null removes the key, so the constructor default (true) comes back.
    seen.set(null);
    assertTrue(seen.get());

    // Built with no default: get() gives null, while get(7L) gives 7 until a value is stored.
    LongLocalSetting cash = new LongLocalSetting(preferences, "cash");
    assertNull(cash.get());
    assertEquals(Long.valueOf(7L), cash.get(7L));
    cash.set(1500L);
    assertEquals(Long.valueOf(1500L), cash.get(7L));
  }

  enum Mode { LOCAL, REMOTE }

  @Test public void storedValuesThatNoLongerParseReadAsUnset() {
    // Writes values the typed settings can't fully read: an unknown enum name, broken JSON and a
    // set with one unknown name.
    preferences.edit().putString("mode", "GONE").putString("json", "{not json")
        .putStringSet("asked", new java.util.HashSet<>(java.util.Arrays.asList("PHONE", "GONE")))
        .apply();
    assertNull(new EnumLocalSetting<>(preferences, "mode", Mode.class).get());
    // With a default given, the unknown name reads as that default (LOCAL) instead of null.
    assertEquals(Mode.LOCAL,
        new EnumLocalSetting<>(preferences, "mode", Mode.class, Mode.LOCAL).get());
    assertNull(GsonLocalSetting.forClass(preferences, "json", new Gson(), Mode.class).get());
    // The unknown GONE is dropped and PHONE is kept.
    assertEquals(EnumSet.of(SystemPermission.PHONE),
        new EnumSetLocalSetting<>(preferences, "asked", SystemPermission.class).get());

    GsonLocalSettingFactory<Mode> factory = new GsonLocalSettingFactory<>(new Gson(), preferences,
        Mode.class);
    // The factory builds a setting for the key with REMOTE as its default. A second setting for
    // the same key reads the LOCAL that the first one stored.
    GsonLocalSetting<Mode> remote = factory.generate("remote", Mode.REMOTE);
    assertEquals(Mode.REMOTE, remote.get());
    remote.set(Mode.LOCAL);
    assertEquals(Mode.LOCAL, factory.generate("remote", Mode.REMOTE).get());
  }
}
