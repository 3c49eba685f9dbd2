/*
 * Turns a group of time ranges into per-half-day lists of grouped ranges: load splits the ranges
 * by half-day through TimeRangeSplitter, then groups each half-day's ranges through
 * TimeRangeGrouper. getGroupsFor looks results up by a FilterConfiguration, matched on month, day
 * and afternoon flag.
 */
package live.cupcake.android.netwa.statistics.ui.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import live.cupcake.android.netwa.data.model.time.TimeRangeGroup;

public class FilterManager {
    private HashMap<FilterConfiguration, TimeRangeGroup> splitResults;
    private HashMap<FilterConfiguration, List<TimeRangeGroup>> groupedResults;

    public FilterManager() {
        splitResults = new HashMap<>();
        groupedResults = new HashMap<>();
    }

    private void applySplit(TimeRangeGroup timeRangeGroup, boolean addEndCaps) {
        // Replaces the previous split map wholesale rather than merging into it.
        splitResults = new TimeRangeSplitter().split(timeRangeGroup, addEndCaps);
    }

    private List<TimeRangeGroup> groupSegments(TimeRangeGroup segment) {
        return new TimeRangeGrouper(segment).group();
    }

    private void buildGroups() {
        groupedResults.clear();
        for (Map.Entry<FilterConfiguration, TimeRangeGroup> resultEntry : splitResults.entrySet()) {
            FilterConfiguration key = resultEntry.getKey();
            TimeRangeGroup value = resultEntry.getValue();
            List<TimeRangeGroup> grouped = groupSegments(value);
            groupedResults.put(key, grouped);
        }
    }

    public void load(TimeRangeGroup timeRangeGroup, boolean addEndCaps) {
        // An empty input leaves earlier results in place; the splitter reads the first range, so
        // it must not see an empty list.
        if (timeRangeGroup.getRanges().size() == 0) {
            return;
        }
        applySplit(timeRangeGroup, addEndCaps);
        buildGroups();
    }

    public List<TimeRangeGroup> getGroupsFor(FilterConfiguration filterConfiguration) {
        List<TimeRangeGroup> groups = groupedResults.get(filterConfiguration);
        // An unknown half-day yields a fresh empty list; a known one yields the stored list itself
        // after its groups' expanded and selected flags are cleared.
        if (groups == null) {
            return new ArrayList<>();
        }
        for (TimeRangeGroup group : groups) {
            group.setExpanded(false);
            group.setSelected(false);
        }
        return groups;
    }
}
