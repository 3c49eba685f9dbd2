/*
 * Holds a Context with the support link text and has no behavior of its own.
 */
package live.cupcake.android.netwa.core.exception.gateway

import android.content.Context

class SupportLinkHandler(val context: Context, val supportLink: String)
