/*
 * Abstract data binding base that forwards construction to ViewDataBinding and holds one
 * ScopeAware item for subclasses to set.
 */
package live.cupcake.android.structure.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import live.cupcake.android.structure.ScopeAware;

public abstract class DataBindingBase extends ViewDataBinding {
  protected DataBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  protected ScopeAware item;
}
