/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; the connection returned by Payment.connect.
 */
package ir.cafebazaar.poolakey

class Connection internal constructor() {

    var isConnected = true
        private set

    fun disconnect() {
        isConnected = false
    }
}
