/*
 * Long preference property that keeps no copy of the value. Reads fall back to the default, which
 * is 0 unless given, and writes go through apply.
 */
package live.cupcake.android.utils.preferences.types

import live.cupcake.android.utils.preferences.Preference
import live.cupcake.android.utils.preferences.base.PreferenceProperty

class LongPreference(
    private val preference: Preference,
    private val default: Long = 0L
) : PreferenceProperty<Long> {
    /**
     * Two instances on the same key share the stored value.
     */
    override var value: Long
        get() = preference.preferences.getLong(preference.key, default)
        set(value) = preference.preferences.edit().putLong(preference.key, value).apply()
}
