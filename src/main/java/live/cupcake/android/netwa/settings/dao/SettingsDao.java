package live.cupcake.android.netwa.settings.dao;

import java.util.List;

import kotlin.d0.d;
import kotlin.z;

/**
 * Every method takes a continuation; ids are int while statistics ids are long, as in
 * PushNotificationDao.
 */
public interface SettingsDao {
    Object deleteById(int id, d<? super z> continuation);

    Object hasProfile(String value, d<? super Boolean> continuation);

    Object getIdsByStatistics(long statisticsId, d<? super List<Integer>> continuation);

    Object updateStatistics(int id, long statisticsId, d<? super z> continuation);

    Object findValue(String first, String second, d<? super String> continuation);

    Object storeValue(String first, String second, d<? super String> continuation);
}
