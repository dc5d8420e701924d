package com.squareup.container

import com.squareup.container.Command.setHistory
import com.squareup.container.RedirectStep.Result
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.InSection
import com.squareup.container.layer.Master
import com.squareup.container.layer.hidesMaster
import com.squareup.util.isAnnotated
import com.squareup.util.Preconditions

import java.util.ArrayDeque

import shadow.flow.Direction
import shadow.flow.History
import shadow.flow.Traversal
import shadow.flow.path.Path

class RedirectPipelineFactory(
  val layerIndex: (ContainerTreeKey) -> Int,
  val hasMasterLayout: Boolean,
  val initialDetailScreenForAnnotation: (Master) -> Path,
  private val additionalContainerLayerSetup: AdditionalContainerLayerSetup
) {

  /**
   * Returns a pipeline of [RedirectStep]s to apply to each traversal.
   *
   * Order matters, since the first step that redirects wins and the whole pipeline then runs
   * again on the result.
   *
   *   - [redirectFromMasterToDetail] and [redirectBackwardPastMaster] only run if
   *     [hasMasterLayout] is true or the destination's top screen is a `@Master` screen that
   *     requires a detail.
   *   - [redirectFromHidesMasterToMaster] only runs if [hasMasterLayout] is true and there's
   *     actually a `@Master` screen on your history stack.
   *   - [redirectToEnforceLayering] drops the screens on higher layers than the top screen.
   *   - [redirectToNewSection] drops the screens of the section being left when a
   *     `@Section`-annotated screen is reached from another section.
   */
  fun buildPipeline(): List<RedirectStep> {
    return mutableListOf<RedirectStep>().apply {
      // Runs first so an invalid history fails before any step rewrites it.
      add(RedirectStep(::assertValidHistory))
      add(RedirectStep(::redirectToNewSection))
      add(RedirectStep { redirectBackwardPastMaster(it) })
      add(RedirectStep { redirectFromHidesMasterToMaster(it) })
      add(RedirectStep { redirectFromMasterToDetail(it) })
      add(RedirectStep { additionalContainerLayerSetup.redirectForAdditionalLayers(it) })
      add(RedirectStep { redirectToEnforceLayering(it) })
      // Runs last, so it only sees a history the other steps no longer change.
      add(RedirectStep(BootstrapTreeKey::redirectToRemoveSelfAndOverrideDirection))
    }
  }

  companion object {
    @JvmStatic
    fun getSection(screen: Any): Class<*>? {
      if (screen !is InSection) return null
      return screen.section
    }

    /**
     * Keeps only screens whose layer is at most the top screen's, in their bottom-to-top order.
     * For layers [0, 2, 1], the top layer is 1, so the layer-2 screen is dropped and [0, 1]
     * remains. Returns null when nothing is dropped.
     */
    private fun RedirectPipelineFactory.redirectToEnforceLayering(traversal: Traversal): Result? {
      val topScreenLayer = layerIndex(traversal.destination.top())
      var removedScreens = false
      val correctedHistory =
        History.emptyBuilder().apply {
          traversal.destination.framesFromBottom<ContainerTreeKey>().forEach {
            val screenLayer = layerIndex(it)
            if (screenLayer <= topScreenLayer) push(it)
            else removedScreens = true
          }
        }.build()
      return if (removedScreens) {
        Result("enforceLayering", setHistory(correctedHistory, traversal.direction))
      } else null
    }

    internal fun redirectToNewSection(traversal: Traversal): Result? {
      val top = traversal.destination.top<ContainerTreeKey>()

      // What master/detail section did we just arrive at?
      val destSection = getSection(top) ?: return null

      // What master/detail section did we come from initially?
      var srcSection: Class<*>? = null
      // Only the first sectioned screen found from the top of origin counts; once srcSection is
      // set, later screens are ignored.
      for (i in 0 until traversal.origin.size()) {
        if (srcSection == null) {
          srcSection = getSection(traversal.origin.peek<Any>(i)!!)
        }
      }

      // If we're moving from one m/d section to another, move everything in the old section off
      // the stack.
      if (srcSection != null && destSection != srcSection) {
        val builder = traversal.destination.buildUpon()
        // Used as a stack: screens are pushed as they come off the top and popped back in reverse,
        // which restores their original order.
        val backup = ArrayDeque<Any>(1)

        // Set aside the destination section's screens at the top of the stack.
        while (!builder.isEmpty() && destSection == getSection(builder.peek()!!)) {
          backup.push(builder.pop())
        }

        // Skip the @Section-annotated screens below them.
        while (!builder.isEmpty() && getSection(builder.peek()!!) != null) {
          builder.pop()
        }

        // The remaining screens should have no @Section-annotated screens at all. If they do,
        // something is wrong.
        while (!builder.isEmpty()) {
          val next = builder.pop()
          if (getSection(next) != null) {
            throw IllegalStateException(
                "Unexpected @Section-annotated screen $next found")
          }
          backup.push(next)
        }

        // Put the kept screens back in their original order.
        while (!backup.isEmpty()) {
          builder.push(backup.pop())
        }
        return Result("to new master/detail section",
            setHistory(builder.build(), Direction.REPLACE))
      }
      return null
    }

    private fun RedirectPipelineFactory.redirectFromHidesMasterToMaster(traversal: Traversal): Result? {
      if (!hasMasterLayout) return null

      // True when origin hides the master; leaveHidesMaster is true when destination does not.
      val enterHidesMaster = traversal.origin.hidesMaster()
      val leaveHidesMaster = !traversal.destination.hidesMaster()

      // 1. Only redirect for clients with a master layout
      // 2. Only redirect when leaving a @HidesMaster screen and returning to a screen with
      // a @Master screen on the stack.
      val shouldRedirect = enterHidesMaster && leaveHidesMaster && traversal.destination
          .framesFromBottom<Path>()
          .any { isMasterScreen(it) }

      return if (shouldRedirect) {
        // Only thing we need to do is leave the @HidesMaster screen
        Result(
            "redirectFromHidesMasterToMaster",
            setHistory(traversal.destination, Direction.REPLACE)
        )
      } else null
    }

    private fun RedirectPipelineFactory.redirectBackwardPastMaster(traversal: Traversal): Result? {
      val goingTo = traversal.destination.top<ContainerTreeKey>()
      if (!hasMasterLayout && !isMasterRequiringDetail(goingTo)) {
        return null
      }

      // Going backward onto the master directly below origin's top also pops that master. If
      // nothing is left, Halt is pushed so the history is never empty.
      return if (isMasterScreen(goingTo)) {
        if (traversal.origin.size() > 1 &&
            traversal.origin.peek<Any>(1) == goingTo &&
            traversal.direction == Direction.BACKWARD) {
          val correctedHistory = traversal.destination.buildUpon().apply {
            pop()
            if (isEmpty) {
              push(Halt)
            }
          }.build()
          return Result("backwardPastMaster", setHistory(correctedHistory, Direction.REPLACE))
        }
        null
      } else null
    }

    private fun RedirectPipelineFactory.redirectFromMasterToDetail(traversal: Traversal): Result? {
      val goingTo = traversal.destination.top<ContainerTreeKey>()
      if (!hasMasterLayout && !isMasterRequiringDetail(goingTo)) {
        return null
      }
      // Null when the history needs no detail screen, which lets the pipeline move on to the next
      // step.
      return tweakHistoryFromMasterToDetail(traversal)?.let { tweakedHistory ->
        return Result("fromMasterToDetail", setHistory(tweakedHistory, traversal.direction))
      }
    }

    /**
     * Throws if initialDetailScreenForAnnotation returns null.
     */
    private fun RedirectPipelineFactory.initialDetailScreenForPath(path: Path) =
        Preconditions.nonNull(initialDetailScreenForAnnotation(getMasterAnnotation(path)), "initialDetailScreen")

    fun RedirectPipelineFactory.tweakHistoryFromMasterToDetail(given: History) =
      tweakHistoryFromMasterToDetail(Traversal(given))

    /**
     * Inserts the initial detail screen directly above the first master found from the top,
     * skipping overlays and hides-master screens. For example, [A, M, Card] becomes [A, M, D,
     * Card]. On the next pass the first such screen is D, which is not a master, so this returns
     * null and the pipeline does not loop.
     */
    private fun RedirectPipelineFactory.tweakHistoryFromMasterToDetail(traversal: Traversal): History? {
      // Walk down the stack from the top to the first screen that neither hides the master nor
      // is a card, sheet or dialog.
      val firstNonMasterNonOverlay =
        traversal.destination.framesFromTop<ContainerTreeKey>()
            .firstOrNull {
              !it.hidesMaster() &&
              !isAnnotated(it, CardScreen::class.java) &&
              !isAnnotated(it, FullSheet::class.java) &&
              !isAnnotated(it, CardOverSheetScreen::class.java) &&
              !isAnnotated(it, DialogCardScreen::class.java) &&
              !isAnnotated(it, DialogScreen::class.java)
            } as Path?
      if (firstNonMasterNonOverlay == null || !isMasterScreen(firstNonMasterNonOverlay)) {
        return null
      }
      val flattened = History.emptyBuilder()
      traversal.destination.framesFromBottom<Path>().forEach {
        flattened.push(it)
        // Add the initial detail screen (as defined on the annotation) right above that master.
        if (it == firstNonMasterNonOverlay) {
          flattened.push(initialDetailScreenForPath(firstNonMasterNonOverlay))
        }
      }
      return flattened.build()
    }

    private fun getMasterAnnotation(screen: Any) =
      Preconditions.nonNull(screen.javaClass.getAnnotation(Master::class.java), "@Master")

    private fun isMasterScreen(screen: Any?): Boolean {
      // A null screen counts as not a master.
      return screen?.javaClass?.let { isAnnotated(it, Master::class.java) } ?: false
    }

    private fun isMasterRequiringDetail(goingTo: ContainerTreeKey): Boolean {
      // Non-master screens never require a detail screen.
      return if (isMasterScreen(goingTo)) !getMasterAnnotation(goingTo).existsWithoutDetail else false
    }
  }
}
