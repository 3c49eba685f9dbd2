/*
 * License answer read by Gson; agreement stays null when the JSON lacks it.
 */
package live.cupcake.android.netwa.license.gateway.dto

import androidx.annotation.Keep
import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

@Keep
class LicenseAgreementResponse : BaseResponse() {
	var agreement: String? = null
}
