/*
 * Connects a TrackingProfile and its listener to one row's views. setVariable stores either value
 * and calls invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings
 * then clears the mark and writes the stored values into the views.
 */
package live.cupcake.android.netwa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.RequestManager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.yansa.track.R;

import live.cupcake.android.netwa.trackingProfiles.domain.model.TrackingProfile;
import live.cupcake.android.netwa.trackingProfiles.ui.recycler.TrackingProfileListener;
import live.cupcake.android.structure.adapter.DiffViewHolder;
import live.cupcake.android.utils.GlideManagerProvider;

/**
 * Binding of layout tracking_profiles_item: the profile's name, last-online text, avatar and
 * notification switch. Variables: DiffViewHolder.ITEM, the profile, and DiffViewHolder.BINDINGS,
 * the listener.
 */
public class TrackingProfilesItemBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; of the 5 slots requested,
   * slots 1 to 4 are read below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(4);
  static {
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.last_online, 3);
    sViewsWithIds.put(R.id.tracking_switch, 4);
  }

  public final ImageView avatar;
  public final TextView name;
  public final TextView lastOnline;
  public final SwitchMaterial trackingSwitch;
  private TrackingProfile profile;
  private TrackingProfileListener listener;
  /**
   * Nonzero from the start, so the binding reads as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1;

  public TrackingProfilesItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TrackingProfilesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument declares no observed fields, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.avatar = (ImageView) bindings[1];
    this.name = (TextView) bindings[2];
    this.lastOnline = (TextView) bindings[3];
    this.trackingSwitch = (SwitchMaterial) bindings[4];
    // Clears the layout tag that the mapper matched on; setRootTag then links the root view back
    // to this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) { mDirtyFlags = 0x1L; }
    // requestRebind schedules executeBindings for a later frame instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids come from DiffViewHolder; any other id returns false and schedules nothing.
    if (variableId == DiffViewHolder.ITEM) {
      this.profile = (TrackingProfile) variable;
    } else if (variableId == DiffViewHolder.BINDINGS) {
      this.listener = (TrackingProfileListener) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the views are written, so a setVariable during this pass
    // schedules a new rebind.
    synchronized (this) { mDirtyFlags = 0; }
    // Locals fix this pass's values, and the switch callback below captures them.
    final TrackingProfile profile = this.profile;
    final TrackingProfileListener listener = this.listener;
    if (profile == null) {
      return;
    }
    name.setText(profile.getName());
    lastOnline.setText(profile.getLastOnlinePrettified());
    // The listener is set after the state, so binding a row never reports a change.
    trackingSwitch.setOnCheckedChangeListener(null);
    trackingSwitch.setChecked(profile.isPushNotificationEnabled());
    if (listener != null) {
      trackingSwitch.setOnCheckedChangeListener((button, checked) ->
          listener.getCheckedListener().invoke(profile, checked, trackingSwitch));
    }
    // With no request manager the avatar is not loaded, and the ImageView keeps its previous
    // image.
    RequestManager requestManager = GlideManagerProvider.Companion.requestManagerFor(getRoot());
    if (requestManager != null) {
      requestManager.load(profile.getAvatar()).into(avatar);
    }
  }
}
