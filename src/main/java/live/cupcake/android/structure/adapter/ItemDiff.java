/*
 * Pairs an old item with a new one and gives the pair value equality, a hash and readable text
 * built from both fields.
 */
package live.cupcake.android.structure.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiff<Item> {
  private final Item oldItem;
  private final Item newItem;

  public ItemDiff(Item oldItem, Item newItem) {
    this.oldItem = oldItem;
    this.newItem = newItem;
  }

  public final boolean equals(Object o) {
    if(this != o) {
      if(o instanceof ItemDiff) {
        ItemDiff other = (ItemDiff)o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on this side's
        // value.
        if(Intrinsics.areEqual(this.oldItem, other.oldItem) && Intrinsics.areEqual(this.newItem, other.newItem)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final int hashCode() {
    int oldHash = this.oldItem != null ? this.oldItem.hashCode() : 0;
    int newHash = this.newItem != null ? this.newItem.hashCode() : 0;
    // A null field hashes as 0, so hashes 3 and 5 give 3*31+5 = 98, while 5 and 3 give 158.
    return oldHash * 31 + newHash;
  }

  public String toString() {
    return "Diff(oldItem=".concat(String.valueOf(this.oldItem)).concat(", newItem=").concat(String.valueOf(this.newItem)).concat(")");
  }
}
