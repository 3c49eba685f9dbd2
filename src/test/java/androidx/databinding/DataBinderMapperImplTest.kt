/*
 * Checks the data-binding mapper under Robolectric. Each layout must inflate to its expected
 * binding class, and a root with a missing or wrong tag must be rejected with an exact message. A
 * binding must also accept only the variable id that belongs to it. Koin, which the app starts, is
 * stopped after every test.
 */
package androidx.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yansa.track.R
import live.cupcake.android.structure.LayoutTypes.TYPE_DUMMY
import live.cupcake.android.structure.LayoutTypes.TYPE_RV_DUMMY
import live.cupcake.android.structure.binding.PrimaryFrameBinding
import live.cupcake.android.structure.binding.SecondaryFrameBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Inflates with no parent and without attaching, so DataBindingUtil alone picks the returned
     * binding class.
     */
    private fun inflate(layout: Int) = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app), layout, null, false)

    @Test
    fun dummyLayoutsInflateToTheirFrameBindings() {
        // Pins both generated layout ids to fixed values, so the test fails if those ids shift.
        assertEquals(listOf(2131492910, 2131492981), listOf(R.layout.dummy, R.layout.rv_dummy))
        assertEquals(PrimaryFrameBinding::class.java, inflate(R.layout.dummy).javaClass)
        assertEquals(SecondaryFrameBinding::class.java, inflate(R.layout.rv_dummy).javaClass)
    }

    @Test
    fun wrongRootTagsThrowAndBindingsTakeOnlyTheirOwnVariable() {
        // Each triple holds a layout, the tag put on the root, and the exact exception message
        // expected. A null tag fails before the layout's own tag check.
        listOf(
            Triple(R.layout.dummy, "x", "The tag for dummy is invalid. Received: x"),
            Triple(R.layout.rv_dummy, "x", "The tag for rv_dummy is invalid. Received: x"),
            Triple(R.layout.dummy, null, "view must have a tag"),
            Triple(R.layout.tracking_profiles_item, "x", "The tag for tracking_profiles_item is invalid. Received: x"),
        ).forEach { (layout, tag, message) ->
            val root = FrameLayout(app).apply { this.tag = tag }
            // Binds with a null component straight onto a bare FrameLayout, so the only tag the
            // mapper sees is the one set here.
            assertEquals(message, assertThrows(RuntimeException::class.java) { DataBindingUtil.bind<ViewDataBinding>(null, root, layout) }.message)
        }
        // The flatMap order is dummy with each type, then rv_dummy with each type. So true, false,
        // false, true means each binding reports true only for its own variable.
        assertEquals(listOf(true, false, false, true), listOf(R.layout.dummy, R.layout.rv_dummy).flatMap { l -> listOf(TYPE_DUMMY, TYPE_RV_DUMMY).map { inflate(l).setVariable(it, null) } })
    }
}
