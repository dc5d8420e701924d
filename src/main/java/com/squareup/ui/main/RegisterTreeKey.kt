package com.squareup.ui.main

import android.content.Context
import com.squareup.analytics.RegisterViewName
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.addAsScopeService
import com.squareup.dagger.createChildComponent
import com.squareup.ui.WithComponent
import shadow.mortar.MortarScope

/**
 * A key of the main activity's screens and scopes. Its analytics name, when it has one, is logged
 * as the screen viewed. A key annotated [WithComponent] holds that dagger component in its scope,
 * made from the parent scope's component.
 */
abstract class RegisterTreeKey : ContainerTreeKey() {
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val builder = super.buildScope(parentScope)
    val withComponent = javaClass.getAnnotation(WithComponent::class.java)
    if (withComponent != null) {
      builder.addAsScopeService(createChildComponent(parentScope, withComponent.value.java))
    }
    return builder
  }

  /** The name logged when this screen shows, or null for keys that are not screens. */
  open fun getAnalyticsName(): RegisterViewName? = null

  // Kotlin callers reach statics through this class's own companion, not ContainerTreeKey's.
  companion object {
    /** The key of [scope]: the screen or scope key the scope was built for. */
    @JvmStatic fun <T : ContainerTreeKey> get(scope: MortarScope): T = ContainerTreeKey.get(scope)

    /** The key of the scope of [context]. */
    @JvmStatic fun <T : ContainerTreeKey> get(context: Context): T = ContainerTreeKey.get(context)
  }
}
