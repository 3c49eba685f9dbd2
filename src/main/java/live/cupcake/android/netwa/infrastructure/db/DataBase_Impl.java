package live.cupcake.android.netwa.infrastructure.db;

import androidx.room.h_2;
import androidx.room.k_2;
import androidx.room.n_2;
import androidx.room.v.e;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import live.cupcake.android.netwa.profile.gateway.dao.ProfileDao;
import live.cupcake.android.netwa.profile.gateway.dao.ProfileDaoImpl;
import live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao;
import live.cupcake.android.netwa.pushNotification.dao.PushNotificationDaoImpl;
import live.cupcake.android.netwa.trackingProfiles.data.TrackingProfileDao;
import live.cupcake.android.netwa.trackingProfiles.gateway.dao.TrackingProfileDaoImpl;

public final class DataBase_Impl extends DataBase {
    /**
     * volatile so a DAO assigned inside the synchronized block is seen by the unsynchronized null
     * check in the getters.
     */
    private volatile PushNotificationDao _pushNotificationDao;
    private volatile ProfileDao _trackingProfileDao;
    private volatile TrackingProfileDao notificationSettingsDao;

    @Override // androidx.room.k_2
    protected h_2 e() {
        // Names the same two tables that the create, drop and validation code below handle.
        return new h_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tracking_profile", "push_notification");
    }

    @Override // androidx.room.k_2
    protected f.q.a.c f(androidx.room.c configuration) {
        n_2 openHelperCallback = new n_2(configuration, new n_2.a(5) {
            public void a(f.q.a.b db) {
                // Columns declared here must agree with the expected columns built in g(), or g()
                // returns a false result with Expected and Found text.
                db.v("CREATE TABLE IF NOT EXISTS `tracking_profile` (`id` INTEGER NOT NULL, `social_network` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `last_online` INTEGER NOT NULL, `online_stats` TEXT NOT NULL, `is_push_notification_enabled` INTEGER NOT NULL, `online_status_color` INTEGER NOT NULL, `notification_channel_id` TEXT NOT NULL, `is_online` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.v("CREATE TABLE IF NOT EXISTS `push_notification` (`id` INTEGER NOT NULL, `statistics_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored under id 42 is the same string passed as the first hash argument
                // at the end of this setup.
                db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed8e643f876ddcfa864987a7aedc6692')");
            }

            public void b(f.q.a.b db) {
                db.v("DROP TABLE IF EXISTS `tracking_profile`");
                db.v("DROP TABLE IF EXISTS `push_notification`");
                // A null h skips the callbacks; the tables are dropped regardless.
                if (DataBase_Impl.this.h != null) {
                    int size = DataBase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b) DataBase_Impl.this.h.get(i)).b(db);
                    }
                }
            }

            @Override // androidx.room.n_2.a
            protected void c(f.q.a.b db) {
                if (DataBase_Impl.this.h != null) {
                    int size = DataBase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b) DataBase_Impl.this.h.get(i)).a(db);
                    }
                }
            }

            @Override // androidx.room.n_2.a
            public void d(f.q.a.b db) {
                // db is stored in a_4 before q(db) and before the h callbacks run.
                DataBase_Impl.this.a_4 = db;
                DataBase_Impl.this.q(db);
                if (DataBase_Impl.this.h != null) {
                    int size = DataBase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b) DataBase_Impl.this.h.get(i)).c(db);
                    }
                }
            }

            @Override // androidx.room.n_2.a
            public void e(f.q.a.b db) {
            }

            @Override // androidx.room.n_2.a
            public void f(f.q.a.b db) {
                androidx.room.v.c.a(db);
            }

            @Override // androidx.room.n_2.a
            protected n_2.b g(f.q.a.b db) {
                // 14 entries, one per column of the tracking_profile CREATE TABLE above, with the
                // same names and types; changing one side without the other fails validation.
                HashMap<String, e.a> trackingProfileColumns = new HashMap<>(14);
                trackingProfileColumns.put("id", new e.a("id", "INTEGER", true, 1, null, 1));
                trackingProfileColumns.put("social_network", new e.a("social_network", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("profile_id", new e.a("profile_id", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("name", new e.a("name", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("avatar", new e.a("avatar", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("last_online", new e.a("last_online", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("online_stats", new e.a("online_stats", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("is_push_notification_enabled", new e.a("is_push_notification_enabled", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("online_status_color", new e.a("online_status_color", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("notification_channel_id", new e.a("notification_channel_id", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("is_online", new e.a("is_online", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("position", new e.a("position", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("title", new e.a("title", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("uri", new e.a("uri", "TEXT", true, 0, null, 1));
                e expectedTrackingProfile = new e("tracking_profile", trackingProfileColumns, new HashSet<e.b>(0), new HashSet<e.d>(0));
                e foundTrackingProfile = e.a(db, "tracking_profile");
                // Validation stops at the first mismatch, so push_notification is not checked when
                // tracking_profile differs.
                if (!expectedTrackingProfile.equals(foundTrackingProfile)) {
                    return new n_2.b(false, "tracking_profile(live.cupcake.android.netwa.trackingProfiles.gateway.entity.TrackingProfileEntity).\n Expected:\n" + expectedTrackingProfile + "\n Found:\n" + foundTrackingProfile);
                }
                HashMap<String, e.a> pushNotificationColumns = new HashMap<>(2);
                pushNotificationColumns.put("id", new e.a("id", "INTEGER", true, 1, null, 1));
                pushNotificationColumns.put("statistics_id", new e.a("statistics_id", "INTEGER", true, 0, null, 1));
                e expectedPushNotification = new e("push_notification", pushNotificationColumns, new HashSet<e.b>(0), new HashSet<e.d>(0));
                e foundPushNotification = e.a(db, "push_notification");
                // Only when both tables match is a true result returned, with no message.
                if (expectedPushNotification.equals(foundPushNotification)) {
                    return new n_2.b(true, null);
                }
                return new n_2.b(false, "push_notification(live.cupcake.android.netwa.pushNotification.gateway.entity.PushNotificationEntity).\n Expected:\n" + expectedPushNotification + "\n Found:\n" + foundPushNotification);
            }
        }, "ed8e643f876ddcfa864987a7aedc6692", "a61f131286000355be945d92a1ad1219");
        f.q.a.c.b.a builder = f.q.a.c.b.a(configuration.b);
        builder.c(configuration.c);
        builder.b(openHelperCallback);
        f.q.a.c.b helperConfiguration = builder.a();
        return configuration.a.a(helperConfiguration);
    }

    @Override
    public ProfileDao getTrackingProfileDao() {
        ProfileDao profileDao;
        // Double-checked locking: once set, the field is read without the lock, and the
        // synchronized block ensures only one ProfileDaoImpl is created per database.
        if (this._trackingProfileDao != null) {
            return this._trackingProfileDao;
        }
        synchronized (this) {
            if (this._trackingProfileDao == null) {
                this._trackingProfileDao = new ProfileDaoImpl(this);
            }
            profileDao = this._trackingProfileDao;
        }
        return profileDao;
    }

    @Override
    public PushNotificationDao getPushNotificationDao() {
        PushNotificationDao pushNotificationDao;
        // Same double-checked pattern: at most one PushNotificationDaoImpl per database.
        if (this._pushNotificationDao != null) {
            return this._pushNotificationDao;
        }
        synchronized (this) {
            if (this._pushNotificationDao == null) {
                this._pushNotificationDao = new PushNotificationDaoImpl(this);
            }
            pushNotificationDao = this._pushNotificationDao;
        }
        return pushNotificationDao;
    }

    @Override
    public TrackingProfileDao getNotificationSettingsDao() {
        TrackingProfileDao trackingProfileDao;
        // Same double-checked pattern: at most one TrackingProfileDaoImpl per database.
        if (this.notificationSettingsDao != null) {
            return this.notificationSettingsDao;
        }
        synchronized (this) {
            if (this.notificationSettingsDao == null) {
                this.notificationSettingsDao = new TrackingProfileDaoImpl(this);
            }
            trackingProfileDao = this.notificationSettingsDao;
        }
        return trackingProfileDao;
    }
}
