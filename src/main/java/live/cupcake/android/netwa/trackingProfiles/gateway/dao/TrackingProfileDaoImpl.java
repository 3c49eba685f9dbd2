/*
 * Implements TrackingProfileDao over the Room database given at construction, keeping that
 * reference and defining no queries.
 */
package live.cupcake.android.netwa.trackingProfiles.gateway.dao;

import androidx.room.RoomDatabase;

import live.cupcake.android.netwa.trackingProfiles.data.TrackingProfileDao;

public final class TrackingProfileDaoImpl implements TrackingProfileDao {
    private final RoomDatabase database;

    public TrackingProfileDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
