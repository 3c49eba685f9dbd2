/*
 * Identifies a half-day (midnight to noon or noon to midnight) by an instant plus an afternoon
 * flag, and derives that half-day's first and last millisecond as ClockTime values. All date
 * arithmetic goes through one shared Calendar in the default time zone, so each helper sets the
 * instant before reading or changing fields. nextPeriod steps to the following half-day, and
 * equals and hashCode let instances act as map keys for a half-day.
 */
package live.cupcake.android.netwa.statistics.ui.filter;

import java.util.Calendar;
import live.cupcake.android.netwa.data.model.time.ClockTime;

public class FilterConfiguration {
    /**
     * Any instant inside the half-day; only its date and, through updateAfternoon, its hour are
     * used.
     */
    private long time;
    /**
     * Stays false after construction until updateAfternoon or setAfternoon runs, so a key must
     * have it set first.
     */
    private boolean afternoon;
    /**
     * Shared by every instance and static method; each use overwrites the instant first.
     */
    private static Calendar calendar = Calendar.getInstance();

    public FilterConfiguration(long time) {
        this.time = time;
    }

    private int calendarField(long time, int field) {
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }

    /**
     * Gives 11:59:59.999 or 23:59:59.999 on the same calendar day as time, in the default time zone.
     */
    public static long endOfHalfDay(long time, boolean isAfternoon) {
        calendar.setTimeInMillis(time);
        if (isAfternoon) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 11);
        }
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static long addTwelveHours(long time) {
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        return calendar.getTimeInMillis();
    }

    /**
     * Gives 00:00:00.000 or 12:00:00.000 on the same calendar day as time.
     */
    public static long startOfHalfDay(long time, boolean isAfternoon) {
        calendar.setTimeInMillis(time);
        if (isAfternoon) {
            calendar.set(Calendar.HOUR_OF_DAY, 12);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
        }
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public ClockTime endTime() {
        long end = endOfHalfDay(time, afternoon);
        return new ClockTime(end);
    }

    public ClockTime startTime() {
        long start = startOfHalfDay(time, afternoon);
        return new ClockTime(start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FilterConfiguration.class != o.getClass()) return false;

        FilterConfiguration that = (FilterConfiguration) o;
        if (afternoon != that.afternoon) return false;
        // Equality checks the flag, month and day of month but not year or time of day, so 13:00
        // and 23:00 on one day match, as does the same date in another year.
        if (calendarField(time, Calendar.MONTH) != calendarField(that.time, Calendar.MONTH)) return false;
        return calendarField(time, Calendar.DAY_OF_MONTH) == calendarField(that.time, Calendar.DAY_OF_MONTH);
    }

    public boolean isAfternoon() {
        return this.afternoon;
    }

    /**
     * Example: 21:30 steps to 09:30 the next day with afternoon false; 09:30 steps to 21:30 the
     * same day with afternoon true.
     */
    public FilterConfiguration nextPeriod() {
        long nextTime = addTwelveHours(time);
        FilterConfiguration next = new FilterConfiguration(nextTime);
        next.updateAfternoon();
        return next;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Mixes the same three values equals compares, so equal configurations hash alike.
        result = 37 * result + calendarField(time, Calendar.DAY_OF_MONTH);
        result = 37 * result + calendarField(time, Calendar.MONTH);
        result = 37 * result + (afternoon ? 1 : 0);
        return result;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void updateAfternoon() {
        // Hours 12 through 23 count as afternoon.
        setAfternoon(calendarField(time, Calendar.HOUR_OF_DAY) >= 12);
    }

    public void setAfternoon(boolean afternoon) {
        this.afternoon = afternoon;
    }

    @Override
    public String toString() {
        return "FilterConfiguration{" +
                "time=" + time +
                ", isAfternoon=" + afternoon +
                '}';
    }
}
