/*
 * Sorts a group's ranges by start and cuts them into runs where each range is adjacent to the
 * next, returning each run as its own group. A single range comes back as one group wrapping the
 * list, and an empty list gives no groups.
 */
package live.cupcake.android.netwa.statistics.ui.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import live.cupcake.android.netwa.data.model.time.TimeRange;
import live.cupcake.android.netwa.data.model.time.TimeRangeGroup;

public class TimeRangeGrouper {
    private List<TimeRange> ranges;

    public TimeRangeGrouper(TimeRangeGroup timeRangeGroup) {
        this.ranges = timeRangeGroup.getRanges();
    }

    private TimeRangeGroup subGroup(int start, int end) {
        List<TimeRange> segment = new ArrayList<TimeRange>();
        for (int i = start; i <= end; ++i) {
            segment.add(ranges.get(i));
        }
        return new TimeRangeGroup(segment);
    }

    // Collects runs of adjacent ranges into groups, newest group first.
    private List<TimeRangeGroup> groupRanges() {
        List<TimeRangeGroup> segmentList = new ArrayList<TimeRangeGroup>();
        if (ranges.size() == 0) {
            return segmentList;
        }

        int breakIndex = 0;
        // Example with sorted A, B, C where only A and B are adjacent: at index 1 the last pair is
        // not adjacent, so [A, B] is closed, index moves to 2 and [C] is closed too, giving [C],
        // [A, B].
        for (int index=0; index<ranges.size()-1; ++index) {
            boolean isLast = index == ranges.size()-2;
            boolean isAdjacent = ranges.get(index).isAdjacentTo(ranges.get(index+1));
            if (isLast) {
                if (!isAdjacent) {
                    TimeRangeGroup rangeGroup = subGroup(breakIndex, index);
                    segmentList.add(0, rangeGroup);
                    breakIndex = index + 1;
                }
                // Moves onto the final range so the closing subGroup below includes it; the loop's
                // increment then ends the loop.
                index = index + 1;
            }
            if (!isAdjacent || isLast) {
                TimeRangeGroup rangeGroup = subGroup(breakIndex, index);
                segmentList.add(0, rangeGroup);
                breakIndex = index + 1;
            }
        }
        return segmentList;
    }

    private List<TimeRangeGroup> singleGroup() {
        List<TimeRangeGroup> singleList = new ArrayList<TimeRangeGroup>();
        singleList.add(new TimeRangeGroup(ranges));
        return singleList;
    }

    public List<TimeRangeGroup> group() {
        Collections.sort(ranges, new TimeRangeComparator());
        if (ranges.size() == 1) {
            return singleGroup();
        }
        return groupRanges();
    }
}
