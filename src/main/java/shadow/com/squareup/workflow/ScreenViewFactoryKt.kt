package shadow.com.squareup.workflow

import android.view.View
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.workflow.legacy.Screen

/**
 * Indicator of which [Screen.Key] went into the creation of this view.
 */
var View.key: Screen.Key<*, *>
  get() {
    // Throws IllegalArgumentException if no key was ever set on this view through the setter.
    return this.getTag(R.id.view_persistence_stack_key) as Screen.Key<*, *>?
        ?: throw IllegalArgumentException("No key found on $this")
  }
  set(screenKey) {
    this.setTag(R.id.view_persistence_stack_key, screenKey)
  }
