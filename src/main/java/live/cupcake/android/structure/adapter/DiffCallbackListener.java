/*
 * Listener for either a full data change or a changed range of item positions.
 */
package live.cupcake.android.structure.adapter;

public interface DiffCallbackListener {
  void onDataChanged();
  void onItemRangeChanged(int positionStart, int itemCount);
}
