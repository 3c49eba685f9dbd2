/*
 * Checks how FilterManager turns loaded time ranges into per-half-day groups, using a fixed time
 * zone so the formatted clock times are stable. Ranges are cut at noon and midnight into the half
 * that contains the given time. Runs split at gaps longer than a second, and groups are listed
 * newest first. Reloading rebuilds the groups with their flags cleared.
 */
package live.cupcake.android.netwa.statistics.ui.filter

import java.util.Calendar
import java.util.TimeZone
import live.cupcake.android.netwa.data.model.time.ClockTime
import live.cupcake.android.netwa.data.model.time.TimeRange
import live.cupcake.android.netwa.data.model.time.TimeRangeGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class FilterManagerTest {
    private val zone = TimeZone.getDefault()

    /**
     * A fixed zone keeps both the Calendar values and the %tT output the same on any machine.
     */
    @Before fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    @After fun restore() = TimeZone.setDefault(zone)

    /**
     * Calendar months start at 0, so 2 is March.
     */
    private fun at(d: Int, h: Int, m: Int, s: Int = 0) =
        Calendar.getInstance().apply { clear(); set(2024, 2, d, h, m, s) }.timeInMillis
    private fun r(a: Long, b: Long) = TimeRange(ClockTime(a), ClockTime(b))
    /**
     * A configuration for time t; the tests use it to pick the half of the day that t falls in.
     */
    private fun half(t: Long) = FilterConfiguration(t).apply { updateAfternoon() }
    /**
     * Prints groups joined by " | " and ranges by ", ". A star marks a range flagged as an end
     * cap.
     */
    private fun FilterManager.at(t: Long) = getGroupsFor(half(t)).joinToString(" | ") { g ->
        g.ranges.joinToString(", ") { "%tT-%tT".format(it.start.timeInMillis, it.end.timeInMillis) + if (it.isEndCap) "*" else "" }
    }

    @Test fun loadCutsAtNoon() {
        val m = FilterManager()
        // 10:00 to 14:00 splits into 10:00:00–11:59:59 before noon and 12:00:00–14:00:00 after it.
        // Only the part that keeps the real end is starred.
        m.load(TimeRangeGroup(listOf(r(at(4, 10, 0), at(4, 14, 0)))), true)
        assertEquals("10:00:00-11:59:59", m.at(at(4, 9, 0)))
        assertEquals("12:00:00-14:00:00*", m.at(at(4, 23, 0)))
    }

    @Test fun splitsGroupsAndKeepsResults() {
        val m = FilterManager()
        // The input is out of order. 08:30:01 starts 1 s after 08:30 ends and joins that run,
        // while 08:45:02 starts 2 s after 08:45 ends and begins a new one. 09:00–09:10 overlaps
        // 08:45:02–09:05 and joins it.
        m.load(TimeRangeGroup(listOf(
            r(at(5, 9, 0), at(5, 9, 10)),
            r(at(5, 8, 0), at(5, 8, 30)),
            r(at(5, 8, 45, 2), at(5, 9, 5)), // 2 s after the one before: a new run
            r(at(5, 8, 30, 1), at(5, 8, 45)), // 1 s gap: same run
            r(at(5, 11, 0), at(6, 1, 0)))), false)
        // Groups go newest first, and ranges within a group go earliest first.
        val morning = "11:00:00-11:59:59 | 08:45:02-09:05:00, 09:00:00-09:10:00 | " +
            "08:00:00-08:30:00, 08:30:01-08:45:00"
        assertEquals(morning, m.at(at(5, 0, 0)))
        assertEquals("12:00:00-23:59:59", m.at(at(5, 12, 0)))
        // 11:00 on the 5th to 01:00 on the 6th is cut at noon and midnight into three parts. The
        // 6th's afternoon is empty.
        assertEquals("00:00:00-01:00:00", m.at(at(6, 11, 59)))
        assertEquals("", m.at(at(6, 12, 0)))

        // Marks every group so the reload below can be seen to reset them.
        m.getGroupsFor(half(at(5, 0, 0))).forEach { it.isExpanded = true; it.isSelected = true }
        m.load(TimeRangeGroup(emptyList()), true)
        val again = m.getGroupsFor(half(at(5, 0, 0)))
        // Loading an empty group leaves the earlier ranges intact. It only rebuilds the groups,
        // and none of them keeps its expanded or selected flag.
        assertEquals(morning, m.at(at(5, 0, 0)))
        assertTrue(again.none { it.isExpanded || it.isSelected })
    }
}
