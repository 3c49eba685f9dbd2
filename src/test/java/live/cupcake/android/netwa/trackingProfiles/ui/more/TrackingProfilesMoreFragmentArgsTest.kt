package live.cupcake.android.netwa.trackingProfiles.ui.more

import android.os.Bundle
import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingProfilesMoreFragmentArgsTest {
    private val profile = TrackingProfile(7, "Ann", "a", "online", true, null)

    @After
    fun tearDown() = stopKoin()

    private fun args(bundle: Bundle) = TrackingProfilesMoreFragmentArgs.fromBundle(bundle)

    @Test
    fun aBundleWithAProfileGivesItsArgs() {
        assertEquals(TrackingProfilesMoreFragmentArgs(profile), args(Bundle().apply { putSerializable("profile", profile) }))
        assertEquals(listOf(profile, "i"), listOf<MoreState>(ProfileContent(profile), InfoContent("i")).map { (it as? ProfileContent)?.profile ?: (it as InfoContent).info })
    }

    @Test
    fun aMissingOrNullProfileIsRejected() {
        assertEquals("Required argument \"profile\" is missing and does not have an android:defaultValue",
            assertThrows(IllegalArgumentException::class.java) { args(Bundle()) }.message)
        assertEquals("Argument \"profile\" is marked as non-null but was passed a null value.",
            assertThrows(IllegalArgumentException::class.java) { args(Bundle().apply { putSerializable("profile", null) }) }.message)
    }
}
