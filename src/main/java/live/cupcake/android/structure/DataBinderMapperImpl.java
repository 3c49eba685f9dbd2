/*
 * Resolves data bindings for the two dummy layouts. A layout id is first looked up in layoutIds,
 * and the view's tag must then name the matching layout before PrimaryFrameBinding or
 * SecondaryFrameBinding is created. getLayoutId does the reverse lookup from tag to id.
 * collectDependencies adds the base-adapters mapper as a dependency.
 */
package live.cupcake.android.structure;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import live.cupcake.android.structure.binding.PrimaryFrameBinding;
import live.cupcake.android.structure.binding.SecondaryFrameBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding types.
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(LayoutResources.DUMMY_LAYOUT, 1);
        layoutIds.put(LayoutResources.RV_DUMMY_LAYOUT, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, so any id outside the two layouts yields
        // null.
        int layoutType = layoutIds.get(layoutId);
        if (layoutType > 0) {
            Object tag = view.getTag();
            // A bound layout must carry a tag; if it has none, this throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (layoutType == 1) {
                if ("layout/dummy_0".equals(tag)) {
                    return new PrimaryFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dummy is invalid. Received: " + tag);
            } else if (layoutType != 2) {
                return null;
            } else {
                if ("layout/rv_dummy_0".equals(tag)) {
                    return new SecondaryFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_dummy is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dummy_0".equals(tag)) {
            return LayoutResources.DUMMY_LAYOUT;
        }
        // Any other tag, including null, maps to 0.
        return "layout/rv_dummy_0".equals(tag) ? LayoutResources.RV_DUMMY_LAYOUT : 0;
    }

    /**
     * These bindings name their variables by LayoutTypes, not by name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper supplies no variable names.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This multi-view variant never builds a binding: it returns null for empty input, unknown
        // layouts or a tagged first view, and throws only when the first view has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
