/*
 * Data binding for a layout holding one FrameLayout and one ScopeAware variable, keyed by the
 * TYPE_RV_DUMMY id. The public constructor maps the views, and the private one takes the
 * FrameLayout from that array and marks the binding dirty. executeBindings only zeroes the dirty
 * flags, so the binding reports no pending work after each rebind.
 */
package live.cupcake.android.structure.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import live.cupcake.android.structure.LayoutTypes;
import live.cupcake.android.structure.ScopeAware;

public class SecondaryFrameBinding extends SecondaryBaseBinding  {

  /**
   * All bits start set, so the binding reads as pending until the constructor's invalidateAll narrows
   * the flags to 0x2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes; private long mDirtyFlags = -1; static { sIncludes = null; sViewsWithIds = null; }
  private static final SparseIntArray sViewsWithIds; private final FrameLayout frameLayout; @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Asks mapBindings for a one-slot array, with no included layouts and no id-mapped views.
   */
  public SecondaryFrameBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, 
          sViewsWithIds)); }

  private SecondaryFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 0)
    ; this.frameLayout = (FrameLayout) bindings[0]; this.frameLayout.setTag(null); setRootTag(root); invalidateAll(); }

  @Override
  protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
  @Override
  public boolean hasPendingBindings() { synchronized(this) { if (mDirtyFlags != 0) { return true; } } return false; }

  /**
   * The flag write stays under the same monitor that hasPendingBindings and executeBindings use,
   * so a reader never sees a half-updated value; the rebind request comes after the lock is
   * released.
   */
  public void invalidateAll() { synchronized(this) { mDirtyFlags = 0x2L; } requestRebind(); }

  /**
   * Any variable id other than TYPE_RV_DUMMY returns false so the caller knows it was not taken; a
   * value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId , Object variable) { boolean variableSet = true; if (LayoutTypes.TYPE_RV_DUMMY == variableId) { setItem((ScopeAware) variable); }
    else { variableSet = false; }
    return variableSet; }

  /**
   * Only stores the item; it sets no dirty bit and requests no rebind.
   */
  public void setItem(ScopeAware item) { this.item = item;
  }

}
