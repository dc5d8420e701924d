// Stand-in for a SDK-internal mortar helper (the served mortar 0.19, relocated in vendor-libs,
// has no com.squareup.mortar package): the app context that answers services from the app.
package shadow.com.squareup.mortar;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps the application so that its service lookups go first to an {@link AppServiceProvider}
 * (the app's mortar scope), then to Android. {@link #install} sets it up once per process;
 * {@link #appContext} returns it.
 */
public final class AppContextWrapper extends ContextWrapper {
  private static AppContextWrapper installed;

  private final AppServiceProvider services;

  private AppContextWrapper(Application application, AppServiceProvider services) {
    super(application);
    this.services = services;
  }

  public static void install(Application application, AppServiceProvider services) {
    installed = new AppContextWrapper(application, services);
  }

  public static Context appContext() {
    if (installed == null) {
      throw new IllegalStateException("AppContextWrapper.install was not called");
    }
    return installed;
  }

  @Override public Context getApplicationContext() {
    return this;
  }

  @Override public Object getSystemService(String name) {
    Object service = services.getSystemService(name);
    return service != null ? service : super.getSystemService(name);
  }
}
