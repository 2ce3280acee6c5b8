/*
 * Room database of the favorite vehicle layouts, one LayoutItem row per favorite in the table
 * favoriteVehicle. instance holds the database once getDatabase has built it; until then it is
 * null.
 */
package com.evtato.technologies.tpmsdiag.procedures.selectvehicle.favorite.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.FavoriteVehicleDao;
import unnamed.LayoutItem;

@Database(entities = {LayoutItem.class}, version = 1, exportSchema = false)
public abstract class FavoriteVehicleDatabase extends RoomDatabase {
    public static final String NAME = "favorite_vehicles.db";

    public static volatile FavoriteVehicleDatabase instance;

    public abstract FavoriteVehicleDao favoriteVehicleDao();

    /**
     * Builds the database on first use and keeps it in instance.
     */
    public static FavoriteVehicleDatabase getDatabase(Context context) {
        FavoriteVehicleDatabase database = instance;
        if (database == null) {
            synchronized (FavoriteVehicleDatabase.class) {
                database = instance;
                if (database == null) {
                    database = Room.databaseBuilder(context.getApplicationContext(), FavoriteVehicleDatabase.class, NAME).build();
                    instance = database;
                }
            }
        }
        return database;
    }
}
