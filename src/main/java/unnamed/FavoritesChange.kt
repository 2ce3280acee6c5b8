/*
 * A change of the favorite vehicles: the layouts added and the layouts removed.
 */
package unnamed

class FavoritesChange(
    @JvmField val added: List<String>,
    @JvmField val removed: List<String>
)
