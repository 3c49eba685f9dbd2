/*
 * Empty marker interface; implementing it adds no methods.
 */
package live.cupcake.android.structure;

public interface ScopeAware {
}
