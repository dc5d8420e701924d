package com.squareup.applet

import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Preconditions
import com.squareup.util.checkMainThread
import io.reactivex.Observable
import shadow.flow.path.Path
import kotlin.jvm.JvmStatic

abstract class Applet {
    /**
     * PublishRelay does not replay, so subscribers of onSelected() only see selections made after
     * they subscribe.
     */
    private val onSelected = PublishRelay.create<Unit>()

    /**
     * Optional id to assign to this applet's drawer item.
     */
    open fun getAppletId(): Int? = null

    /**
     * Whether/how to display a badge next to this entry in the applets drawer.
     * This is exposed as an [Observable] so that it can dynamically update.
     */
    open fun badge(): Observable<Badge> = Observable.just<Badge>(Badge.Hidden)

    /**
     * Whether this Applet is visible within the applets drawer.
     */
    open fun visibility(): Observable<Boolean> = Observable.just(true)

    /**
     * Optional entry point for this Applet. Check [AppletEntryPoint] for the options
     * available.
     *
     * @param origin the screen the Applet was selected from
     * @param target the Applet screen that was selected
     */
    open fun getEntryPoint(
        origin: ContainerTreeKey,
        target: ContainerTreeKey
    ): AppletEntryPoint? = null

    /**
     * Must return the name to be displayed in the applets drawer.
     */
    abstract fun getText(resources: Resources): String

    /**
     * Used on analytics events to identify this applet
     */
    abstract fun getAnalyticsName(): String

    /**
     * Must perform any necessary activation of the Applet.
     */
    abstract fun activate()

    /**
     * Must push the screen to use the [Applet].
     */
    abstract fun pushActivationScreen()

    /**
     * The Applet's initial detail screen; subclasses must override this.
     */
    open fun getInitialDetailScreen(): Path {
        // A subclass that does not override this throws UnsupportedOperationException whenever the
        // initial detail screen is asked for.
        throw UnsupportedOperationException("Subclass responsibility")
    }

    open fun select() {
        // Selection must happen on the main thread, and checkMainThread() enforces this before
        // anything is emitted to onSelected().
        checkMainThread()
        onSelected.accept(Unit)
    }

    fun onSelected(): Observable<Unit> = onSelected

    sealed class Badge {
        enum class Priority {
            NORMAL, HIGH, FATAL
        }

        data class Visible(val count: Int, val text: CharSequence, val priority: Priority) : Badge() {
            init {
                // A negative count fails here when the badge is built, so every Visible badge has
                // a count of zero or more.
                Preconditions.checkState(count >= 0, "Negative counts are not allowed.")
            }
        }

        object Hidden : Badge()

        companion object {
            /**
             * If [count] is zero, returns [Badge.Hidden]. Otherwise, returns a [Badge.Visible] with the given
             * [priority], which defaults to [Badge.Priority.NORMAL].
             */
            @JvmStatic
            @JvmOverloads
            fun toBadge(count: Int, priority: Priority = Priority.NORMAL): Badge {
                // Only zero gives Hidden. toBadge(3) gives Visible(3, "3", NORMAL), and a negative
                // count fails in Visible's check.
                return if (count == 0) {
                    Hidden
                } else {
                    Visible(count, count.toString(), priority)
                }
            }
        }
    }

    /**
     * Maps each emitted count to a badge with NORMAL priority, so a stream of 2, 0 gives Visible
     * then Hidden.
     */
    protected fun Observable<Int>.toBadge(): Observable<Badge> {
        return map { Badge.toBadge(it) }
    }

    companion object {
        @JvmStatic
        fun enteringApplet(
            origin: ContainerTreeKey,
            target: ContainerTreeKey,
            appletPath: Class<out RegisterTreeKey>
        ): Boolean {
            // True only when moving into the applet's scope from outside it. Moving between
            // screens already inside the scope returns false.
            return target.isInScopeOf(appletPath) && !origin.isInScopeOf(appletPath)
        }
    }
}
