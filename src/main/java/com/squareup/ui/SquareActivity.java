package com.squareup.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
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

  /** Adds this activity's services to its scope; {@code parentComponent} is the app's component. */
  protected MortarScope.Builder buildActivityScope(Object parentComponent,
      MortarScope.Builder builder) {
    return builder.withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner());
  }

  @Override protected final void onCreate(Bundle savedInstanceState) {
    MortarScope parentScope = MortarScope.getScope(getApplicationContext());
    String name = getClass().getName() + "-" + getTaskId();
    activityScope = parentScope.findChild(name);
    if (activityScope == null) {
      // The application's dagger component, which Components keeps in the root scope.
      String componentService = "com.squareup.dagger.Components";
      Object parentComponent = parentScope.hasService(componentService)
          ? parentScope.getService(componentService) : null;
      activityScope = buildActivityScope(parentComponent, parentScope.buildChild()).build(name);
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
