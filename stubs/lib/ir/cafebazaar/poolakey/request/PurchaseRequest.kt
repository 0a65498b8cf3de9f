/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; what to buy, with the app's payload.
 */
package ir.cafebazaar.poolakey.request

class PurchaseRequest(val productId: String, val payload: String)
