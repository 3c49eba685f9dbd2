/*
 * LiveData that delivers each set value at most once across all its observers. setValue raises a
 * pending flag, and each wrapped observer must win that flag with compareAndSet before it forwards
 * the value. observeOnce wraps an observer so that, after its first delivery, every observer
 * registered for the given owner is removed.
 */
package live.cupcake.android.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
   private final AtomicBoolean pending = new AtomicBoolean(false);

   @Override
   public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
      // This only logs a warning; the observer is still registered, and whichever wrapper wins the
      // flag gets the value.
      if(this.hasActiveObservers()) {
         Timber.w("Multiple observers registered but only one will be notified of changes.");
      }

      super.observe(owner, new Observer<T>() {
         @Override
         public void onChanged(T value) {
            // With two observers, the first wrapper to run clears the flag and the second sees
            // false and skips; a value already set before observe is delivered only if no one has
            // consumed it.
            if(SingleLiveEvent.this.pending.compareAndSet(true, false)) {
               observer.onChanged(value);
            }

         }
      });
   }

   @Override
   public void setValue(T value) {
      this.pending.set(true);
      super.setValue(value);
   }

   public final void observeOnce(final LifecycleOwner owner, final Observer<? super T> observer) {
      this.observe(owner, new Observer<T>() {
         @Override
         public void onChanged(T value) {
            observer.onChanged(value);
            // Removes every observer registered with this owner, not only the one added here.
            SingleLiveEvent.this.removeObservers(owner);
         }
      });
   }
}
