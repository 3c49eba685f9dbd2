/*
 * Holds time ranges with two view flags, expanded and selected, which start false and change only
 * through their setters.
 */
package live.cupcake.android.netwa.data.model.time;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copy of the given ranges; getRanges gives that copy, which callers sort in place.
 */
public class TimeRangeGroup {
    private final List<TimeRange> ranges;
    private boolean expanded;
    private boolean selected;

    public TimeRangeGroup(List<TimeRange> ranges) {
        // The copy is shallow: later changes to the caller's list do not reach the group, but the
        // TimeRange objects are shared.
        this.ranges = new ArrayList<>(ranges);
    }

    public List<TimeRange> getRanges() {
        return ranges;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
