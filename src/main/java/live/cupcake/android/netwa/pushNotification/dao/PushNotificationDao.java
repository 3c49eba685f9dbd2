/*
 * Suspend-style access to stored push notifications: delete by id, list by statistics id, and
 * insert a batch of entities.
 */
package live.cupcake.android.netwa.pushNotification.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import live.cupcake.android.netwa.pushNotification.entity.PushNotificationEntity;

public interface PushNotificationDao {
    Object deleteById(int id, Continuation<? super Unit> continuation);

    /**
     * Completes with every entity whose statistics id matches, which may be an empty list.
     */
    Object getByStatisticsId(long statisticsId, Continuation<? super List<PushNotificationEntity>> continuation);

    Object insertAll(PushNotificationEntity[] entities, Continuation<? super Unit> continuation);
}
