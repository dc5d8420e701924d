package com.squareup.ui.main;

import android.content.Context;
import androidx.annotation.Nullable;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import shadow.mortar.MortarScope;

/**
 * A key of the main activity's screens and scopes. Its analytics name, when it has one, is logged
 * as the screen viewed. A key annotated {@link WithComponent} holds that dagger component in its
 * scope, made from the parent scope's component.
 */
public abstract class RegisterTreeKey extends ContainerTreeKey {
  @Override public MortarScope.Builder buildScope(MortarScope parentScope) {
    MortarScope.Builder builder = super.buildScope(parentScope);
    WithComponent withComponent = getClass().getAnnotation(WithComponent.class);
    if (withComponent != null) {
      Components.addAsScopeService(builder,
          Components.createChildComponent(parentScope, withComponent.value()));
    }
    return builder;
  }

  /** The name logged when this screen shows, or null for keys that are not screens. */
  @Nullable public RegisterViewName getAnalyticsName() {
    return null;
  }

  /** The key of {@code scope}: the screen or scope key the scope was built for. */
  public static <T extends ContainerTreeKey> T get(MortarScope scope) {
    return ContainerTreeKey.get(scope);
  }

  /** The key of the scope of {@code context}. */
  public static <T extends ContainerTreeKey> T get(Context context) {
    return ContainerTreeKey.get(context);
  }
}
