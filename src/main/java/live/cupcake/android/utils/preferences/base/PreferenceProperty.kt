/*
 * Common read-write contract implemented by the typed preference wrappers.
 */
package live.cupcake.android.utils.preferences.base

/**
 * A stored value; reading an unset key gives the property's default.
 */
interface PreferenceProperty<T> {
    var value: T
}
