/*
 * One constant per prompt the app can show; the set is fixed at compile time.
 */
package live.cupcake.android.netwa.core.prompt

/**
 * The prompts that PreferencesModule keeps a "shown" flag for.
 */
enum class PromptType {
    PROFILE_WAS_ADDED,
    HOW_TO_START,
    COPY_NUMBER,
    HOW_TO_DISABLE_NOTIFICATIONS,
    HOW_TO_REMOVE_PROFILE,
    WAIT,
    HOW_TO_SEE_TOTAL_TIME,
    SUBSCRIPTION
}
