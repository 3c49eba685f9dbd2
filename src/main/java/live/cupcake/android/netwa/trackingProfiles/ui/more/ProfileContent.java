/*
 * MoreState variant holding one TrackingProfile, set at construction and read through getProfile;
 * like InfoContent it passes a null marker upward.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.more;

import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;

public final class ProfileContent extends MoreState {
    private final TrackingProfile profile;

    public ProfileContent(TrackingProfile profile) {
        super(null);
        this.profile = profile;
    }

    public final TrackingProfile getProfile() {
        return this.profile;
    }
}
