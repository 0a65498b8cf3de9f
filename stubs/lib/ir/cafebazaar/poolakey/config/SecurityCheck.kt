/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; how purchases are verified; Enable carries the
 * market's RSA public key (the stand-in verifies nothing, as it makes no purchases).
 */
package ir.cafebazaar.poolakey.config

sealed class SecurityCheck {
    class Enable(val rsaPublicKey: String) : SecurityCheck()
}
