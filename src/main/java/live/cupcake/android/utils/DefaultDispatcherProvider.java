/*
 * Supplies the standard kotlinx.coroutines main, IO and default dispatchers through
 * DispatcherProvider. Each is read once in the constructor, and every getter call returns that
 * same instance.
 */
package live.cupcake.android.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
  
      private final MainCoroutineDispatcher mainDispatcher;
  private final CoroutineDispatcher ioDispatcher;
  private final CoroutineDispatcher defaultDispatcher;

  @Override public MainCoroutineDispatcher getMainDispatcher() {
    return this.mainDispatcher;
  }
  @Override public CoroutineDispatcher getIoDispatcher() {
    return this.ioDispatcher;
  }
  @Override public CoroutineDispatcher getDefaultDispatcher() {
    return this.defaultDispatcher;
  }

  /**
   * Dispatchers.getMain() needs a main dispatcher implementation on the classpath, such as the
   * Android one; otherwise using it fails.
   */
  public DefaultDispatcherProvider() {
    this.mainDispatcher = Dispatchers.getMain();
    this.ioDispatcher = Dispatchers.getIO();
    this.defaultDispatcher = Dispatchers.getDefault();
  }
}
