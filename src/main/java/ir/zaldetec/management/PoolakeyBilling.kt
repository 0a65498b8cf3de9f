/*
 * Wraps a Poolakey Payment in a process-wide singleton. Callers run init first, then connect, then
 * purchase, subscription, consume and query calls. Each call forwards the library's callback
 * blocks to plain lambdas. The Payment and the latest Connection are shared state, and every
 * operation except disconnect and the Context-based overload first checks that init has run. The
 * Java helpers adapt Runnable and Consumer or leave the unlisted callbacks at their no-op
 * defaults.
 */
package ir.zaldetec.management

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import ir.cafebazaar.poolakey.Connection
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.config.SecurityCheck
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import ir.cafebazaar.poolakey.request.PurchaseRequest
import java.util.function.Consumer

object PoolakeyBilling {
    /**
     * Set only by init and never reset, so once init has run every guarded call goes ahead;
     * calling init again replaces payment.
     */
    private var isInitialized = false
    /**
     * Holds the handle from the latest connect; null before any connect and after disconnect.
     */
    private var connection: Connection? = null
    /**
     * Declared lateinit, so reading it before init would throw; requireInit catches that case
     * earlier with a readable message.
     */
    private lateinit var payment: Payment

    /**
     * init: در Application onCreate یا Activity onCreate صدا بزنید
     * @param rsaPublicKey کلید عمومی RSA از کافه‌بازار
     */

    fun init(context: Context, rsaPublicKey: String) {
        // The payment configuration is built with security checking enabled using the supplied
        // key.
        val security = SecurityCheck.Enable(rsaPublicKey)
        val config = PaymentConfiguration(security)
        // The application context is used so the singleton does not keep an Activity or other
        // short-lived context alive.
        payment = Payment(context.applicationContext, config)
        isInitialized = true
    }


    private fun requireInit() {
        // check throws IllegalStateException when the flag is false, and the message lambda runs
        // only in that case.
        check(isInitialized) { "PoolakeyBilling.init(context, rsaPublicKey) را قبل از استفاده صدا بزنید." }
    }

    /** شروع اتصال به سرویس کافه‌بازار */
    fun connect(
        onConnected: () -> Unit = {},
        onFailed: (Throwable) -> Unit = {},
        onDisconnected: () -> Unit = {}
    ) {
        requireInit()
        // A new connect overwrites the stored handle; the library invokes the three callbacks as
        // the connection state changes.
        connection = payment.connect {
            connectionSucceed { onConnected() }
            connectionFailed { onFailed(it) }
            disconnected { onDisconnected() }
        }
    }

    /** قطع اتصال */
    fun disconnect() {
        // The ?. call makes this a no-op when no connection is stored, and it needs no init
        // because it touches only connection.
        connection?.disconnect()
        connection = null
    }

    /** خرید محصول */
    fun purchaseProduct(
        registry: ActivityResultRegistry,
        productId: String,
        payload: String? = null,
        onFlowBegan: () -> Unit = {},
        onFailedToBegin: (Throwable) -> Unit = {},
        onSucceed: (PurchaseInfo) -> Unit = {},
        onCanceled: () -> Unit = {},
        onFailed: (Throwable) -> Unit = {}
    ) {
        requireInit()
        // A null payload is replaced with an empty string before the request is built.
        val request = PurchaseRequest(productId, payload ?: "")
        payment.purchaseProduct(registry, request) {
            purchaseFlowBegan { onFlowBegan() }
            failedToBeginFlow { onFailedToBegin(it) }
            purchaseSucceed { onSucceed(it) }
            purchaseCanceled { onCanceled() }
            purchaseFailed { onFailed(it) }
        }
    }

    /** خرید اشتراک (Subscription) */
    fun subscribeProduct(
        registry: ActivityResultRegistry,
        productId: String,
        payload: String? = null,
        onFlowBegan: () -> Unit = {},
        onFailedToBegin: (Throwable) -> Unit = {},
        onSucceed: (PurchaseInfo) -> Unit = {},
        onCanceled: () -> Unit = {},
        onFailed: (Throwable) -> Unit = {}
    ) {
        requireInit()
        val request = PurchaseRequest(productId, payload ?: "")
        // Same request and callback mapping as purchaseProduct, but sent through the library's
        // subscription call.
        payment.subscribeProduct(registry, request) {
            purchaseFlowBegan { onFlowBegan() }
            failedToBeginFlow { onFailedToBegin(it) }
            purchaseSucceed { onSucceed(it) }
            purchaseCanceled { onCanceled() }
            purchaseFailed { onFailed(it) }
        }
    }

    /** مصرف توکن خرید */
    fun consume(
        purchaseToken: String,
        onSucceed: () -> Unit = {},
        onFailed: (Throwable) -> Unit = {}
    ) {
        requireInit()
        // Only success and failure are mapped, and both default to no-ops, so a caller that omits
        // onFailed never learns of a failure.
        payment.consumeProduct(purchaseToken) {
            consumeSucceed { onSucceed() }
            consumeFailed { onFailed(it) }
        }
    }

    /** لیست خریدهای یکبار مصرف موجود */
    fun getPurchasedProducts(
        onSucceed: (List<PurchaseInfo>) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        requireInit()
        // Unlike the other calls, both callbacks here are required; the list from the library is
        // passed through unchanged.
        payment.getPurchasedProducts {
            querySucceed { onSucceed(it) }
            queryFailed { onFailed(it) }
        }
    }

    /** لیست اشتراک‌های فعال موجود */
    fun getSubscribedProducts(
        onSucceed: (List<PurchaseInfo>) -> Unit,
        onFailed: (Throwable) -> Unit
    ) {
        requireInit()
        payment.getSubscribedProducts {
            querySucceed { onSucceed(it) }
            queryFailed { onFailed(it) }
        }
    }

    // === برای استفاده در جاوا ===
    @JvmStatic
    fun purchaseProductJava(
        registry: ActivityResultRegistry,
        productId: String,
        payload: String?,
        onSucceed: (PurchaseInfo) -> Unit
    ) {
        // Only onSucceed is forwarded, so the flow-began, failed-to-begin, canceled and failed
        // events fall back to no-op defaults and Java callers get no notice of them.
        purchaseProduct(
            registry,
            productId,
            payload,
            onSucceed = onSucceed)
    }

    @JvmStatic
    fun consumeJava(
        purchaseToken: String,
        onSucceed: Runnable,
        onFailed: Consumer<Throwable>
    ) {
        // The Runnable and Consumer are wrapped in Kotlin lambdas that match consume's parameter
        // types.
        consume(
            purchaseToken,
            onSucceed = { onSucceed.run() },
            onFailed = { onFailed.accept(it) })
    }

    // Context-based overload; performs no operation
    fun subscribeProduct(
        context: Context,
        productId: String,
        optional_payload: String,
        شروع_خرید_اشتراک: () -> Unit,
        onFailedToBegin: (Throwable) -> Unit,
        onSucceed: (PurchaseInfo) -> Unit,
        خرید_لغو_شد: () -> Unit,
        onFailed: (Throwable) -> Unit
    ) {

    }

}
