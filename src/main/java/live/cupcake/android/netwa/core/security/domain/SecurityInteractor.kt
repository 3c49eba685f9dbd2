/*
 * Signs request fields so that the result does not depend on map order.
 */
package live.cupcake.android.netwa.core.security.domain

import java.security.MessageDigest
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain

/**
 * SHA-256, in lower-case hex, of the entries sorted by key and joined as key=value&key=value.
 */
class SecurityInteractor : SecurityDomain {
    override fun hash(params: Map<String, String>): String {
        // Example: {b=2, a=1} becomes the text a=1&b=2.
        val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        // Kotlin encodes the text as UTF-8, and the 32 digest bytes become 64 hex characters.
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
