/*
 * Value pairing a time label with a drawing angle; equals and hashCode cover both fields.
 */
package live.cupcake.android.netwa.statistics.ui.view.clockPie;

import kotlin.jvm.internal.Intrinsics;

public final class Badge {

    private float angle;
    private final String time;

    public Badge(float angle, String time) {
        this.time = time;
        // Shifts by 90 and wraps with the float remainder, so 600 becomes 330, while -100 gives
        // -10 because the remainder keeps the sign.
        this.angle = (angle + 90) % 360;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof Badge) {
            Badge badge = (Badge) other;
            // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0.
            return Float.compare(this.angle, badge.angle) == 0
                    && Intrinsics.areEqual(this.time, badge.time);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.angle) * 31;
        return result + (this.time != null ? this.time.hashCode() : 0);
    }

    public String toString() {
        return "Badge(angle=" + this.angle + ", time=" + this.time + ")";
    }

}
