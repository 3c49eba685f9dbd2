/*
 * Stores the current auth session and turns it into request fields for later calls.
 */
package live.cupcake.android.netwa.core.session.domain.gateway

import live.cupcake.android.netwa.core.session.domain.model.AuthSession

interface SessionGateway {
    fun save(session: AuthSession)

    /**
     * A new map on each call, so callers may add their own fields.
     */
    fun sessionParams(): MutableMap<String, String>
}
