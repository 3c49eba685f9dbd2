package live.cupcake.android.netwa.trackingProfiles.ui.recycler

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R
import com.google.android.material.switchmaterial.SwitchMaterial
import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile
import live.cupcake.android.structure.adapter.ItemDiff
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackingProfilesAdapterTest {
    private val checks = mutableListOf<Triple<TrackingProfile, Boolean, SwitchMaterial>>()
    private val listener = object : TrackingProfileListener {
        override fun getCheckedListener(): (TrackingProfile, Boolean, SwitchMaterial) -> Unit = { p, c, s -> checks += Triple(p, c, s) }
        override fun onDelete(trackingProfile: TrackingProfile) {}
        override fun onEdit(trackingProfile: TrackingProfile) {}
        override fun onMute(trackingProfile: TrackingProfile) {}
        override fun onUnmute(trackingProfile: TrackingProfile) {}
    }
    private val a = TrackingProfile(7, "Ann", "a", "online", true, null)
    private val b = TrackingProfile(9, "Bob", "b", "1h ago", false, "r")
    private val adapter = TrackingProfilesAdapter(listener)
    private val list = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().let {
        RecyclerView(it).apply { layoutManager = LinearLayoutManager(it); it.setContentView(this, RecyclerView.LayoutParams(400, 800)); this.adapter = this@TrackingProfilesAdapterTest.adapter }
    }

    @After
    fun tearDown() = stopKoin()

    private fun show(vararg profiles: TrackingProfile) {
        adapter.submitItems(profiles.toList())
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(400, 800); list.layout(0, 0, 400, 800)
    }

    private fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as TrackingProfileViewHolder).viewBinding

    @Test
    fun submittedProfilesShowAsRowsWhoseSwitchReportsToTheListener() {
        show(a, b)
        assertEquals(listOf("Ann online true", "Bob 1h ago false"), (0..1).map { row(it).run { "${name.text} ${lastOnline.text} ${trackingSwitch.isChecked}" } })
        assertEquals(listOf(7L, 9L), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemId })
        row(1).trackingSwitch.performClick()
        assertEquals(listOf(Triple(b, true, row(1).trackingSwitch)), checks)
    }

    @Test
    fun diffUpdatesChangedRowsMoveSwapsAndRecyclingDetachesTheRow() {
        show(a, b)
        val changes = mutableListOf<List<Any?>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changes.add(listOf(start, count, payload)) }
        })
        val renamed = b.copy(name = "Rob")
        show(a, renamed)
        assertEquals(listOf(listOf(1, 1, ItemDiff(b, renamed))), changes)
        assertEquals("Rob", row(1).name.text.toString())

        adapter.moveItem(0, 1)
        assertEquals(listOf(renamed, a), adapter.items)

        val binding = row(0)
        assertNotNull(binding.avatar.getTag(R.id.glide_custom_view_target_tag))
        list.adapter = null
        assertNull(binding.avatar.getTag(R.id.glide_custom_view_target_tag))
        binding.trackingSwitch.performClick()
        assertEquals(emptyList<Any>(), checks)
    }
}
