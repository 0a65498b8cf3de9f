/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; where the stand-in's billing answers come from.
 * The only implementation here is UnpaidMarket: nothing is ever paid. Test code may set another.
 */
package ir.cafebazaar.poolakey

import ir.cafebazaar.poolakey.entity.PurchaseInfo

interface Market {

    /** The purchase made for productId, or null when the buyer did not pay. */
    fun purchase(productId: String, payload: String): PurchaseInfo?

    /** Active subscriptions. */
    fun subscribed(): List<PurchaseInfo>

    /** One-time purchases not yet consumed. */
    fun purchased(): List<PurchaseInfo>

    /** true when purchaseToken was a purchase and is now consumed. */
    fun consume(purchaseToken: String): Boolean

    companion object {
        @JvmStatic
        var current: Market = UnpaidMarket
    }
}

/** Nothing is bought, nothing is owned, nothing can be consumed. */
object UnpaidMarket : Market {
    override fun purchase(productId: String, payload: String): PurchaseInfo? = null
    override fun subscribed(): List<PurchaseInfo> = emptyList()
    override fun purchased(): List<PurchaseInfo> = emptyList()
    override fun consume(purchaseToken: String): Boolean = false
}
