/*
 * Declares the DAO accessors that Room implements; their return types decide which DAO types
 * NetwaModule can inject.
 */
package live.cupcake.android.netwa.infrastructure.db;

import androidx.room.RoomDatabase;

import live.cupcake.android.netwa.profile.gateway.dao.ProfileDao;
import live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao;
import live.cupcake.android.netwa.trackingProfiles.data.TrackingProfileDao;

/**
 * Room builds DataBase_Impl from Room.databaseBuilder(context, DataBase.class, name).
 */
public abstract class DataBase extends RoomDatabase {
    public abstract ProfileDao getTrackingProfileDao();

    public abstract PushNotificationDao getPushNotificationDao();

    /**
     * Returns TrackingProfileDao, while getTrackingProfileDao returns ProfileDao.
     */
    public abstract TrackingProfileDao getNotificationSettingsDao();
}
