package live.cupcake.android.netwa.statistics.ui.view.clockPie;

import live.cupcake.android.netwa.data.model.time.TimeRange;

public class ClockArc {
    private float startAngle;
    private float endAngle;
    private float paddedStart = -1;
    private float paddedEnd = -1;
    private boolean crossesMidnight = false;

    public ClockArc(TimeRange arcRange) {
        this.startAngle = angleOfStart(arcRange);
        this.endAngle = angleOfEnd(arcRange);
        normalize();
    }

    public ClockArc(TimeRange span, boolean splitArcs) {
        this.startAngle = angleOfStart(span);
        this.endAngle = angleOfEnd(span);
        normalize();
        if (splitArcs && span.isSpanning()) {
            crossesMidnight = true;
        }
    }

    // Angle on a 12-hour dial: 30 degrees per hour.
    private float angleOfEnd(TimeRange arcRange) {
        float hour = arcRange.getEnd().getHour() * 360 / 12;
        float minute = (arcRange.getEnd().getMinute() * 360 / 60) / 12.0f;
        float second = (arcRange.getEnd().getSecond() * 30) / 3600.0f;
        return (hour + minute + second);
    }

    private float angleOfStart(TimeRange arcRange) {
        float hour = arcRange.getStart().getHour() * 360 / 12;
        float minute = (arcRange.getStart().getMinute() * 360 / 60) / 12.0f;
        float second = (arcRange.getStart().getSecond() * 30) / 3600.0f;
        return (hour + minute + second);
    }

    /**
     * Brings start into [0, 360) after pushing end to at least start. End keeps its distance from
     * start, so an arc across the top ends above 360, for example 330 to 390.
     */
    private void normalize() {
        while (startAngle < 0) {
            startAngle += 360;
        }
        while (endAngle < 0) {
            endAngle += 360;
        }
        while (endAngle < startAngle) {
            endAngle += 360;
        }
        endAngle = endAngle - startAngle + startAngle % 360;
        startAngle = startAngle % 360;
    }

    /**
     * No wrap follows, so start can reach 630 and end more. getRotatedStart adds another 270 on top.
     */
    public void rotate() {
        float rotation = 270;
        this.startAngle += rotation;
        this.endAngle += rotation;
    }

    public boolean containsAngle(double angle) {
        // Past the top, an arc that ends above 360 holds the angle 360 higher.
        if (angle < (isNarrow() ? paddedStart : this.startAngle)) {
            angle += 360;
        }
        // The padded bounds are -1 until pad runs, so pad must come first for narrow arcs.
        if (isNarrow()) {
            if (angle <= paddedEnd && angle >= paddedStart) {
                return true;
            }
        } else if (angle <= this.endAngle && angle >= this.startAngle) {
            return true;
        }
        return false;
    }

    // Widens narrow arcs so they remain touchable.
    public void pad(double angle) {
        // Each side grows by 15 minus the width. A 5-degree arc becomes 25 degrees wide.
        float paddingTotal = 15 - (this.endAngle - this.startAngle);
        this.paddedStart = this.startAngle - paddingTotal;
        this.paddedEnd = this.endAngle + paddingTotal;
        // A touch near the top with padded start below 0 shifts the padded range up by 360 so the
        // touch can match.
        if (this.paddedStart < 0 && angle >= 352.5) {
            this.paddedStart += 360;
            this.paddedEnd += 360;
        }
    }

    public float getEndAngle() {
        return this.endAngle;
    }

    public float getMidAngle() {
        return (this.startAngle + this.endAngle) / 2;
    }

    public float getStartAngle() {
        return this.startAngle;
    }

    public float getRotatedStart() {
        return this.startAngle + 270;
    }

    /**
     * The 270 terms cancel, so this equals end minus start.
     */
    public float getSweep() {
        return (this.endAngle + 270) - (this.startAngle + 270);
    }

    public boolean isCrossesMidnight() {
        return this.crossesMidnight;
    }

    public boolean isNarrow() {
        return (this.endAngle - this.startAngle) < 15;
    }

}
