/*
 * Puts Android resource lookups behind an interface, so callers depend on Res and tests can supply
 * their own implementation. RealRes forwards each call straight to the Resources it wraps.
 * ResourceName bundles the three arguments of an identifier lookup and gives them value equality.
 */
package com.squareup.util;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.squareup.phrase.Phrase;

import java.util.Objects;

/** A wrapper to make {@link Resources} methods available for testing. */
public interface Res {
  Phrase phrase(int id);

  String getString(int id);
  CharSequence getText(int id);

  int getColor(int id);
  ColorStateList getColorStateList(int id);

  boolean getBoolean(int id);

  float getDimension(int id);
  int getDimensionPixelSize(int id);

  String[] getStringArray(int id);
  int getInteger(int id);

  int getIdentifier(ResourceName resourceName);
  Drawable getDrawable(int id);
  AssetManager getAssets();

  class RealRes implements Res {
    private final Resources resources;

    public RealRes(Resources resources) {
      this.resources = Preconditions.nonNull(resources, "resources");
    }

    @Override public Phrase phrase(int id) {
      // Builds a Phrase template from the string resource. Callers fill its placeholders with put
      // and then call format, as RegisterIntents does with "url".
      return Phrase.from(resources, id);
    }

    @Override public String getString(int id) {
      return resources.getString(id);
    }

    @Override public CharSequence getText(int id) {
      return resources.getText(id);
    }

    /**
     * The one-argument getColor is deprecated on newer Android versions and resolves the color
     * without a theme, hence the inspection suppression.
     */
    @Override public int getColor(int id) {
      //noinspection deprecation
      return resources.getColor(id);
    }

    @Override public ColorStateList getColorStateList(int id) {
      return resources.getColorStateList(id);
    }

    @Override public boolean getBoolean(int id) {
      return resources.getBoolean(id);
    }

    @Override public float getDimension(int id) {
      return resources.getDimension(id);
    }

    @Override public int getDimensionPixelSize(int id) {
      return resources.getDimensionPixelSize(id);
    }

    @Override public String[] getStringArray(int id) {
      return resources.getStringArray(id);
    }

    @Override public int getInteger(int id) {
      return resources.getInteger(id);
    }

    @Override public int getIdentifier(ResourceName resourceName) {
      // Android returns 0 when no resource matches. If name is fully qualified, as
      // "package:type/entry", defType and defPackage are not needed.
      return resources.getIdentifier(resourceName.name, resourceName.defType, resourceName.defPackage);
    }

    @Override public Drawable getDrawable(int id) {
      // Like getColor, this is the theme-less getDrawable overload.
      return resources.getDrawable(id);
    }

    @Override public AssetManager getAssets() {
      return resources.getAssets();
    }
  }

  class ResourceName {
    /**
     * Left package-private so RealRes.getIdentifier can read all three parts directly.
     */
    final String name;
    final String defType;
    final String defPackage;

    public ResourceName(String name, String defType, String defPackage) {
      this.name = name;
      this.defType = defType;
      this.defPackage = defPackage;
    }

    /**
     * Comparing getClass means a subclass instance is never equal to a ResourceName.
     * Objects.equals lets any of the three parts be null.
     */
    @Override public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null || getClass() != obj.getClass()) return false;
      ResourceName that = (ResourceName) obj;
      return Objects.equals(name, that.name)
          && Objects.equals(defType, that.defType)
          && Objects.equals(defPackage, that.defPackage);
    }

    /**
     * Hashes the same three fields that equals compares, so equal names hash alike.
     */
    @Override public int hashCode() {
      return Objects.hash(name, defType, defPackage);
    }
  }
}
