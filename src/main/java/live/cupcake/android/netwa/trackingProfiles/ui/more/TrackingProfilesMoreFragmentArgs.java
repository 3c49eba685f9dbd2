/*
 * Navigation arguments that carry one TrackingProfile under the bundle key "profile". fromBundle
 * hands the bundle to the shared Factory, which checks in turn that the key exists, that
 * TrackingProfile is Parcelable or Serializable, and that the stored value is not null. Each
 * failed check throws its own exception, so a caller can tell a missing key from a null value.
 * Equality and hashing depend only on the profile.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;

public final class TrackingProfilesMoreFragmentArgs implements NavArgs {
    public static final Factory factory = new Factory(null);
    private final TrackingProfile profile;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TrackingProfilesMoreFragmentArgs create(Bundle bundle) {
            // The class loader is set before any read so the bundle can rebuild the custom
            // TrackingProfile type.
            bundle.setClassLoader(TrackingProfilesMoreFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("profile")) {
                // The test runs on the class, not the stored value, so it gives the same answer on
                // every call.
                if (Parcelable.class.isAssignableFrom(TrackingProfile.class) || Serializable.class.isAssignableFrom(TrackingProfile.class)) {
                    // The cast throws ClassCastException if some other type was stored under the
                    // key.
                    TrackingProfile trackingProfile = (TrackingProfile) bundle.get("profile");
                    if (trackingProfile != null) {
                        return new TrackingProfilesMoreFragmentArgs(trackingProfile);
                    }
                    throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(TrackingProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
        }
    }

    public TrackingProfilesMoreFragmentArgs(TrackingProfile profile) {
        this.profile = profile;
    }

    public static final TrackingProfilesMoreFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    public final TrackingProfile getProfile() {
        return this.profile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TrackingProfilesMoreFragmentArgs) && Intrinsics.areEqual(this.profile, ((TrackingProfilesMoreFragmentArgs) obj).profile);
        }
        return true;
    }

    @Override
    public int hashCode() {
        TrackingProfile trackingProfile = this.profile;
        // A null profile hashes to 0, in line with equals treating two null profiles as equal.
        if (trackingProfile != null) {
            return trackingProfile.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "TrackingProfilesMoreFragmentArgs(profile=" + this.profile + ")";
    }
}
