/*
 * Turns a thrown error into an AlertConfig that describes the alert to show. getAlertConfig is the
 * entry point, and it routes by exception type. For an HttpException, the error body is parsed
 * with Gson into an envelope, which yields a payload alert, a notification alert or the
 * unknown-error alert, in that order. A RetryableIOException gets a retry and dismiss pair tied to
 * the failed call's key, and any other throwable gets the unknown-error alert. Texts come from
 * string resources through the injected Context, and error ids come from the crash reporter.
 */
package live.cupcake.android.netwa.core.exception.domain

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import live.cupcake.android.netwa.core.Strings
import live.cupcake.android.netwa.core.exception.domain.boundary.ExceptionAlertProvider
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig
import live.cupcake.android.netwa.core.exception.domain.model.AlertType
import live.cupcake.android.netwa.core.exception.domain.model.ClipBoardContent
import live.cupcake.android.netwa.core.exception.domain.model.Dismiss
import live.cupcake.android.netwa.core.exception.domain.model.ErrorEnvelope
import live.cupcake.android.netwa.core.exception.domain.model.ErrorNotification
import live.cupcake.android.netwa.core.exception.domain.model.ErrorPayload
import live.cupcake.android.netwa.core.exception.domain.model.NavigateTo
import live.cupcake.android.netwa.core.exception.domain.model.NetworkDismiss
import live.cupcake.android.netwa.core.exception.domain.model.NetworkRetry
import live.cupcake.android.netwa.core.exception.domain.model.OpenUrl
import live.cupcake.android.netwa.core.exception.domain.model.RetryableIOException
import live.cupcake.android.utils.CrashReporter
import live.cupcake.android.utils.CrashReporter.Level
import retrofit2.HttpException
import timber.log.Timber

/**
 * When navigateId is null, payload codes 1000..1008 get no navigate action. supportLink is the
 * target of every support button built here.
 */
class ExceptionInteractor(
    private val gson: Gson,
    private val context: Context,
    private val exceptionLogger: CrashReporter,
    private val navigateId: Int?,
    private val supportLink: String,
    private val onNetwaSubscriptionException: suspend () -> Unit,
) : ExceptionAlertProvider {

    private fun buildNetworkErrorConfig(error: JsonParseException): AlertConfig {
        // The code from report is both shown in the message and offered for copying, so the alert
        // can be matched to the logged report.
        val code = exceptionLogger.report(error, Level.LOG)
        // Fills the errorMessageWithId template with the generic network message and the report
        // code.
        val errorInfo = context.getString(
            Strings.errorMessageWithId,
            getResourceString(Strings.networkErrorMessage),
            code,
        )
        return AlertConfig(
            type = AlertType.OTHER,
            title = getResourceString(Strings.networkErrorTitle),
            message = errorInfo,
            dismissAction = Dismiss(context.getString(Strings.ok)),
            clipboardContent = ClipBoardContent(code, getResourceString(Strings.copyLabel)),
        )
    }

    private fun buildUnknownErrorConfig(throwable: Throwable): AlertConfig {
        // Uses buildInfo rather than report, so the text shown and copied is whatever buildInfo
        // derives from the throwable.
        val infoText = exceptionLogger.buildInfo(throwable)
        val errorInfo = context.getString(Strings.errorMessageWithId, getResourceString(Strings.unknownErrorMessage), infoText)
        return AlertConfig(
            type = AlertType.OTHER,
            title = getResourceString(Strings.unknownErrorTitle),
            message = errorInfo,
            mainAction = OpenUrl(context.getString(Strings.writeToSupport), supportLink),
            dismissAction = Dismiss(context.getString(Strings.ok)),
            clipboardContent = ClipBoardContent(infoText, getResourceString(Strings.copyLabel)),
        )
    }

    private fun buildNotificationConfig(notification: ErrorNotification): AlertConfig {
        val title = notification.title
        val message = notification.message

        // 1: dismiss only, 2: open url only, 3: open url and dismiss
        val pair: Pair<OpenUrl?, Dismiss?> = when(notification.actionType) {
            1 -> Pair(null, Dismiss(notification.dismissText))
            2 -> Pair(
                OpenUrl(notification.urlButtonText, notification.url), null
            )
            3 -> Pair(OpenUrl(notification.urlButtonText, notification.url), Dismiss(notification.dismissText))
            else -> Pair(null, null)
        }

        // An actionType outside 1..3, such as 0, leaves both actions null. Notification alerts
        // never carry clipboard content.
        return AlertConfig(
            type = AlertType.NOTIFICATION,
            title = title,
            message = message,
            mainAction = pair.first,
            dismissAction = pair.second,
        )
    }

    private fun buildNetwaErrorConfig(payload: ErrorPayload): AlertConfig {
        return AlertConfig(
            type = AlertType.NETWA,
            title = payload.title,
            message = payload.message,
            mainAction = when {
                (payload.code in 1000..1008) && navigateId != null -> {
                    NavigateTo(getResourceString(Strings.navigateButton), navigateId)
                }
                // Code 1240 gets the support link whether or not navigateId is set. Every payload
                // alert still gets a cancel dismiss.
                payload.code == 1240 -> {
                    OpenUrl(getResourceString(Strings.writeToSupport), supportLink)
                }
                else -> null
            },
            dismissAction = Dismiss(context.getString(Strings.cancel)),
        )
    }

    /**
     * Arguments are positional: type, title, message, main action, dismiss action. Both actions
     * carry the same retryableKey, so a retry or a dismiss acts on the same stored call.
     */
    private fun buildNetworkFailureConfig(error: RetryableIOException): AlertConfig = AlertConfig(
        AlertType.OTHER,
        getResourceString(Strings.networkErrorTitle), //title
        getResourceString(Strings.networkErrorMessage), //message
        NetworkRetry(getResourceString(Strings.retry), error.retryableKey),
        NetworkDismiss(getResourceString(Strings.ok), error.retryableKey),
    )

    private fun getResourceString(resId: Int): String = context.getString(resId)

    override suspend fun getAlertConfig(throwable: Throwable): AlertConfig {
        // Runs before classification, so every throwable is logged whichever alert it gets.
        Timber.e(throwable)
        // Anything that is neither HttpException nor RetryableIOException gets the unknown-error alert with
        // the support link.
        return if (throwable is HttpException)
            generateNetwaConfig(throwable)
        else if (throwable is RetryableIOException)
            buildNetworkFailureConfig(throwable)
        else buildUnknownErrorConfig(throwable)
    }

    /**
     * Any JsonParseException thrown while reading the envelope, including one from the subscription callback, falls
     * back to the network-error alert.
     */
    private suspend fun generateNetwaConfig(networkException: HttpException): AlertConfig = try {
        // string() consumes the response body, so the envelope is read from it only here.
        val errorEnvelope = gson.fromJson(networkException.response()?.errorBody()?.string(), ErrorEnvelope::class.java)
        // A present payload always wins, because buildNetwaErrorConfig never returns null. An
        // envelope with both a payload and a notification therefore shows only the payload alert.
        // With neither, the HttpException itself goes to the unknown-error alert.
        errorEnvelope.payload?.let { payload ->
            if(payload.code == 1000 || payload.code == 1001) onNetwaSubscriptionException()
            // A JsonParseException thrown while building the payload alert yields the network-error alert instead
            // of escaping.
            try {
                buildNetwaErrorConfig(payload)
            } catch (error: JsonParseException) {
                buildNetworkErrorConfig(error)
            }
        } ?: errorEnvelope.notification?.let { notification->
            buildNotificationConfig(notification)
        } ?: buildUnknownErrorConfig(networkException)
    } catch (error: JsonParseException) {
        // A body that is not valid envelope JSON ends up here and shows the network-error alert
        // with a fresh report code.
        buildNetworkErrorConfig(error)
    }
}
