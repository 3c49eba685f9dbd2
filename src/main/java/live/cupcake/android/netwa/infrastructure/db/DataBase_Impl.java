/*
 * Room database implementation for two tables, tracking_profile and push_notification.
 * createOpenHelper wraps a RoomOpenHelper.Delegate that creates, drops, validates and opens the
 * schema, then hands that callback to the SQLite helper factory from the configuration. When the
 * database opens, onOpen stores the handle and starts invalidation tracking before user callbacks
 * run. clearAllTables empties both tables in one transaction. Three DAO getters each build one DAO
 * lazily, and all three lock on this instance while creating it.
 */
package live.cupcake.android.netwa.infrastructure.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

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
     * The DAO fields are volatile so the unlocked first read in each getter sees a fully built
     * instance; _trackingProfileDao is filled by getTrackingProfileDao and notificationSettingsDao
     * by getNotificationSettingsDao, each holding the type its getter returns.
     */
    private volatile PushNotificationDao _pushNotificationDao;
    private volatile ProfileDao _trackingProfileDao;
    private volatile TrackingProfileDao notificationSettingsDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Registers both tables for change tracking; the two empty maps mean there are no views or
        // shadow tables. A table added to the schema but not listed here would have its changes go
        // unobserved.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tracking_profile", "push_notification");
    }

    @Override // androidx.room.RoomDatabase
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Delegate version 5 is the schema version Room compares with the stored database version
        // to decide whether to create, migrate or just open.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Columns declared here must agree with the expected columns built in onValidateSchema(), or it
                // returns a false result with Expected and Found text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_profile` (`id` INTEGER NOT NULL, `social_network` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `last_online` INTEGER NOT NULL, `online_stats` TEXT NOT NULL, `is_push_notification_enabled` INTEGER NOT NULL, `online_status_color` INTEGER NOT NULL, `notification_channel_id` TEXT NOT NULL, `is_online` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `push_notification` (`id` INTEGER NOT NULL, `statistics_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Row 42 of room_master_table stores the same identity hash that is passed to
                // RoomOpenHelper below, so a later open can tell whether the schema has changed.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed8e643f876ddcfa864987a7aedc6692')");
            }

            // Drops only the two data tables and leaves room_master_table in place, then runs each
            // callback's onDestructiveMigration on the same db.
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tracking_profile`");
                db.execSQL("DROP TABLE IF EXISTS `push_notification`");
                // A null mCallbacks skips the callbacks; the tables are dropped regardless.
                if (DataBase_Impl.this.mCallbacks != null) {
                    int size = DataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (DataBase_Impl.this.mCallbacks != null) {
                    int size = DataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // db is stored in mDatabase before internalInitInvalidationTracker(db) and the callbacks run.
                DataBase_Impl.this.mDatabase = db;
                DataBase_Impl.this.internalInitInvalidationTracker(db);
                if (DataBase_Impl.this.mCallbacks != null) {
                    int size = DataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // User callbacks therefore receive a database whose invalidation tracker
                        // is already set up.
                        DataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes Room's full-text-search sync triggers before migrations run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> trackingProfileColumns = new HashMap<>(14);
                // TableInfo.Column arguments are name, type affinity, not-null flag, primary-key
                // position, default value and creation source; id is the only column with position
                // 1, matching PRIMARY KEY(`id`), and every other column has 0.
                trackingProfileColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                trackingProfileColumns.put("social_network", new TableInfo.Column("social_network", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("last_online", new TableInfo.Column("last_online", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("online_stats", new TableInfo.Column("online_stats", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("is_push_notification_enabled", new TableInfo.Column("is_push_notification_enabled", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("online_status_color", new TableInfo.Column("online_status_color", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("notification_channel_id", new TableInfo.Column("notification_channel_id", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("is_online", new TableInfo.Column("is_online", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                trackingProfileColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                trackingProfileColumns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                TableInfo expectedTrackingProfile = new TableInfo("tracking_profile", trackingProfileColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo foundTrackingProfile = TableInfo.read(db, "tracking_profile");
                if (!expectedTrackingProfile.equals(foundTrackingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracking_profile(live.cupcake.android.netwa.trackingProfiles.gateway.entity.TrackingProfileEntity).\n Expected:\n" + expectedTrackingProfile + "\n Found:\n" + foundTrackingProfile);
                }
                HashMap<String, TableInfo.Column> pushNotificationColumns = new HashMap<>(2);
                pushNotificationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                pushNotificationColumns.put("statistics_id", new TableInfo.Column("statistics_id", "INTEGER", true, 0, null, 1));
                TableInfo expectedPushNotification = new TableInfo("push_notification", pushNotificationColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo foundPushNotification = TableInfo.read(db, "push_notification");
                // This is the only branch that returns true, and it is reached only after both
                // tables have matched; its message is null.
                if (expectedPushNotification.equals(foundPushNotification)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "push_notification(live.cupcake.android.netwa.pushNotification.gateway.entity.PushNotificationEntity).\n Expected:\n" + expectedPushNotification + "\n Found:\n" + foundPushNotification);
            }
        }, "ed8e643f876ddcfa864987a7aedc6692", "a61f131286000355be945d92a1ad1219");
        // The helper configuration carries the app context, the database name from configuration
        // and the open callback; the actual SQLite helper comes from whichever factory the
        // configuration holds.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the tables; both deletes commit together, or neither does if one
        // throws, because setTransactionSuccessful is then skipped.
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `tracking_profile`");
            db.execSQL("DELETE FROM `push_notification`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ProfileDao getTrackingProfileDao() {
        ProfileDao profileDao;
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
