package live.cupcake.android.netwa.core.prompt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.cupcake.android.utils.DispatcherProvider
import live.cupcake.android.utils.SingleLiveEvent

/**
 * Channel that carries [PromptType]s from producers to whichever host observes them.
 */
class PromptBus(private val dispatchers: DispatcherProvider) : ViewModel() {

    val pending = SingleLiveEvent<PromptType>()

    /**
     * Publish a [PromptType], but only if at least one observer is active;
     * otherwise the prompt is dropped.
     */
    fun publish(type: PromptType) {
        // Without an active observer the prompt is lost, not queued.
        if (pending.hasActiveObservers()) {
            pending.value = type
        }
    }

    /**
     * Observe [pending] on the main dispatcher and launch [action] in
     * [coroutineScope] whenever a [PromptType] is delivered.
     */
    suspend fun takeNext(
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        action: suspend () -> Unit,
    ) {
        // Registering an observer on LiveData is only allowed on the main thread, hence the
        // switch; this returns once registered, not when a prompt arrives.
        withContext(dispatchers.getMainDispatcher()) {
            pending.observeOnce(
                lifecycleOwner,
                Observer {
                    // The delivered PromptType is not passed to action.
                    coroutineScope.launch {
                        action()
                    }
                },
            )
        }
    }
}
