/*
 * Checks that ExceptionViewModel's action stream hands each posted action to only one observer,
 * exactly once.
 */
package live.cupcake.android.netwa.core.infrastructure.exception

import android.os.Looper
import androidx.activity.ComponentActivity
import live.cupcake.android.netwa.core.exception.domain.model.Dismiss
import live.cupcake.android.netwa.core.exception.domain.model.ExceptionAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExceptionViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachPostedActionIsDeliveredOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val actions = activity.getViewModel<ExceptionViewModel>().actions
        val got = mutableListOf<ExceptionAction>()
        actions.observe(activity) { got += it }
        // postValue delivers on the main looper, so the looper is idled before anything is
        // checked.
        actions.postValue(Dismiss("a"))
        shadowOf(Looper.getMainLooper()).idle()
        // A later observer neither gets the delivered action again nor shares the next one.
        actions.observe(activity) { got += it }
        actions.postValue(Dismiss("b"))
        shadowOf(Looper.getMainLooper()).idle()
        // Two observers on the same list still produce exactly a and b once each.
        assertEquals(listOf(Dismiss("a"), Dismiss("b")), got)
    }
}
