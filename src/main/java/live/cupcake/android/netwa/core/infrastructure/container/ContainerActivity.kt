/*
 * Hosts the app's navigation graph and shows a blurred, touch-blocking loading overlay while a
 * scope is ended. onCreate drops saved state unless the previous instance was saved during a
 * configuration change, sets the graph with the after-auth destination as an argument, and builds
 * the spinner animator. onScopeEnd blocks touches and posts an asynchronous blur capture of the
 * root view. onScopeStart hides the overlay, restores touches and cancels the spinner. The
 * scopeEnded flag is shared between these callbacks and the blur result, so a blur that finishes
 * late is not shown after the scope has restarted.
 */
package live.cupcake.android.netwa.core.infrastructure.container

import android.animation.ObjectAnimator
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import jp.wasabeef.blurry.Blurry
import live.cupcake.android.netwa.core.R
import live.cupcake.android.structure.ScopeListener
import live.cupcake.android.utils.NullableInt
import live.cupcake.android.utils.view.hide
import live.cupcake.android.utils.view.show
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ContainerActivity : AppCompatActivity(R.layout.activity_container), ScopeListener {
    private val afterAuthDestinationId by inject<Int>(named("after_auth_destination_id"))
    private val appGraphId by inject<Int>(named("app_graph_id"))
    private val handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var loadingAnimator: ObjectAnimator
    private var scopeEnded = false

    companion object {
        private const val configChangeKey = "was_config_change_extra"
    }

    private fun createLoadingAnimator() {
        loadingAnimator = ObjectAnimator.ofFloat(
            getCachedView(R.id.loading) as ImageView, View.ROTATION, 0f, 360f
        )
        loadingAnimator.duration = 1000
        loadingAnimator.repeatCount = ObjectAnimator.INFINITE
        loadingAnimator.interpolator = LinearInterpolator()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Views are looked up lazily and memoized by id. A missing view is not memoized, because
     * getOrPut treats a stored null as absent, so findViewById runs again on the next call for
     * that id.
     */
    fun getCachedView(id: Int): View? =
        (viewCache ?: HashMap<Int, View?>()
            .also { viewCache = it })
            .getOrPut(id) {
                findViewById(id)
            }


    override fun onScopeStart() {
        scopeEnded = false
        with(getCachedView(R.id.loading) as ImageView) {
            hide()
        }
        with(getCachedView(R.id.blur) as ImageView) {
            hide()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // loadingAnimator is lateinit and is only created in onCreate, so both scope callbacks
        // must run after onCreate; otherwise this access throws.
        loadingAnimator.cancel()
    }

    override fun onScopeEnd() {
        scopeEnded = true
        // Block touches while the blurred loading overlay is shown
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // Posting defers the capture to a later turn of the main looper instead of running it
        // inside the scope callback.
        handler.post(object : Runnable {
            override fun run() {
                Blurry.with(this@ContainerActivity)
                    .radius(20)
                    .sampling(9)
                    .async()
                    .capture(getCachedView(R.id.root) as FrameLayout)
                    .getAsync { bitmap ->
                        // The overlay and spinner appear only once the blur is ready, and not if the
                        // scope has started again meanwhile. Touches are already blocked before then.
                        (getCachedView(R.id.blur) as ImageView).setImageDrawable(BitmapDrawable(resources, bitmap))
                        if (!scopeEnded) return@getAsync
                        (getCachedView(R.id.blur) as ImageView).show()
                        (getCachedView(R.id.loading) as ImageView).show()
                        loadingAnimator.start()
                    }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is only restored across configuration changes
        super.onCreate(
            if (savedInstanceState?.getBoolean(configChangeKey) == true)
                savedInstanceState
            else null
        )
        val destinationArgs = bundleOf(
            "destination" to NullableInt(afterAuthDestinationId)
        )
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .setGraph(appGraphId, destinationArgs)
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.window_background)))
        createLoadingAnimator()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is true only when the save happens as part of a configuration change such as a
        // rotation. In any other case onCreate later receives null and starts a fresh navigation
        // graph instead of restoring the old back stack.
        outState.putBoolean(configChangeKey, isChangingConfigurations)
        super.onSaveInstanceState(outState)
    }
}
