/*
 * Pairs a start and an end ClockTime with an endCap flag that starts false. isAdjacentTo compares
 * raw milliseconds only, while isSpanning also reads the start's hour.
 */
package live.cupcake.android.netwa.data.model.time;

import java.util.Calendar;

public class TimeRange {
    private final ClockTime start;
    private final ClockTime end;
    private boolean endCap;

    public TimeRange(ClockTime start, ClockTime end) {
        this.start = start;
        this.end = end;
    }

    public ClockTime getStart() {
        return start;
    }

    public ClockTime getEnd() {
        return end;
    }

    /**
     * True when the two ranges overlap or the gap between them is at most one second, as between
     * the 11:59:59 and 12:00:00 pieces of a range cut at a half-day border.
     */
    public boolean isAdjacentTo(TimeRange other) {
        // The test is symmetric, so the order of the two ranges does not matter; a gap of 1001 ms
        // or more fails.
        return other.start.getTimeInMillis() <= end.getTimeInMillis() + 1000
                && start.getTimeInMillis() <= other.end.getTimeInMillis() + 1000;
    }

    public boolean isEndCap() {
        return endCap;
    }

    public void setEndCap(boolean endCap) {
        this.endCap = endCap;
    }

    /**
     * True when the range runs past the next 12 o'clock after its start, so it passes 12 on the
     * dial.
     */
    public boolean isSpanning() {
        Calendar twelve = Calendar.getInstance();
        twelve.setTimeInMillis(start.getTimeInMillis());
        // Example: a start at 09:30 is checked against 12:00 that day, and one at 14:00 against
        // hour 24, which the lenient Calendar rolls to the next midnight.
        twelve.set(Calendar.HOUR_OF_DAY, start.getHour() < 12 ? 12 : 24);
        twelve.set(Calendar.MINUTE, 0);
        twelve.set(Calendar.SECOND, 0);
        twelve.set(Calendar.MILLISECOND, 0);
        // An end exactly on the 12 o'clock mark does not count.
        return end.getTimeInMillis() > twelve.getTimeInMillis();
    }
}
