/*
 * Two scope kinds, one named for fragments and one for views.
 */
package live.cupcake.android.structure;

public enum ScopeType {
    FRAGMENT_SCOPE,
    VIEW_SCOPE
}
