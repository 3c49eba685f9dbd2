/*
 * Callback with one method that receives an angle as an integer.
 */
package live.cupcake.android.netwa.statistics.ui.view.clockPie;

public interface AngleListener {
    public void onAngle(int angle);
}
