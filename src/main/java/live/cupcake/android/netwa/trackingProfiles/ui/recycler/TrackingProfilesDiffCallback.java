/*
 * DiffUtil callback comparing two TrackingProfile lists. Two entries count as the same item when
 * their ids match, and as unchanged when the five displayed fields compare equal. For a changed
 * item it returns an ItemDiff holding the old and new profile as the payload. Both lists are held
 * by reference, so they must not change while the diff runs.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;
import live.cupcake.android.structure.adapter.ItemDiff;

public final class TrackingProfilesDiffCallback extends DiffUtil.Callback {
    private final List<TrackingProfile> newList;
    private final List<TrackingProfile> oldList;

    public TrackingProfilesDiffCallback(List<TrackingProfile> oldList, List<TrackingProfile> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only last-online text, name, push flag, avatar and ringtone are compared, so a change in
        // any other field is not detected. Example: two profiles with the same id whose names
        // differ give false, and DiffUtil then asks getChangePayload.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getLastOnlinePrettified(), this.newList.get(newItemPosition).getLastOnlinePrettified()) && Intrinsics.areEqual(this.oldList.get(oldItemPosition).getName(), this.newList.get(newItemPosition).getName()) && this.oldList.get(oldItemPosition).isPushNotificationEnabled() == this.newList.get(newItemPosition).isPushNotificationEnabled() && Intrinsics.areEqual(this.oldList.get(oldItemPosition).getAvatar(), this.newList.get(newItemPosition).getAvatar()) && Intrinsics.areEqual(this.oldList.get(oldItemPosition).getRingtone(), this.newList.get(newItemPosition).getRingtone());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Equal ids mean the same row even if every displayed field changed; the contents are then
        // checked separately.
        return this.oldList.get(oldItemPosition).getId() == this.newList.get(newItemPosition).getId();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return new ItemDiff<>(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TrackingProfilesDiffCallback) && Intrinsics.areEqual(this.oldList, ((TrackingProfilesDiffCallback) obj).oldList) && Intrinsics.areEqual(this.newList, ((TrackingProfilesDiffCallback) obj).newList);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, with a null list contributing 0.
        return (this.oldList != null ? this.oldList.hashCode() : 0) * 31 + (this.newList != null ? this.newList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TrackingProfilesDiffUtil(oldList=" + this.oldList + ", newList=" + this.newList + ")";
    }
}
