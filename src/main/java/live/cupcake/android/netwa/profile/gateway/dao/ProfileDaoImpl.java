/*
 * Keeps the Room database given to it and implements no query methods.
 */
package live.cupcake.android.netwa.profile.gateway.dao;

import androidx.room.RoomDatabase;

public final class ProfileDaoImpl implements ProfileDao {
    private final RoomDatabase database;

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
