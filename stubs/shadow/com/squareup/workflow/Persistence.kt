// Stand-in for the relocated workflow library's withPersistence (workflow 0.18/0.19 API; no registry
// serves it): marks a rendering's screens, by layer, as ones the container may save or not.
@file:JvmName("Persistence")

package shadow.com.squareup.workflow

/**
 * These layers, marked persistent when [isSnapshotAvailable]: only a workflow that has a snapshot
 * to restore from can have its screens saved with the history.
 */
fun <K, V> Map<out K, V>.withPersistence(isSnapshotAvailable: Boolean): Map<K, V> =
  PersistableLayers(this, isSnapshotAvailable)

/** Screens by layer, and whether the container may save them ([isPersistent]). */
class PersistableLayers<K, V>(
  layers: Map<out K, V>,
  val isPersistent: Boolean
) : AbstractMap<K, V>() {
  private val layers: Map<K, V> = layers.toMap()

  override val entries: Set<Map.Entry<K, V>> get() = layers.entries

  override fun equals(other: Any?): Boolean =
    super.equals(other) && isPersistent == (other as? PersistableLayers<*, *>)?.isPersistent ?: true

  override fun hashCode(): Int = super.hashCode()
}
