/*
 * RecyclerView adapter base that keeps its own item list and updates it through DiffUtil.
 * Subclasses supply a diff callback that compares the current list with an incoming one.
 * submitItems posts the work to a handler; when it runs, the diff result is dispatched to this
 * adapter and the list is then replaced. Binding hands each item and the shared bindings object to
 * its view holder, and recycling delegates to the holder.
 */
package live.cupcake.android.structure.adapter;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DiffListAdapter<Item, Bindings, VH extends DiffViewHolder<Item, Bindings, ?>>
  extends RecyclerView.Adapter<VH> {

  private final Bindings bindings;
  private final List<Item> items;
  /**
   * Created with no looper argument, so posts run on the looper of the thread that built the
   * adapter.
   */
  private final Handler handler;

  public DiffListAdapter(Bindings bindings) {
    this.bindings = bindings;
    this.items = new ArrayList<>();
    handler = new Handler();
  }

  @Override public void onBindViewHolder(VH holder, int position) {
    holder.bind(items.get(position), bindings);
  }
  @Override public void onViewRecycled(VH holder) {
    super.onViewRecycled(holder);
    holder.recycle();
  }

  public void submitItems(final List<? extends Item> updated) {
    // The diff is dispatched before the backing list is replaced
    handler.post(new Runnable() {
      @Override public void run() {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(DiffListAdapter.this.createDiffCallback(updated));
        diffResult.dispatchUpdatesTo(DiffListAdapter.this);
        DiffListAdapter.this.getItems().clear();
        DiffListAdapter.this.getItems().addAll(updated);
      }
    });
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Runs inside the posted task while getItems() still holds the old list, so the callback can
   * compare old against updated.
   */
  public abstract DiffUtil.Callback createDiffCallback(List<? extends Item> updated);

  /**
   * Returns the live backing list, not a copy, so changes made through it bypass the diff and
   * notify nothing.
   */
  public final List<Item> getItems() {
    return items;
  }
}
