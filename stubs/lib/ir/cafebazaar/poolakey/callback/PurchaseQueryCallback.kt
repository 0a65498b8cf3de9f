/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; receiver of the getPurchasedProducts /
 * getSubscribedProducts { } block.
 */
package ir.cafebazaar.poolakey.callback

import ir.cafebazaar.poolakey.entity.PurchaseInfo

class PurchaseQueryCallback {
    internal var succeedBlock: (List<PurchaseInfo>) -> Unit = {}
    internal var failedBlock: (Throwable) -> Unit = {}

    fun querySucceed(block: (List<PurchaseInfo>) -> Unit) {
        succeedBlock = block
    }

    fun queryFailed(block: (Throwable) -> Unit) {
        failedBlock = block
    }
}
