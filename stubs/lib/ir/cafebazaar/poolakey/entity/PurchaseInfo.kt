/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; one purchase: its token, product and time (ms).
 */
package ir.cafebazaar.poolakey.entity

class PurchaseInfo(
    val purchaseToken: String,
    val productId: String,
    val purchaseTime: Long
)
