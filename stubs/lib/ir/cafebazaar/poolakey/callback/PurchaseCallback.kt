/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; receiver of the purchaseProduct / subscribeProduct { } block.
 */
package ir.cafebazaar.poolakey.callback

import ir.cafebazaar.poolakey.entity.PurchaseInfo

class PurchaseCallback {
    internal var flowBeganBlock: () -> Unit = {}
    internal var failedToBeginBlock: (Throwable) -> Unit = {}
    internal var succeedBlock: (PurchaseInfo) -> Unit = {}
    internal var canceledBlock: () -> Unit = {}
    internal var failedBlock: (Throwable) -> Unit = {}

    fun purchaseFlowBegan(block: () -> Unit) {
        flowBeganBlock = block
    }

    fun failedToBeginFlow(block: (Throwable) -> Unit) {
        failedToBeginBlock = block
    }

    fun purchaseSucceed(block: (PurchaseInfo) -> Unit) {
        succeedBlock = block
    }

    fun purchaseCanceled(block: () -> Unit) {
        canceledBlock = block
    }

    fun purchaseFailed(block: (Throwable) -> Unit) {
        failedBlock = block
    }
}
