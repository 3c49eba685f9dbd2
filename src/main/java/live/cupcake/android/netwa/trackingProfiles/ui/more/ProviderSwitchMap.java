package live.cupcake.android.netwa.trackingProfiles.ui.more;

import live.cupcake.android.netwa.providers.domain.model.Provider;

// Maps each provider constant to its case index in switch statements.
public final class ProviderSwitchMap {
    /**
     * Indexed by ordinal. Providers not assigned below stay at 0, which no case matches.
     */
    public static final int[] $SwitchMap$live$cupcake$android$netwa$providers$domain$model$Provider = new int[Provider.values().length];

    static {
        $SwitchMap$live$cupcake$android$netwa$providers$domain$model$Provider[Provider.WA.ordinal()] = 1;
        $SwitchMap$live$cupcake$android$netwa$providers$domain$model$Provider[Provider.TG.ordinal()] = 2;
        $SwitchMap$live$cupcake$android$netwa$providers$domain$model$Provider[Provider.VK.ordinal()] = 3;
    }
}
