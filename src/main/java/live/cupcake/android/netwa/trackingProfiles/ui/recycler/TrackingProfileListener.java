/*
 * Callbacks through which a list item reports user actions on its TrackingProfile;
 * getCheckedListener supplies a function taking the profile, a Boolean state and a SwitchMaterial.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.recycler;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;

public interface TrackingProfileListener {
    Function3<TrackingProfile, Boolean, SwitchMaterial, Unit> getCheckedListener();

    void onDelete(TrackingProfile trackingProfile);

    void onEdit(TrackingProfile trackingProfile);

    void onMute(TrackingProfile trackingProfile);

    void onUnmute(TrackingProfile trackingProfile);
}
