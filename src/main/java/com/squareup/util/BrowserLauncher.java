package com.squareup.util;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens web pages in the browser, from the taken activity when there is one (so the browser
 * joins its task), else from the application in a new task.
 */
@Singleton
public class BrowserLauncher {
  private final Application application;
  private Activity activity;

  @Inject public BrowserLauncher(Application application) {
    this.application = application;
  }

  public void takeActivity(Activity activity) {
    this.activity = activity;
  }

  /** Only drops the activity it holds, so a late drop of an old activity is harmless. */
  public void dropActivity(Activity activity) {
    if (this.activity == activity) this.activity = null;
  }

  /** Returns false when no app on the device can open the URL. */
  public boolean launchBrowser(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    Context context = activity;
    if (context == null) {
      context = application;
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }
}
