/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; receiver of the connect { } block.
 */
package ir.cafebazaar.poolakey.callback

class ConnectionCallback {
    internal var succeedBlock: () -> Unit = {}
    internal var failedBlock: (Throwable) -> Unit = {}
    internal var disconnectedBlock: () -> Unit = {}

    fun connectionSucceed(block: () -> Unit) {
        succeedBlock = block
    }

    fun connectionFailed(block: (Throwable) -> Unit) {
        failedBlock = block
    }

    fun disconnected(block: () -> Unit) {
        disconnectedBlock = block
    }
}
