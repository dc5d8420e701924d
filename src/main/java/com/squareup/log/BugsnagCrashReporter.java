package com.squareup.log;

import android.app.Application;
import com.squareup.sdk.reader.api.R;
import shadow.com.bugsnag.android.Client;
import shadow.com.bugsnag.android.Configuration;

/** Crash reports through Bugsnag, sent to the crash_report_url setting (this machine by default). */
public class BugsnagCrashReporter implements CrashReporter {
  private final Client client;

  public BugsnagCrashReporter(Application application) {
    this.client = createBugsnagClient(application);
  }

  /**
   * A client with the app's key and endpoints. It installs no exception handler of its own:
   * uncaught crashes go through RegisterExceptionHandler, and sessions are not tracked.
   */
  public static Client createBugsnagClient(Application application) {
    Configuration configuration =
        new Configuration(application.getString(R.string.crash_report_api_key));
    String url = application.getString(R.string.crash_report_url);
    configuration.setEndpoints(url + "/notify", url + "/sessions");
    configuration.setEnableExceptionHandler(false);
    configuration.setAutoCaptureSessions(false);
    return new Client(application, configuration);
  }

  @Override public void log(OhSnapEvent event) {
    client.leaveBreadcrumb(event.toString());
  }

  @Override public void crashnadoMiniDump(Throwable throwable, String context, String logs) {
    client.notify(throwable, report -> {
      report.getError().setContext(context);
      report.getError().addToTab("crashnado", "logs", logs);
    });
  }
}
