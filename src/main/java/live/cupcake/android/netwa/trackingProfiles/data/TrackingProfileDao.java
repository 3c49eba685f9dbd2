/*
 * DAO type with no queries, returned by DataBase.getNotificationSettingsDao.
 */
package live.cupcake.android.netwa.trackingProfiles.data;

public interface TrackingProfileDao {
}
