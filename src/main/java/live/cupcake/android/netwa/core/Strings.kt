/*
 * Holds Int resource ids under short names, not the texts themselves; a Context must still resolve
 * each id, and the ids come from the core module's R class.
 */
package live.cupcake.android.netwa.core

/**
 * String resources of the alerts that ExceptionInteractor builds.
 */
object Strings {
    val errorMessageWithId = R.string.errorMessageWithId
    val networkErrorMessage = R.string.networkErrorMessage
    val networkErrorTitle = R.string.networkErrorTitle
    val ok = R.string.ok
    val copyLabel = R.string.copyLabel
    val unknownErrorMessage = R.string.unknownErrorMessage
    val unknownErrorTitle = R.string.unknownErrorTitle
    val writeToSupport = R.string.writeToSupport
    val navigateButton = R.string.navigateButton
    val cancel = R.string.cancel
    val retry = R.string.retry
}
