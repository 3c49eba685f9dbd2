/*
 * List adapter for TrackingProfile rows. It creates holders through
 * TrackingProfileViewHolder.factory, diffs incoming lists with TrackingProfilesDiffCallback, and
 * reports each profile's id as its stable item id.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;

import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;
import live.cupcake.android.structure.adapter.DiffListAdapter;

public final class TrackingProfilesAdapter extends DiffListAdapter {
    public TrackingProfilesAdapter(TrackingProfileListener bindings) {
        super(bindings);
        // Stable ids come from getItemId, so profile ids must be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public DiffUtil.Callback createDiffCallback(List updated) {
        // The old side of the diff is the adapter's current item list.
        return new TrackingProfilesDiffCallback(getItems(), updated);
    }

    @Override
    public long getItemId(int position) {
        return ((TrackingProfile) getItems().get(position)).getId();
    }

    public final void moveItem(int fromPosition, int toPosition) {
        Collections.swap(getItems(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public TrackingProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TrackingProfileViewHolder.factory.create(parent);
    }
}
