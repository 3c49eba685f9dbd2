/*
 * Auth answer read by Gson; hashedId stays null when the JSON lacks it.
 */
package live.cupcake.android.netwa.core.auth.gateway.dto

import androidx.annotation.Keep
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

@Keep
class AuthResponse : BaseResponse() {
	var hashedId: String? = null
}
