/*
 * Abstract base shared by InfoContent and ProfileContent, which both reach it through the marker
 * constructor.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.more;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MoreState {
    private MoreState() {
    }

    public MoreState(DefaultConstructorMarker marker) {
        this();
    }
}
