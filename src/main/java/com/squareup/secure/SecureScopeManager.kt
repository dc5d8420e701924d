package com.squareup.secure

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.SingleInMainActivity
import com.squareup.ui.main.PosContainer
import com.squareup.util.checkMainThread
import com.squareup.util.disposeOnExit
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Presenter
import shadow.mortar.bundler.BundleService
import shadow.timber.log.Timber

/**
 * Manages the [FLAG_SECURE][WindowManager.LayoutParams.FLAG_SECURE] attribute of the app's
 * [Window]. As long as it's enabled, screenshots and video capture are disabled, and the screen
 * shows up black in the list of recent apps or in screencasting.
 */
@SingleInMainActivity
class SecureScopeManager
@Inject
constructor(private val posContainer: PosContainer) : Presenter<Activity>() {
  // These are sets, so a key entered twice is removed by one leave. Keys are not counted.
  private val secureSessions = mutableSetOf<String>()
  private val secureScreens = mutableSetOf<String>()

  /**
   * The current security state of the [Window], or null if it has not been
   * explicitly updated yet.
   */
  private var isSecure: Boolean? = null

  override fun extractBundleService(view: Activity): BundleService =
      BundleService.getBundleService(view)

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)

    savedInstanceState?.apply {
      // Restored keys keep the window secure after the activity is recreated.
      getStringArray(SESSIONS)?.let(secureSessions::addAll)
      getStringArray(SCREENS)?.let(secureScreens::addAll)
    }

    // A new Activity brings a new Window, so the cached state is dropped to force the flag to be
    // applied again.
    isSecure = null
    updateFlagSecure()
  }

  override fun onSave(outState: Bundle) {
    super.onSave(outState)
    outState.putStringArray(SESSIONS, secureSessions.toTypedArray())
    outState.putStringArray(SCREENS, secureScreens.toTypedArray())
  }

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    posContainer.traversalByVisibleScreens()
        .subscribe(::onScreensChanged)
        .disposeOnExit(scope)
  }

  /**
   * Starts a named secure session. Each session is identified by a key that must
   * be matched with a corresponding [leaveSecureSession] call. As long as a session
   * is open, the [FLAG_SECURE][WindowManager.LayoutParams.FLAG_SECURE] attribute
   * of the [Window] is enabled.
   */
  fun enterSecureSession(key: String) {
    // The sets are not synchronized and window flags are changed here, so calls must come from the
    // main thread.
    checkMainThread()
    secureSessions.add(key)
    updateFlagSecure()
  }

  /**
   * Ends a previously named secure session. As long as there are no secure
   * sessions or screens, disables
   * [FLAG_SECURE][WindowManager.LayoutParams.FLAG_SECURE] on the [Window].
   */
  fun leaveSecureSession(key: String) {
    checkMainThread()
    secureSessions.remove(key)
    updateFlagSecure()
  }

  private fun onScreensChanged(topScreens: Collection<ContainerTreeKey>) {
    // Screen state is rebuilt from the visible screens on each traversal. Sessions are left
    // untouched.
    secureScreens.clear()
    topScreens.filter { it is FlagSecure && it.isSecure }
        .map { it.name }
        .let(secureScreens::addAll)

    updateFlagSecure()
  }

  private fun updateFlagSecure() {
    val shouldBeSecure = secureSessions.isNotEmpty() || secureScreens.isNotEmpty()
    // Without a view the change is deferred. onLoad applies it once the view exists. The window is
    // touched only when the value actually changes.
    if (isSecure != shouldBeSecure && hasView()) {
      isSecure = shouldBeSecure
      if (isSecure!!) {
        Timber.d("Setting FLAG_SECURE [ON]")
        view.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
      } else {
        Timber.d("Setting FLAG_SECURE [OFF]")
        view.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
      }
    }
  }

  companion object {
    private const val SESSIONS = "secure_sessions"
    private const val SCREENS = "secure_screens"
  }
}
