// Stand-in for the relocated workflow library's Worker (workflow 0.18/0.19 API; no registry serves it).
package shadow.com.squareup.workflow

import kotlin.reflect.KClass
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Asynchronous work a workflow runs while it keeps rendering it: [run] is collected once, from the
 * first render that asks for it until a render no longer does. A later render asking for a worker
 * that [doesSameWorkAs] the running one keeps the running one.
 */
interface Worker<out OutputT> {
  fun run(): Flow<OutputT>

  fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker::class == this::class

  /** What a running worker hands its handler: an output, or, once, that it finished. */
  sealed class OutputOrFinished<out T> {
    data class Output<out T>(val value: T) : OutputOrFinished<T>()
    object Finished : OutputOrFinished<Nothing>() {
      override fun toString() = "Finished"
    }
  }
}

/** A worker that runs [work] and is the same work as any other of the same [type] and [key]. */
class TypedWorker<OutputT : Any>(
  private val type: KClass<OutputT>,
  private val key: String,
  private val work: Flow<OutputT>
) : Worker<OutputT> {
  override fun run(): Flow<OutputT> = work

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is TypedWorker<*> && otherWorker.type == type && otherWorker.key == key

  override fun toString() = "TypedWorker(${type.java.name}, $key)"
}

/** A worker of this flow, the same work as any flow worker of type [OutputT] and [key]. */
inline fun <reified OutputT : Any> Flow<OutputT>.asWorker(key: String = ""): Worker<OutputT> =
  TypedWorker(OutputT::class, key, this)

/**
 * A worker that hands on what this channel receives. With [closeOnCancel] the channel is
 * cancelled when the worker stops.
 */
inline fun <reified OutputT : Any> ReceiveChannel<OutputT>.asWorker(
  key: String = "",
  closeOnCancel: Boolean = false
): Worker<OutputT> {
  val channel = this
  return TypedWorker(OutputT::class, key, flow {
    try {
      for (value in channel) emit(value)
    } finally {
      if (closeOnCancel) channel.cancel()
    }
  })
}
