/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; receiver of the consumeProduct { } block.
 */
package ir.cafebazaar.poolakey.callback

class ConsumeCallback {
    internal var succeedBlock: () -> Unit = {}
    internal var failedBlock: (Throwable) -> Unit = {}

    fun consumeSucceed(block: () -> Unit) {
        succeedBlock = block
    }

    fun consumeFailed(block: (Throwable) -> Unit) {
        failedBlock = block
    }
}
