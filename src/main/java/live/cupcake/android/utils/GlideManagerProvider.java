/*
 * Returns a Glide RequestManager for a view's context, or null when that context is a
 * FragmentActivity that has already been destroyed. The logic sits in a companion object reached
 * through the static Companion field.
 */
package live.cupcake.android.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GlideManagerProvider {
   public static final GlideManagerProvider.Companion Companion = new GlideManagerProvider.Companion(null);

   public static final class Companion {
      // Returns null when the hosting activity is already destroyed
      public final RequestManager requestManagerFor(View view) {
         Context context = view.getContext();
         // isDestroyed exists only from JELLY_BEAN_MR1, so older devices, and any context that is
         // not a FragmentActivity, always go on to Glide.
         if(context instanceof FragmentActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                 && ((FragmentActivity)context).isDestroyed()) {
            return null;
         }

         return Glide.with(view.getContext());
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
