/*
 * Factory that wraps a Fragment in a new AutoClearedValue for any value type.
 */
package live.cupcake.android.utils;

import androidx.fragment.app.Fragment;

public final class AutoClearedKt {
   public static final <T> AutoClearedValue<T> autoCleared(Fragment fragment) {
      return new AutoClearedValue<T>(fragment);
   }
}
