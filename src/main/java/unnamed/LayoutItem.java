/*
 * One favorite vehicle layout: its row id (0 lets the database pick one), its place in the list,
 * its vehicle type code and the name of its client type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favoriteVehicle")
public class LayoutItem {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int position;

    @NonNull
    public String layout;

    @NonNull
    public String client;

    public LayoutItem(int id, int position, @NonNull String layout, @NonNull String client) {
        this.id = id;
        this.position = position;
        this.layout = layout;
        this.client = client;
    }
}
