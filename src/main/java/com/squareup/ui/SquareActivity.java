package com.squareup.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.squareup.AppDelegate;
import com.squareup.CommonAppComponent;
import com.squareup.LoggedInMortarContext;
import com.squareup.container.OrientationLock;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.Preconditions;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleServiceRunner;

/**
 * Base of the SDK's activities: each gets a mortar scope of its own, a child of the application's
 * scope, built by {@link #buildActivityScope} and kept across configuration changes. Subclasses
 * inject from it, then set up in {@link #doCreate}; back goes through {@link #doBackPressed}.
 */
public abstract class SquareActivity extends AppCompatActivity {
  private final Preconditions preconditions;
  private MortarScope activityScope;

  protected SquareActivity(Preconditions preconditions) {
    this.preconditions = preconditions;
  }

  public Preconditions getPreconditions() {
    return preconditions;
  }

  /** Injects this activity from its scope's component. */
  protected abstract void inject(MortarScope scope);

  /** Adds this activity's services to its scope; {@code parentComponent} is the activity's component. */
  protected MortarScope.Builder buildActivityScope(Object parentComponent,
      MortarScope.Builder builder) {
    OrientationLock.register(builder,
        new OrientationLock(getResources().getBoolean(R.bool.sq_is_tablet)));
    return builder.withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner());
  }

  @Override protected final void onCreate(Bundle savedInstanceState) {
    MortarScope appScope = MortarScope.getScope(getApplicationContext());
    // A logged-in activity lives under the logged-in scope, whose component is its parent.
    MortarScope parentScope = preconditions == Preconditions.LOGGED_IN
        ? ((LoggedInMortarContext) getApplicationContext()
            .getSystemService(AppDelegate.Locator.SERVICE_NAME)).getLoggedInMortarScope()
        : appScope;
    String name = getClass().getName() + "-" + getTaskId();
    activityScope = parentScope.findChild(name);
    if (activityScope == null) {
      // The app component names each activity's own component; the parent scope's makes it.
      Class<?> componentClass = Components.component(appScope, CommonAppComponent.class)
          .activityComponents().get(getClass());
      MortarScope.Builder builder = parentScope.buildChild();
      Object component = null;
      if (componentClass != null) {
        component = Components.createChildComponent(parentScope, componentClass);
        Components.addAsScopeService(builder, component);
      }
      activityScope = buildActivityScope(component, builder).build(name);
    }
    super.onCreate(savedInstanceState);
    inject(activityScope);
    doCreate(savedInstanceState);
  }

  /** The activity's own setup, after injection. */
  protected void doCreate(Bundle savedInstanceState) {
    BundleServiceRunner.getBundleServiceRunner(this).onCreate(savedInstanceState);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    BundleServiceRunner.getBundleServiceRunner(this).onSaveInstanceState(outState);
  }

  @Override public Object getSystemService(String name) {
    if (activityScope != null && activityScope.hasService(name)) {
      return activityScope.getService(name);
    }
    return super.getSystemService(name);
  }

  @Override public final void onBackPressed() {
    doBackPressed();
  }

  /** What back does here; by default, what it does in any activity. */
  protected void doBackPressed() {
    super.onBackPressed();
  }

  /** Whether this activity needs a location fix before it may be used. */
  protected boolean requiresLocation() {
    return false;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (isFinishing() && activityScope != null) {
      activityScope.destroy();
      activityScope = null;
    }
  }
}
