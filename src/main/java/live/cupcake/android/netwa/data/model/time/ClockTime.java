/*
 * Wraps an instant in epoch milliseconds and reads hour, minute and second from a Calendar set
 * once in the constructor. Ordering follows the instant, so 23:00 sorts before 01:00 the next day.
 */
package live.cupcake.android.netwa.data.model.time;

import java.util.Calendar;
import java.util.Locale;

/**
 * A moment, read as a wall-clock time in the default time zone.
 */
public class ClockTime implements Comparable<ClockTime> {
    private final long timeInMillis;
    /**
     * The Calendar fixes the default zone at construction, so a later zone change does not shift
     * the hours of existing objects.
     */
    private final Calendar calendar = Calendar.getInstance();

    public ClockTime(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        calendar.setTimeInMillis(timeInMillis);
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Exactly -1, 0 or 1.
     */
    @Override
    public int compareTo(ClockTime other) {
        return Long.compare(timeInMillis, other.timeInMillis);
    }

    @Override
    public String toString() {
        // Seconds are dropped: 13:05:59 prints as 13:05.
        return String.format(Locale.US, "%02d:%02d", getHour(), getMinute());
    }
}
