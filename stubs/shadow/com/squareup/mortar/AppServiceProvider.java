// Stand-in for a SDK-internal mortar helper (the served mortar 0.19, relocated in vendor-libs,
// has no com.squareup.mortar package): what serves the app's services.
package shadow.com.squareup.mortar;

/** Answers the app context's service lookups; null for a service it doesn't have. */
public interface AppServiceProvider {
  Object getSystemService(String name);
}
