// Stand-in for the relocated workflow library's legacy WorkflowPool and WorkflowUpdate
// (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

/**
 * Runs nested legacy workflows by id: a parent names a child with a [Handle] (an [Id] and the
 * state to start or resume from) and waits with [awaitWorkflowUpdate] for its next state or its
 * result. Launchers are registered per [Type].
 */
class WorkflowPool {
  /** Starts a legacy workflow from a state. */
  interface Launcher<S, E, O> {
    fun launch(
      initialState: S,
      workflows: WorkflowPool
    ): Workflow<S, E, O>
  }

  /** The state, event and result types of a kind of workflow. */
  data class Type<S : Any, E : Any, O : Any>(
    val stateType: KClass<in S>,
    val eventType: KClass<in E>,
    val resultType: KClass<in O>
  ) {
    fun makeWorkflowId(name: String = ""): Id<S, E, O> = Id(name, this)
  }

  /** One workflow of a [Type], told apart from others of the type by [name]. */
  data class Id<S : Any, E : Any, O : Any>(
    val name: String,
    val workflowType: Type<S, E, O>
  )

  /** A workflow [id] and the [state] it runs from. */
  data class Handle<S : Any, E : Any, O : Any>(
    val id: Id<S, E, O>,
    val state: S
  )

  private val launchers = mutableMapOf<Type<*, *, *>, Launcher<*, *, *>>()
  private val running = mutableMapOf<Id<*, *, *>, Workflow<*, *, *>>()

  fun <S, E, O> register(
    launcher: Launcher<S, E, O>,
    type: Type<*, *, *>
  ) {
    launchers[type] = launcher
  }

  /** The input of the workflow running for [handle], launching it if it isn't. */
  @Suppress("UNCHECKED_CAST")
  fun <E : Any> input(handle: Handle<*, E, *>): WorkflowInput<E> =
    WorkflowInput { event -> requireWorkflow(handle as Handle<Any, E, Any>).sendEvent(event) }

  /**
   * Launches [handle]'s workflow if it isn't running, then waits for a state other than the
   * handle's ([Running], with a handle holding that state) or its result ([Finished]).
   */
  fun <S : Any, E : Any, O : Any> awaitWorkflowUpdate(handle: Handle<S, E, O>): Deferred<WorkflowUpdate<S, E, O>> {
    val workflow = requireWorkflow(handle)
    return GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
      val states = workflow.openSubscriptionToState()
      try {
        var update: WorkflowUpdate<S, E, O>? = null
        while (update == null) {
          update = select<WorkflowUpdate<S, E, O>?> {
            workflow.onAwait { result ->
              running.remove(handle.id)
              Finished(result)
            }
            states.onReceive { state -> if (state == handle.state) null else Running(handle.copy(state = state)) }
          }
        }
        update
      } finally {
        states.cancel()
      }
    }
  }

  /** Abandons the workflow running for [id], if any. */
  fun abandonWorkflow(id: Id<*, *, *>) {
    running.remove(id)?.cancel()
  }

  @Suppress("UNCHECKED_CAST")
  private fun <S : Any, E : Any, O : Any> requireWorkflow(handle: Handle<S, E, O>): Workflow<S, E, O> =
    running.getOrPut(handle.id) {
      val launcher = launchers[handle.id.workflowType] as Launcher<S, E, O>?
          ?: throw IllegalArgumentException("No launcher registered for ${handle.id.workflowType}")
      launcher.launch(handle.state, this)
    } as Workflow<S, E, O>
}

/** What [WorkflowPool.awaitWorkflowUpdate] gives: the workflow moved on, or it finished. */
sealed class WorkflowUpdate<out S, out E, out O>

data class Running<S : Any, E : Any, O : Any>(val handle: WorkflowPool.Handle<S, E, O>) : WorkflowUpdate<S, E, O>()

data class Finished<out O>(val result: O) : WorkflowUpdate<Nothing, Nothing, O>()
