/*
 * Turns any thrown error into the settings of the alert shown for it.
 */
package live.cupcake.android.netwa.core.exception.domain.boundary

import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig

interface ExceptionAlertProvider {
    suspend fun getAlertConfig(throwable: Throwable): AlertConfig
}
