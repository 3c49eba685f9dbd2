/*
 * Maps this module's layouts to bindings, and it knows one layout, tracking_profiles_item.
 * getDataBinder checks the layout id and then the root view's tag before it builds the binding.
 * getLayoutId answers the reverse question, from a tag to a layout id. Layouts of other modules
 * fall to the structure mapper that collectDependencies returns.
 */
package live.cupcake.android.netwa;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yansa.track.R;

import java.util.ArrayList;
import java.util.List;

import live.cupcake.android.netwa.databinding.TrackingProfilesItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TRACKING_PROFILES_ITEM_TAG = "layout/tracking_profiles_item_0";

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new live.cupcake.android.structure.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gets null, which means this mapper has no binding for it.
        if (layoutId != R.layout.tracking_profiles_item) {
            return null;
        }
        Object tag = view.getTag();
        if (TRACKING_PROFILES_ITEM_TAG.equals(tag)) {
            return new TrackingProfilesItemBinding(component, view);
        }
        // The right layout id with any other tag, null included, throws instead of returning null.
        throw new IllegalArgumentException("The tag for tracking_profiles_item is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TRACKING_PROFILES_ITEM_TAG.equals(tag) ? R.layout.tracking_profiles_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
