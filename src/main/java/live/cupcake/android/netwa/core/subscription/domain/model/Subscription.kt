package live.cupcake.android.netwa.core.subscription.domain.model

/**
 * The store product ids the app may offer.
 */
data class Subscription(val products: List<String>)
