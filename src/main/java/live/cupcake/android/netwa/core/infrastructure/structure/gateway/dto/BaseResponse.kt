/*
 * Shared status, notification and error fields for response classes that extend it.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

import androidx.annotation.Keep

@Keep
open class BaseResponse {
	var status: String? = null

	/**
	 * Exact, case-sensitive match, so null or "OK" counts as failure.
	 */
	val isSuccessful: Boolean
		get() = status == "ok"

	var notification: NotificationResponse? = null
	var errorHeader: String? = null
	var errorMsg: String? = null
	var errorCode: Int? = null
	var debugMessage: String? = null
}
