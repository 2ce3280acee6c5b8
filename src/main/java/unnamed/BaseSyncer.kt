/*
 * Base of the classes that keep stored data in step with the favorite vehicles: they are told
 * each time the favorites change.
 */
package unnamed

abstract class BaseSyncer {
    abstract fun onFavoritesChanged(changed: FavoritesChange)
}
