/*
 * Stand-in for Poolakey (ir.cafebazaar.poolakey; not served by any registry reachable here): only
 * the members this app calls; a billing stand-in: every answer comes from Market.current
 * (unpaid by default), posted to the main thread as the real service answers.
 */
package ir.cafebazaar.poolakey

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultRegistry
import ir.cafebazaar.poolakey.callback.ConnectionCallback
import ir.cafebazaar.poolakey.callback.ConsumeCallback
import ir.cafebazaar.poolakey.callback.PurchaseCallback
import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.request.PurchaseRequest

class Payment(context: Context, private val config: PaymentConfiguration) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Always connects. */
    fun connect(callback: ConnectionCallback.() -> Unit = {}): Connection {
        val answers = ConnectionCallback().apply(callback)
        mainHandler.post { answers.succeedBlock() }
        return Connection()
    }

    fun purchaseProduct(
        registry: ActivityResultRegistry,
        request: PurchaseRequest,
        callback: PurchaseCallback.() -> Unit
    ) = purchase(request, callback)

    fun subscribeProduct(
        registry: ActivityResultRegistry,
        request: PurchaseRequest,
        callback: PurchaseCallback.() -> Unit
    ) = purchase(request, callback)

    /** The flow begins; the market then either returns a purchase or the buyer cancels. */
    private fun purchase(request: PurchaseRequest, callback: PurchaseCallback.() -> Unit) {
        val answers = PurchaseCallback().apply(callback)
        mainHandler.post {
            answers.flowBeganBlock()
            val info = Market.current.purchase(request.productId, request.payload)
            if (info != null) answers.succeedBlock(info) else answers.canceledBlock()
        }
    }

    fun consumeProduct(purchaseToken: String, callback: ConsumeCallback.() -> Unit) {
        val answers = ConsumeCallback().apply(callback)
        mainHandler.post {
            if (Market.current.consume(purchaseToken)) {
                answers.succeedBlock()
            } else {
                answers.failedBlock(IllegalStateException("no purchase with this token to consume"))
            }
        }
    }

    fun getPurchasedProducts(callback: PurchaseQueryCallback.() -> Unit) {
        val answers = PurchaseQueryCallback().apply(callback)
        mainHandler.post { answers.succeedBlock(Market.current.purchased()) }
    }

    fun getSubscribedProducts(callback: PurchaseQueryCallback.() -> Unit) {
        val answers = PurchaseQueryCallback().apply(callback)
        mainHandler.post { answers.succeedBlock(Market.current.subscribed()) }
    }
}
