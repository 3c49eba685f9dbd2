/*
 * Orders time ranges by start alone; ranges sharing a start compare equal and keep their input
 * order under Collections.sort.
 */
package live.cupcake.android.netwa.statistics.ui.filter;

import java.util.Comparator;
import live.cupcake.android.netwa.data.model.time.TimeRange;

public class TimeRangeComparator implements Comparator<TimeRange> {
    public int compare(TimeRange period1, TimeRange period2) {
        return period1.getStart().compareTo(period2.getStart());
    }
}
