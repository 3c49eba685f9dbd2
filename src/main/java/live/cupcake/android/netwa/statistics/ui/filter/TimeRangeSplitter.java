/*
 * Cuts sorted time ranges at half-day borders and files the pieces under each half-day's
 * FilterConfiguration. One cursor walks the ranges while the current half-day's bounds are
 * tracked: a range ending inside is kept, one crossing the end is cut and retried against the next
 * half-day, and a gap jumps to the half-day where the next range starts.
 */
package live.cupcake.android.netwa.statistics.ui.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import live.cupcake.android.netwa.data.model.time.ClockTime;
import live.cupcake.android.netwa.data.model.time.TimeRange;
import live.cupcake.android.netwa.data.model.time.TimeRangeGroup;

public class TimeRangeSplitter {
    /**
     * The result map, filled by split and returned as is.
     */
    private HashMap<FilterConfiguration, TimeRangeGroup> segments;

    public TimeRangeSplitter() {
        segments = new HashMap<FilterConfiguration, TimeRangeGroup>();
    }

    private FilterConfiguration startConfiguration(TimeRange range) {
        long start = range.getStart().getTimeInMillis();
        FilterConfiguration config = new FilterConfiguration(start);
        config.updateAfternoon();
        return config;
    }

    // Splits the sorted ranges into half-day segments, cutting ranges at segment borders.
    public HashMap<FilterConfiguration, TimeRangeGroup> split(TimeRangeGroup timeRangeGroup, boolean addEndCaps) {
        List<TimeRange> ranges = timeRangeGroup.getRanges();
        List<TimeRange> segmentRanges = new ArrayList<TimeRange>();
        Collections.sort(ranges, new TimeRangeComparator());

        // Reads the first range, so the input must not be empty.
        FilterConfiguration segmentConfig = startConfiguration(ranges.get(0));
        ClockTime segmentStart = segmentConfig.startTime();
        ClockTime segmentEnd = segmentConfig.endTime();

        int length = ranges.size();
        int index = 0;
        while (index < length) {
            TimeRange range = ranges.get(index);
            boolean endsInSegment = range.getEnd().compareTo(segmentEnd) == 0 || range.getEnd().compareTo(segmentEnd) == -1;
            boolean startsBeforeSegment = range.getStart().compareTo(segmentStart) == -1;
            boolean endsAfterSegment = range.getEnd().compareTo(segmentEnd) == 1;
            boolean startsAfterSegment = range.getStart().compareTo(segmentEnd) == 1;
            boolean containsFullSegment = startsBeforeSegment && endsAfterSegment;

            // Closes the current half-day and rekeys to the range's own half-day without advancing
            // index, so the same range is tested again against the new bounds.
            if (startsAfterSegment) {
                segments.put(segmentConfig, new TimeRangeGroup(segmentRanges));
                segmentRanges.clear();
                segmentConfig = startConfiguration(range);
            } else if (endsInSegment) {
                if (startsBeforeSegment) {
                    // The earlier part of this range was filed in a previous half-day, so only the
                    // piece from this half-day's start is kept.
                    TimeRange partial = new TimeRange(segmentConfig.startTime(), range.getEnd());
                    segmentRanges.add(partial);
                } else {
                    segmentRanges.add(range);
                }
                index++;
                if (index == length) {
                    // Only the last piece of the whole input gets the end cap.
                    if (addEndCaps && segmentRanges.size() > 0) {
                        TimeRange last = segmentRanges.get(segmentRanges.size() - 1);
                        last.setEndCap(true);
                    }
                    segments.put(segmentConfig, new TimeRangeGroup(segmentRanges));
                    break;
                }
            } else {
                // Example: 10:00 to 14:00 in the morning files 10:00 to 11:59:59.999 here;
                // nextPeriod moves to the afternoon, and the next pass files 12:00 to 14:00. A
                // range covering a whole half-day files that entire half-day.
                TimeRange partial = containsFullSegment ? new TimeRange(segmentConfig.startTime(),
                        segmentConfig.endTime())
                        : new TimeRange(range.getStart(), segmentConfig.endTime());

                segmentRanges.add(partial);
                segments.put(segmentConfig, new TimeRangeGroup(segmentRanges));
                segmentRanges.clear();
                segmentConfig = segmentConfig.nextPeriod();
            }

            segmentStart = segmentConfig.startTime();
            segmentEnd = segmentConfig.endTime();
        }

        return segments;
    }

}
