/*
 * Receives no-argument notifications when a scope starts and when it ends.
 */
package live.cupcake.android.structure;

public interface ScopeListener {
    void onScopeEnd();

    void onScopeStart();
}
