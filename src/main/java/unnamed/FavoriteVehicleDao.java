/*
 * Access to the favorite vehicle layouts: read them all, add some, or remove every one.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteVehicleDao {
    @Query("SELECT * FROM favoriteVehicle ORDER BY position")
    List<LayoutItem> getAll();

    @Insert
    void insertAll(List<LayoutItem> items);

    @Query("DELETE FROM favoriteVehicle")
    void deleteAll();
}
