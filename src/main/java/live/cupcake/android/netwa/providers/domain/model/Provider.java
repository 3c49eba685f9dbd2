/*
 * Closed set of three provider constants with no fields or methods.
 */
package live.cupcake.android.netwa.providers.domain.model;

public enum Provider {
    WA,
    TG,
    VK
}
