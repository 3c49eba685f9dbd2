package live.cupcake.android.netwa.pushNotification.dao;

import android.database.Cursor;

import androidx.room.d;
import androidx.room.k_2;
import androidx.room.o_2;
import androidx.room.r;
import androidx.room.v.c;

import f.q.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.z;

import live.cupcake.android.netwa.pushNotification.entity.PushNotificationEntity;

/**
 * Each operation runs its work inside a Callable passed with the database and the continuation;
 * writes pass true, the read passes false.
 */
public final class PushNotificationDaoImpl implements PushNotificationDao {
    private final k_2 database;
    private final d<PushNotificationEntity> insertionAdapter;
    private final r deletionAdapter;

    public PushNotificationDaoImpl(k_2 database) {
        this.database = database;
        this.insertionAdapter = new d<PushNotificationEntity>(database) {
            @Override
            public String d() {
                // INSERT OR REPLACE: an entity whose id already exists overwrites that row instead
                // of failing on the primary key.
                return "INSERT OR REPLACE INTO `push_notification` (`id`,`statistics_id`) VALUES (?,?)";
            }

            @Override
            public void g(f_2 statement, PushNotificationEntity entity) {
                // Bind indexes are 1-based and follow the column order of the INSERT above: id
                // first, then statistics_id.
                statement.d0(1, entity.getId());
                statement.d0(2, entity.getStatisticsId());
            }
        };
        this.deletionAdapter = new r(database) {
            @Override
            public String d() {
                // Removes at most one row, since id is the primary key of push_notification.
                return "DELETE FROM push_notification WHERE id = ?";
            }
        };
    }

    @Override // live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
    public Object deleteById(final int id, kotlin.d0.d<? super z> continuation) {
        return androidx.room.a.b(database, true, new Callable<z>() {
            @Override // java.util.concurrent.Callable
            public z call() {
                f_2 statement = PushNotificationDaoImpl.this.deletionAdapter.a();
                statement.d0(1, id);
                // database.v() is reached only if the delete does not throw; the finally block
                // runs database.g() and deletionAdapter.f(statement) either way.
                PushNotificationDaoImpl.this.database.c();
                try {
                    statement.z();
                    PushNotificationDaoImpl.this.database.v();
                    return z.a;
                } finally {
                    PushNotificationDaoImpl.this.database.g();
                    PushNotificationDaoImpl.this.deletionAdapter.f(statement);
                }
            }
        }, continuation);
    }

    @Override // live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
    public Object getByStatisticsId(long statisticsId, kotlin.d0.d<? super List<PushNotificationEntity>> continuation) {
        // One bind parameter, filled with statisticsId as a long at index 1.
        final o_2 query = o_2.e("SELECT `push_notification`.`id` AS `id`, `push_notification`.`statistics_id` AS `statistics_id` FROM push_notification WHERE statistics_id = ?", 1);
        query.d0(1, statisticsId);
        return androidx.room.a.b(this.database, false, new Callable<List<PushNotificationEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PushNotificationEntity> call() {
                Cursor cursor = c.b(PushNotificationDaoImpl.this.database, query, false, null);
                // cursor.close() and query.k() run in finally, even if reading a row throws.
                try {
                    int idIndex = androidx.room.v.b.b(cursor, "id");
                    int statisticsIdIndex = androidx.room.v.b.b(cursor, "statistics_id");
                    // Presized to the row count; zero rows yield an empty list.
                    List<PushNotificationEntity> entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        entities.add(new PushNotificationEntity(cursor.getInt(idIndex), cursor.getLong(statisticsIdIndex)));
                    }
                    return entities;
                } finally {
                    cursor.close();
                    query.k();
                }
            }
        }, continuation);
    }

    @Override // live.cupcake.android.netwa.pushNotification.dao.PushNotificationDao
    public Object insertAll(final PushNotificationEntity[] entities, kotlin.d0.d<? super z> continuation) {
        return androidx.room.a.b(this.database, true, new Callable<z>() {
            @Override // java.util.concurrent.Callable
            public z call() {
                // All entities go in between one database.c() and database.g(); database.v() is
                // skipped if any insert throws.
                PushNotificationDaoImpl.this.database.c();
                try {
                    PushNotificationDaoImpl.this.insertionAdapter.h(entities);
                    PushNotificationDaoImpl.this.database.v();
                    return z.a;
                } finally {
                    PushNotificationDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }
}
