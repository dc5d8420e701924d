package com.squareup.ui.activity;

/**
 * The way into the activity applet (sales history) from other screens. Builds without the activity applet (Reader SDK) bind NoActivityAppletGateway, which
 * leads nowhere.
 */
public interface ActivityAppletGateway {

  final class NoActivityAppletGateway implements ActivityAppletGateway {
    @javax.inject.Inject public NoActivityAppletGateway() {
    }
  }
}
