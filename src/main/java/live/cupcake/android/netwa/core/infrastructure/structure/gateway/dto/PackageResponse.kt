/*
 * Pairs a package name with a version, and the JSON key "package" fills packageName.
 */
package live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PackageResponse {
	@SerializedName("package")
	var packageName: String? = null

	var version: String? = null
}
