package com.squareup.ui.settings;

/**
 * The way into the Settings applet from other screens. Builds without the applet (Reader SDK,
 * whose host app has its own settings) bind NoSettingsAppletGateway, which leads nowhere.
 */
public interface SettingsAppletGateway {

  final class NoSettingsAppletGateway implements SettingsAppletGateway {
    @javax.inject.Inject public NoSettingsAppletGateway() {
    }
  }
}
