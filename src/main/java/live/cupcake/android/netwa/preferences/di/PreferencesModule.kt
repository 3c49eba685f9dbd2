/*
 * Registers with Koin the app's SharedPreferences and a set of named, typed preference properties
 * built on it. Each named factory gets a Preference for its storage key from the parametrised
 * factory, which takes the singleton SharedPreferences, and wraps it as a boolean or long
 * property. Each injection returns a new wrapper, while the stored values live in the one shared
 * SharedPreferences instance.
 */
package live.cupcake.android.netwa.preferences.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import live.cupcake.android.utils.preferences.Preference
import live.cupcake.android.utils.preferences.base.PreferenceProperty
import live.cupcake.android.utils.preferences.types.BooleanPreference
import live.cupcake.android.utils.preferences.types.LongPreference
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object PreferencesModule {

    val module = module {
        // createdAtStart builds this instance as soon as Koin starts, so the Context definition
        // must already be resolvable at that point.
        single<SharedPreferences>(createdAtStart = true) {
            val context = get<Context>()
            PreferenceManager.getDefaultSharedPreferences(context)
        }

        // Raw preference bound to the key passed as the first parameter
        factory { (key: String) -> Preference(get(), key) }

        // Each qualifier repeats the storage key passed to parametersOf. Consumers inject by the
        // qualifier, but the key string decides what is read, so changing the key loses values
        // saved under the old one.
        factory<PreferenceProperty<Boolean>>(named("should_show_profile_was_added_prompts")) {
            // Only this property passes false explicitly. The others omit the second argument.
            BooleanPreference(
                get { parametersOf("should_show_profile_was_added_prompts") },
                false
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_how_to_start_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_how_to_start_prompt_shown_pref") }
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_copy_number_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_copy_number_prompt_shown_pref") }
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_how_to_disable_notifications_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_how_to_disable_notifications_prompt_shown_pref") }
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_how_to_remove_profile_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_how_to_remove_profile_prompt_shown_pref") }
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_wait_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_wait_prompt_shown_pref") }
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_hot_to_see_total_time_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_hot_to_see_total_time_prompt_shown_pref") }
            )
        }
        factory<PreferenceProperty<Boolean>>(named("was_subscription_prompt_shown_pref")) {
            BooleanPreference(
                get { parametersOf("was_subscription_prompt_shown_pref") }
            )
        }
        // This is the only Long property, and consumers request it by this qualifier with the
        // PreferenceProperty<Long> type.
        factory<PreferenceProperty<Long>>(named("subscription_expiration_date_pref")) {
            LongPreference(
                get { parametersOf("subscription_expiration_date_pref") }
            )
        }
    }
}
