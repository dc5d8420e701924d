// Stand-in for a SDK-internal mortar helper (the served mortar 0.19, relocated in vendor-libs,
// has no com.squareup.mortar package): a Bundler that does nothing until overridden.
package shadow.com.squareup.mortar;

import android.os.Bundle;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;

/** A {@link Bundler} under a fixed key whose callbacks do nothing unless overridden. */
public abstract class BundlerAdapter implements Bundler {
  private final String mortarBundleKey;

  protected BundlerAdapter(String mortarBundleKey) {
    this.mortarBundleKey = mortarBundleKey;
  }

  @Override public String getMortarBundleKey() {
    return mortarBundleKey;
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onLoad(Bundle bundle) {
  }

  @Override public void onSave(Bundle bundle) {
  }

  @Override public void onExitScope() {
  }
}
