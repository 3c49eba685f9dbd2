/*
 * IOException that wraps a cause and carries a string retry key.
 */
package live.cupcake.android.netwa.core.exception.domain.model

import java.io.IOException

class RetryableIOException(
    val retryableKey: String,
    override val cause: Throwable,
) : IOException(
    cause,
)
