package live.cupcake.android.netwa.pushNotification.dao;

import java.util.List;

import kotlin.d0.d;
import kotlin.z;

import live.cupcake.android.netwa.pushNotification.entity.PushNotificationEntity;

public interface PushNotificationDao {
    Object deleteById(int id, d<? super z> continuation);

    /**
     * Returns the notifications stored under statisticsId; the implementation yields an empty
     * list, not null, when none match.
     */
    Object getByStatisticsId(long statisticsId, d<? super List<PushNotificationEntity>> continuation);

    Object insertAll(PushNotificationEntity[] entities, d<? super z> continuation);
}
