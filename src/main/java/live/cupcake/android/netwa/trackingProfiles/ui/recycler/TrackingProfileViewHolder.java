/*
 * View holder for one TrackingProfile row. Its Factory inflates the tracking_profiles_item layout
 * through data binding and wraps the resulting binding. Apart from construction, the class only
 * adds cleanup for when the holder is recycled.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import live.cupcake.android.netwa.databinding.TrackingProfilesItemBinding;
import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;
import live.cupcake.android.structure.adapter.DiffViewHolder;
import live.cupcake.android.utils.GlideManagerProvider;

public final class TrackingProfileViewHolder extends DiffViewHolder<TrackingProfile, TrackingProfileListener, TrackingProfilesItemBinding> {
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TrackingProfileViewHolder create(ViewGroup parent) {
            // attachToParent is false because the RecyclerView attaches item views itself.
            TrackingProfilesItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.yansa.track.R.layout.tracking_profiles_item, parent, false);
            return new TrackingProfileViewHolder(binding);
        }
    }

    public TrackingProfileViewHolder(TrackingProfilesItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Removing the checked listener keeps a reused switch from reporting changes to a listener
        // set for an earlier row.
        getViewBinding().trackingSwitch.setOnCheckedChangeListener(null);
        RequestManager requestManager = GlideManagerProvider.Companion.requestManagerFor(getViewBinding().getRoot());
        // Glide may return no manager for this view; when one exists, clearing the avatar cancels
        // any pending load into it.
        if (requestManager != null) {
            requestManager.clear(getViewBinding().avatar);
        }
    }
}
