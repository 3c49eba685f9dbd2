package live.cupcake.android.netwa.trackingProfiles.ui.more;

import live.cupcake.android.netwa.providers.domain.model.Provider;

// Maps each provider constant to its case index in switch statements.
public final class ProviderSwitchMap {
    /**
     * Indexed by ordinal. Providers not assigned below stay at 0, which no case matches.
     */
    public static final int[] CASE_INDEX = new int[Provider.values().length];

    static {
        CASE_INDEX[Provider.WA.ordinal()] = 1;
        CASE_INDEX[Provider.TG.ordinal()] = 2;
        CASE_INDEX[Provider.VK.ordinal()] = 3;
    }
}
