/*
 * Room-backed implementation of the push notification DAO over the push_notification table. Each
 * method wraps its SQL work in a Callable and passes it to CoroutinesRoom.execute with the
 * caller's continuation, so the result arrives through the coroutine. Writes reuse the insertion
 * adapter or the shared delete statement, both built once in the constructor; the read acquires a
 * fresh query on each call and releases it when done.
 */
package live.cupcake.android.netwa.pushNotification.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import live.cupcake.android.netwa.pushNotification.entity.PushNotificationEntity;

public final class PushNotificationDaoImpl implements PushNotificationDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PushNotificationEntity> insertionAdapter;
    /**
     * Built once and reused by every call; because the delete statement is shared, each use must
     * acquire it and then release it.
     */
    private final SharedSQLiteStatement deletionAdapter;

    public PushNotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PushNotificationEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes an entity whose id already exists overwrite that row
                // instead of failing; for example, inserting (4, 9) over an existing (4, 2) leaves
                // one row with statistics_id 9.
                return "INSERT OR REPLACE INTO `push_notification` (`id`,`statistics_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PushNotificationEntity entity) {
                // Placeholder 1 takes id and placeholder 2 takes statisticsId, in the column order
                // of the insert statement.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getStatisticsId());
            }
        };
        this.deletionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM push_notification WHERE id = ?";
            }
        };
    }

    @Override // live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
    public Object deleteById(final int id, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The true flag marks this block as a write to run in a transaction context, in addition
        // to the explicit transaction inside call().
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = PushNotificationDaoImpl.this.deletionAdapter.acquire();
                // Deleting an id that has no row changes nothing and still returns Unit.
                statement.bindLong(1, id);
                // setTransactionSuccessful() is reached only if the delete does not throw; the finally
                // block runs endTransaction() and deletionAdapter.release(statement) either way.
                PushNotificationDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    PushNotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PushNotificationDaoImpl.this.database.endTransaction();
                    PushNotificationDaoImpl.this.deletionAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override // live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
    public Object getByStatisticsId(long statisticsId, kotlin.coroutines.Continuation<? super List<PushNotificationEntity>> continuation) {
        // The query is taken from Room's pool with room for one argument and bound before
        // execution, so the Callable can reuse it; it is released only inside call().
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `push_notification`.`id` AS `id`, `push_notification`.`statistics_id` AS `statistics_id` FROM push_notification WHERE statistics_id = ?", 1);
        query.bindLong(1, statisticsId);
        // false marks this as a plain read that does not run in a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new Callable<List<PushNotificationEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PushNotificationEntity> call() {
                Cursor cursor = DBUtil.query(PushNotificationDaoImpl.this.database, query, false, null);
                // cursor.close() and query.release() run in finally, even if reading a row throws.
                try {
                    // Column lookup throws if the result set lacks the column, rather than reading
                    // from a wrong index.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int statisticsIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "statistics_id");
                    List<PushNotificationEntity> entities = new ArrayList<>(cursor.getCount());
                    // For statisticsId 7 with rows (3, 7) and (5, 7), the list holds two entities
                    // in cursor order; with no matching row it is empty, never null.
                    while (cursor.moveToNext()) {
                        entities.add(new PushNotificationEntity(cursor.getInt(idIndex), cursor.getLong(statisticsIdIndex)));
                    }
                    return entities;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
    public Object insertAll(final PushNotificationEntity[] entities, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // All entities go in between one beginTransaction() and endTransaction();
                // setTransactionSuccessful() is skipped if any insert throws.
                PushNotificationDaoImpl.this.database.beginTransaction();
                try {
                    // An empty array inserts nothing but still commits an empty transaction.
                    PushNotificationDaoImpl.this.insertionAdapter.insert(entities);
                    PushNotificationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PushNotificationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
