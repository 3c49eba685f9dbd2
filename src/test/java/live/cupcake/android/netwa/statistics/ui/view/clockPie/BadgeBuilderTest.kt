package live.cupcake.android.netwa.statistics.ui.view.clockPie

import java.util.Calendar
import java.util.TimeZone
import live.cupcake.android.netwa.data.model.time.ClockTime
import live.cupcake.android.netwa.data.model.time.TimeRange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BadgeBuilderTest {
    private val zone = TimeZone.getDefault()

    @Before fun zone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    @After fun restore() = TimeZone.setDefault(zone)

    private fun r(h: Int, m: Int, h2: Int, m2: Int, s2: Int = 0) = TimeRange(
        ClockTime(Calendar.getInstance().apply { clear(); set(2024, 2, 4, h, m) }.timeInMillis),
        ClockTime(Calendar.getInstance().apply { clear(); set(2024, 2, 4, h2, m2, s2) }.timeInMillis))
    private fun badges(vararg ranges: TimeRange) = BadgeBuilder.buildBadges(ranges.toList()).map { it.angle to it.time }

    @Test fun spanPastNoonGetsStartAndEndBadges() {
        assertEquals(listOf(300f to "10:00", 30f to "13:00"), badges(r(10, 0, 11, 0), r(12, 30, 13, 0)))
    }

    @Test fun oneBadgeFollowsTheQuarterRule() {
        assertEquals(listOf(30f to "01:00"), badges(r(1, 0, 2, 0))) // quarter 1: start
        assertEquals(listOf(330f to "10:00"), badges(r(10, 0, 11, 0))) // quarter 4: end
        assertEquals(listOf(90f to "02:00"), badges(r(2, 0, 4, 0))) // two quarters: middle
    }

    @Test fun arcHitsSweepAndRotation() {
        val narrow = ClockArc(r(1, 0, 1, 10)) // 30..35, padded to 20..45
        assertTrue(narrow.isNarrow)
        narrow.pad(32.0)
        assertTrue(narrow.containsAngle(20.0) && narrow.containsAngle(45.0))
        assertFalse(narrow.containsAngle(19.0) || narrow.containsAngle(46.0))
        val top = ClockArc(r(0, 0, 0, 10)) // 0..5, padded to -10..15, moved up for a touch at 355
        top.pad(355.0)
        assertTrue(top.containsAngle(355.0))

        val wide = ClockArc(r(1, 0, 3, 30, 36)) // 30..105.3
        assertFalse(wide.isNarrow)
        assertTrue(wide.containsAngle(30.0) && wide.containsAngle(105.0))
        assertFalse(wide.containsAngle(29.0) || wide.containsAngle(106.0))
        assertEquals(75.3f, wide.sweep, 0.001f)
        assertEquals(300f, wide.rotatedStart)
        wide.rotate()
        assertEquals(300f, wide.startAngle)
        assertEquals(375.3f, wide.endAngle, 0.001f)
        assertEquals(75.3f, wide.sweep, 0.001f)
    }

    @Test fun arcAcrossTwelveKeepsItsSweepAndTouches() {
        val top = ClockArc(r(11, 0, 13, 0)) // 330..390
        assertEquals(60f, top.sweep)
        assertEquals(360f, top.midAngle)
        assertFalse(top.isNarrow)
        assertTrue(top.containsAngle(340.0) && top.containsAngle(10.0))
        assertFalse(top.containsAngle(320.0) || top.containsAngle(40.0))
    }
}
