package live.cupcake.android.netwa.core.exception.domain.model

import androidx.annotation.Keep

/**
 * The body of an HTTP error from the API, read by Gson.
 */
@Keep
data class ErrorEnvelope(val payload: ErrorPayload?, val notification: ErrorNotification?)
