/*
 * DAO type with no queries, returned by DataBase.getTrackingProfileDao.
 */
package live.cupcake.android.netwa.profile.gateway.dao;

public interface ProfileDao {
}
