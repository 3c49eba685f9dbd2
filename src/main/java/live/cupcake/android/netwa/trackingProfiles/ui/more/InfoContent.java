/*
 * MoreState variant that carries a single info string, stored as given and returned by getInfo.
 */
package live.cupcake.android.netwa.trackingProfiles.ui.more;

public final class InfoContent extends MoreState {
    private final String info;

    public InfoContent(String info) {
        super(null);
        this.info = info;
    }

    public final String getInfo() {
        return this.info;
    }
}
