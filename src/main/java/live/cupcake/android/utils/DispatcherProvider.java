/*
 * Gives access to the default, IO and main coroutine dispatchers through one interface.
 */
package live.cupcake.android.utils;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
  CoroutineDispatcher getDefaultDispatcher();
  CoroutineDispatcher getIoDispatcher();
  CoroutineDispatcher getMainDispatcher();
}
