/*
 * Error part of an API error body: a numeric code, a title and a message.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import androidx.annotation.Keep

@Keep
data class ErrorPayload(val code: Int, val title: String, val message: String)
