/*
 * Contract for signing request fields into one text value.
 */
package live.cupcake.android.netwa.core.security.domain.boundary

interface SecurityDomain {
    /**
     * The hash of the given fields, the same for the same entries in any order.
     */
    fun hash(params: Map<String, String>): String
}
