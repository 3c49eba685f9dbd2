/*
 * Declares suspend-style persistence operations keyed by int id, statistics id and string pairs;
 * each returns Object and delivers its result through the continuation.
 */
package live.cupcake.android.netwa.settings.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SettingsDao {
    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object hasProfile(String value, Continuation<? super Boolean> continuation);

    /**
     * Completes with the int ids linked to one statistics id.
     */
    Object getIdsByStatistics(long statisticsId, Continuation<? super List<Integer>> continuation);

    Object updateStatistics(int id, long statisticsId, Continuation<? super Unit> continuation);

    Object findValue(String first, String second, Continuation<? super String> continuation);

    Object storeValue(String first, String second, Continuation<? super String> continuation);
}
