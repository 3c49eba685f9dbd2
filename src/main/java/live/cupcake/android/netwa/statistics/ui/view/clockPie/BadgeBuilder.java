/*
 * Places time labels around a clock dial for sorted ranges, using the span from the first start to
 * the last end. A span for which isSpanning holds gets two badges, at its start and end; otherwise
 * one badge with the start label goes at the arc's start, end or middle, depending on which dial
 * quarter the span sits in.
 */
package live.cupcake.android.netwa.statistics.ui.view.clockPie;

import java.util.ArrayList;
import java.util.List;
import live.cupcake.android.netwa.data.model.time.ClockTime;
import live.cupcake.android.netwa.data.model.time.TimeRange;

public class BadgeBuilder {

    /**
     * ranges must be non-empty and sorted. The span runs from the first start to the last end.
     */
    public static List<Badge> buildBadges(List<TimeRange> ranges) {
        TimeRange span = spanOf(ranges);
        List<Badge> badges = new ArrayList<>();
        ClockArc guide = new ClockArc(span, true);
        // rotate adds 270 and Badge adds 90, so the badge lands back on the dial angle: a 3:00
        // start gives 90, then 360, then 450 % 360 = 90.
        guide.rotate();
        if (span.isSpanning()) {
            String endTimeLabel;
            String startTimeLabel = span.getStart().toString();
            badges.add(new Badge(guide.getStartAngle(), startTimeLabel));
            endTimeLabel = span.getEnd().toString();
            badges.add(new Badge(guide.getEndAngle(), endTimeLabel));
        } else {
            float midAngle = guide.getMidAngle();
            String startLabel = span.getStart().toString();
            int common = commonQuarter(span);
            // Example: 1:10 to 2:40 share quarter 1, so the label sits at the start; 2:00 to 4:00
            // fall in quarters 1 and 2, so commonQuarter gives 0 and the label sits at the
            // midpoint.
            switch (common) {
                case 1:
                case 3:
                    badges.add(new Badge(guide.getStartAngle(), startLabel));
                    break;
                case 2:
                case 4:
                    badges.add(new Badge(guide.getEndAngle(), startLabel));
                    break;
                case 0:
                    badges.add(new Badge(midAngle, startLabel));
                    break;
            }
        }
        return badges;
    }

    public static TimeRange spanOf(List<TimeRange> ranges) {
        ClockTime start = ranges.get(0).getStart();
        ClockTime end = ranges.get(ranges.size() - 1).getEnd();
        return new TimeRange(start, end);
    }

    // Quarter of the 12-hour dial (1..4) the hour falls into, 0 if none.
    private static int quarterOf(ClockTime time) {
        switch (time.getHour()) {
            case 0:
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
            case 5:
                return 2;
            case 6:
            case 7:
            case 8:
                return 3;
            case 9:
            case 10:
            case 11:
                return 4;
        }
        return 0;
    }

    private static int commonQuarter(TimeRange span) {
        int firstQuarter = quarterOf(span.getStart());
        int secondQuarter = quarterOf(span.getEnd());
        if (firstQuarter != secondQuarter) {
            return 0;
        }
        return firstQuarter;
    }
}
