/*
 * Boolean preference property that keeps no copy of the value. Every read goes to
 * SharedPreferences and falls back to the default, and every write goes straight through apply.
 */
package live.cupcake.android.utils.preferences.types

import live.cupcake.android.utils.preferences.Preference
import live.cupcake.android.utils.preferences.base.PreferenceProperty

class BooleanPreference(
    private val preference: Preference,
    private val default: Boolean = false
) : PreferenceProperty<Boolean> {
    /**
     * Because nothing is cached, separate instances on the same key always see each other's
     * writes.
     */
    override var value: Boolean
        get() = preference.preferences.getBoolean(preference.key, default)
        set(value) = preference.preferences.edit().putBoolean(preference.key, value).apply()
}
