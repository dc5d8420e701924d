// Stand-in for the relocated workflow library's Snapshot (workflow 0.18/0.19 API; no registry serves it).
package shadow.com.squareup.workflow

import shadow.okio.Buffer
import shadow.okio.BufferedSink
import shadow.okio.ByteString
import shadow.okio.ByteString.Companion.encodeUtf8

/**
 * The serialized state of a workflow: bytes that [StatefulWorkflow.initialState] reads back.
 * The bytes are computed at most once, when first asked for.
 */
class Snapshot private constructor(private val toByteString: () -> ByteString) {

  val bytes: ByteString by lazy { toByteString() }

  fun bytes(): ByteString = bytes

  /** Decodes [bytes] with [parser]; empty bytes give null. */
  fun <T : Any> parse(parser: (ByteString) -> T?): T? = if (bytes.size == 0) null else parser(bytes)

  override fun equals(other: Any?): Boolean = other is Snapshot && other.bytes == bytes

  override fun hashCode(): Int = bytes.hashCode()

  override fun toString(): String = "Snapshot($bytes)"

  companion object {
    @JvmField
    val EMPTY = of(ByteString.EMPTY)

    @JvmStatic
    fun of(string: String): Snapshot = Snapshot { string.encodeUtf8() }

    @JvmStatic
    fun of(bytes: ByteString): Snapshot = Snapshot { bytes }

    @JvmStatic
    fun of(lazy: () -> ByteString): Snapshot = Snapshot(lazy)

    @JvmStatic
    fun write(lazy: (BufferedSink) -> Unit): Snapshot = of {
      Buffer().apply(lazy).readByteString()
    }
  }
}
