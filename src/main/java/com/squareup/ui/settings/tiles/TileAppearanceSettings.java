package com.squareup.ui.settings.tiles;

import android.os.Bundle;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/**
 * The settings of how the item library shows its tiles. The main activity registers its bundler
 * with the activity's bundle service; no tile appearance screen is in this tree, so there is no
 * edit in progress to carry across process death.
 */
public class TileAppearanceSettings {
  private final Bundler bundler = new Bundler() {
    @Override public String getMortarBundleKey() {
      return TileAppearanceSettings.class.getName();
    }

    @Override public void onEnterScope(MortarScope scope) {
    }

    @Override public void onLoad(Bundle bundle) {
    }

    @Override public void onSave(Bundle bundle) {
    }

    @Override public void onExitScope() {
    }
  };

  @Inject public TileAppearanceSettings() {
  }

  public Bundler getBundler() {
    return bundler;
  }
}
