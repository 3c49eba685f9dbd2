package live.cupcake.android.utils.preferences

import android.content.SharedPreferences

/**
 * One key of a SharedPreferences.
 */
class Preference(val preferences: SharedPreferences, val key: String)
