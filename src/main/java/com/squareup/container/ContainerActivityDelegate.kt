package com.squareup.container

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.squareup.dagger.SingleInMainActivity
import shadow.mortar.MortarScope
import javax.inject.Inject

/**
 * Serves a [ContainerActivity]: holds the activity between create and destroy, and inflates its
 * content in the scope of the root key, so every screen's scope nests in that one.
 */
@SingleInMainActivity
class ContainerActivityDelegate @Inject constructor() {
  private var activity: Activity? = null

  fun takeActivity(activity: Activity) {
    this.activity = activity
  }

  /** Forgets [activity] if it is the one held; a newer activity taken since stays. */
  fun dropActivity(activity: Activity) {
    if (this.activity === activity) this.activity = null
  }

  /**
   * The root view of [activity], inflated from [layout] with a context of [rootKey]'s scope (a
   * child of the activity's scope, built once and found again after a configuration change).
   */
  fun inflateRootScreen(
    rootKey: ContainerTreeKey,
    activity: Activity,
    @LayoutRes layout: Int
  ): View {
    check(this.activity === activity) { "takeActivity($activity) must come first." }
    val activityScope = MortarScope.getScope(activity)
    val rootScope = activityScope.findChild(rootKey.name)
        ?: rootKey.buildScope(activityScope).build(rootKey.name)
    return LayoutInflater.from(rootScope.createContext(activity)).inflate(layout, null)
  }
}
