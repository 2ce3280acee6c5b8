/*
 * Rebuilds the stored favorite layout items from the default vehicles whenever favorites change.
 * Nothing happens when no database instance exists.
 */
package unnamed

import com.evtato.technologies.tpmsdiag.procedures.selectvehicle.favorite.database.FavoriteVehicleDatabase
import kotlinx.coroutines.launch

class FavoriteVehicleSyncer : BaseSyncer() {
    override fun onFavoritesChanged(changed: FavoritesChange) {
        val database = FavoriteVehicleDatabase.instance
        database ?: return

        // Runs on the application scope, so the rebuild outlives the caller.
        AppScope.scope.launch {
            buildLayoutItems(database.favoriteVehicleDao())
        }
    }

    // Replaces all stored items with the default vehicles' layouts
    suspend fun buildLayoutItems(dao: FavoriteVehicleDao) {
        // Deleting first leaves only the defaults afterwards.
        dao.deleteAll()
        val items = SecurityConstants.defaultVehicles.map { vehicle ->
            LayoutItem(0, 0, vehicle.receiverLayout.layout, vehicle.settings!!.type.name)
        }
        dao.insertAll(items)
    }
}
