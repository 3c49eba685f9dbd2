/*
 * Round-trips alert configs through one Parcel, covering every action type and configs with and
 * without trailing buttons and clipboard content.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertConfigTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun configsWithEachActionComeBackWholeFromAParcel() {
        val configs = listOf(
            AlertConfig(AlertType.NETWA, "t", "m", NavigateTo("go", 7), Dismiss("no"), ClipBoardContent("id", "copied")),
            AlertConfig(AlertType.OTHER, "t2", "m2", NetworkRetry("retry", "k1"), NetworkDismiss("ok", "k2")),
            AlertConfig(AlertType.NOTIFICATION, "t3", "m3", OpenUrl("open", "http://u")),
        )
        val parcel = Parcel.obtain()
        // All configs are written one after another into one parcel and then read back from
        // position 0.
        configs.forEach { parcel.writeParcelable(it, 0) }
        parcel.setDataPosition(0)
        assertEquals(configs, configs.map { parcel.readParcelable<AlertConfig>(AlertConfig::class.java.classLoader) })
        // Nothing is left unread, so each config consumed exactly what it wrote.
        assertEquals(0, parcel.dataAvail())
        parcel.recycle()
    }
}
