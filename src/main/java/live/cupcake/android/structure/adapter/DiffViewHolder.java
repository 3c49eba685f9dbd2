/*
 * RecyclerView holder whose item view is its binding's root; subclasses hook recycling by
 * overriding onRecycled, which does nothing by default.
 */
package live.cupcake.android.structure.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one row. bind hands the item and the bindings to the binding's variables
 * ITEM and BINDINGS and runs the binding at once.
 */
public class DiffViewHolder<Item, Bindings, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
  /**
   * Row bindings compare setVariable ids against these constants, so both sides use the same
   * numbers.
   */
  public static final int ITEM = 1;
  public static final int BINDINGS = 2;

  private final B viewBinding;

  public DiffViewHolder(B viewBinding) {
    super(viewBinding.getRoot());
    this.viewBinding = viewBinding;
  }

  public void bind(Item item, Bindings bindings) {
    viewBinding.setVariable(ITEM, item);
    viewBinding.setVariable(BINDINGS, bindings);
    // Running the bindings now, not on the next frame, keeps a reused row from showing its old
    // item for a frame.
    viewBinding.executePendingBindings();
  }

  /**
   * Called by the adapter when the row is recycled.
   */
  public final void recycle() {
    onRecycled();
  }

  public void onRecycled() {
  }

  public final B getViewBinding() {
    return viewBinding;
  }
}
