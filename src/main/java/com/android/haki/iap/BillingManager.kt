/*
 * Wraps one Google Play BillingClient with suspend functions for querying products and purchases,
 * launching the purchase flow, and settling finished purchases. Each query calls reconnect first.
 * It then turns the billing client's callback into a coroutine result with a 60-second timeout. A
 * failed connection, an error response or a timeout all end up as an empty list or null, never an
 * exception. The query results are mapped into InAppProduct and SubscriptionProduct objects, which
 * launchPurchaseFlow later accepts. Completed purchases come back through onPurchasesUpdated.
 * There each one is consumed or acknowledged and then passed on to listener.
 */
package com.android.haki.iap

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.haki.plugin.LogTagDelegate
import com.example.dr1_draw_sketch.MainViewModel

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

/**
 * Passes itself to the builder as the purchases listener, so every result of a launched billing
 * flow arrives in onPurchasesUpdated below.
 */
class BillingManager(context: Context): PurchasesUpdatedListener {
    val log: Timber.Tree by LogTagDelegate("HakiBillingManager")
    val billingClient: BillingClient
    /**
     * Receives every purchase update after the consume or acknowledge call has been started; while
     * it is null, updates are still settled but not forwarded.
     */
    var listener: MainViewModel? = null
    init {
        // Uses the application context, so the client does not hold on to the context that was
        // passed in, which may be an Activity.
        val billingParamsBuilder = BillingClient.newBuilder(context.applicationContext)
        billingParamsBuilder.setListener(this)
        // Lets one-time purchases arrive as pending; onPurchasesUpdated only settles PURCHASED
        // ones, so pending ones are only forwarded.
        billingParamsBuilder.enablePendingPurchases( PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = billingParamsBuilder.build()
    }
    /**
     * IDs that onPurchasesUpdated consumes rather than acknowledges; the queryProductDetails
     * parameter of the same name hides this field inside that function.
     */
    val productIds = ArrayList<String>()

    /**
     * 商品IDを指定し製品一覧を取得する.
     *
     * @param productIds 商品IDリスト
     * @param productType [BillingClient.ProductType]
     * @return 製品一覧。取得できなかった場合は空リスト
     */
    suspend fun queryProductDetails(productIds: List<String>, productType: String) : List<IapProvider>{
        // Returns at once without opening a connection when there is nothing to look up.
        if(productIds.isEmpty()) return emptyList()
        // A null client is not returned here; it is resumed as null inside the block below, so it
        // becomes the same empty list as a timeout.
        val billingClient = reconnect()
        return withTimeoutOrNull(60000) {
            suspendCancellableCoroutine<List<IapProvider>?> { continuation ->
                if (billingClient == null) {
                    continuation.resume(null)
                    return@suspendCancellableCoroutine
                }
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(productIds.map {
                        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
                    })
                    .build()
                // A non-OK response resumes with null, which the trailing elvis turns into an
                // empty list.
                billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        continuation.resume(null)
                        return@queryProductDetailsAsync
                    }
                    // Uses flatMap because one subscription product can produce several entries,
                    // one per offer, while one in-app product produces at most one.
                    val products: List<IapProvider> = productDetailsList.flatMap { details ->
                        if (productType == BillingClient.ProductType.INAPP) {
                            // In-app details without one-time offer details are dropped; their
                            // Price gets an empty billing period because one-time products do not
                            // recur.
                            listOfNotNull(details.oneTimePurchaseOfferDetails?.let { offerDetails ->
                                InAppProduct(
                                    productId = details.productId,
                                    price = Price(offerDetails.priceAmountMicros, offerDetails.priceCurrencyCode, offerDetails.formattedPrice, ""),
                                    title = details.title,
                                    productDetails = details
                                )
                            })
                        } else {
                            // Produces one SubscriptionProduct for each base plan or offer. Each
                            // entry holds only its own Offer and token, so two offers of one
                            // product appear as two list entries.
                            details.subscriptionOfferDetails.orEmpty().mapNotNull { offerDetails ->
                                val prices = offerDetails.pricingPhases.pricingPhaseList.mapTo(ArrayList()) { phase ->
                                    Price(phase.priceAmountMicros, phase.priceCurrencyCode, phase.formattedPrice, phase.billingPeriod)
                                }
                                val offer = Offer(offerDetails.offerId, offerDetails.offerToken, ArrayList(offerDetails.offerTags), prices)
                                // Takes the last pricing phase as the product price. For example,
                                // phases of a free trial at 0 micros followed by a monthly charge
                                // of 1000000 micros give 1000000. An offer with no phases is
                                // skipped.
                                prices.lastOrNull()?.let { price ->
                                    SubscriptionProduct(
                                        details.productId,
                                        details.title,
                                        price,
                                        offerDetails.basePlanId,
                                        listOf(offer),
                                        offerDetails.offerToken,
                                        details
                                    )
                                }
                            }
                        }
                    }
                    continuation.resume(products)
                }
            }
        } ?: emptyList()
    }

    /**
     * Queries subscriptions and then in-app purchases, one after the other; a failed query adds
     * nothing, so a partial result looks the same as a complete one.
     */
    suspend fun queryAllPurchases(): ArrayList<Purchase> {
        val subscriptions = queryPurchasesByType(BillingClient.ProductType.SUBS)
        val inApps = queryPurchasesByType(BillingClient.ProductType.INAPP)
        return ArrayList<Purchase>().apply {
            addAll(subscriptions)
            addAll(inApps)
        }
    }

    /**
     * Only narrows the type; the INAPP query produces nothing but InAppProduct.
     */
    suspend fun queryInApps(productIds: List<String>): List<InAppProduct> {
        return queryProductDetails(productIds, BillingClient.ProductType.INAPP).filterIsInstance<InAppProduct>()
    }

    suspend fun querySubscriptions(productIds: List<String>): List<SubscriptionProduct> {
        return queryProductDetails(productIds, BillingClient.ProductType.SUBS).filterIsInstance<SubscriptionProduct>()
    }

    /**
     * 指定した種別の購入を全て取得する.
     *
     * @return 購入一覧。取得できなかった場合は空リスト
     */
    suspend fun queryPurchasesByType(@BillingClient.ProductType productType: String) : List<Purchase> {
        val billingClient = reconnect()
        return withTimeoutOrNull(60000) {
            suspendCancellableCoroutine<List<Purchase>?> { continuation ->
                if (billingClient == null) {
                    continuation.resume(null)
                    return@suspendCancellableCoroutine
                }
                val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
                // Resumes exactly once, with the purchases only on OK; any error becomes an empty
                // list.
                billingClient.queryPurchasesAsync(params) { result, purchases ->
                    continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else null)
                }
            }
        } ?: emptyList()
    }

    /**
     * 購入確認ダイアログを起動する.
     *
     * @param product
     * @param offer subscription以外は無視される.
     */
    suspend fun launchPurchaseFlow(activity: Activity, product: IapProvider, offer: Offer?): BillingResult? {
        // Returns null when no connection can be made. Otherwise the returned result only reports
        // whether the flow started; the purchase itself arrives later through onPurchasesUpdated.
        val billingClient = reconnect() ?: return null
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(product.getBillingClient())
            if(product is SubscriptionProduct) {
                // The explicit offer wins over the product's default token. Subscriptions need a
                // non-empty token, or this throws before the flow opens. In-app products ignore
                // offer.
                val offerToken = offer?.offerToken ?: product.offerToken
                if(!offerToken.isNullOrEmpty()) setOfferToken(offerToken)
                else throw IllegalArgumentException("offerToken can not be empty")
            }
        }.build()

        val productDetailsParamsList = arrayListOf(productDetailsParams)

        return billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        )
    }

    /**
     * 接続済みならそのまま、未接続なら再接続して[BillingClient]を返す.
     * 接続できなかった場合はnull.
     */
    suspend fun reconnect(): BillingClient? {
        val billingClient = billingClient
        // Skips connecting when already connected; any other state, such as connecting or closed,
        // goes on to startConnection.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) return billingClient
        return withTimeoutOrNull(60000) {
            suspendCancellableCoroutine<BillingClient?> { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        // Guards against a second resume: after a timeout cancels the wait, or
                        // after setup has finished, a later disconnect callback is ignored.
                        if (continuation.isActive) {
                            continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) billingClient else null)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only the first PURCHASED entry is settled; other entries, including pending ones, are
        // left alone but still forwarded to listener.
        purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.let { purchase ->
            val skus = purchase.products
            val billingClient = billingClient
            // If any product in the purchase is listed in productIds, the purchase is consumed,
            // which lets that item be bought again.
            if (skus.firstOrNull { productIds.contains(it) } != null) {
                // 消費型アイテムは購入を消費する
                if( purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val token = purchase.purchaseToken
                    val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()
                    billingClient.consumeAsync(params, PurchaseResponseHandler(purchase)
                    )
                }
            } else {
                // それ以外は未承認の購入を承認する
                val isAcknowledged = purchase.isAcknowledged
                // Acknowledges only when it has not been acknowledged yet, so a redelivered
                // purchase is not acknowledged twice.
                if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !isAcknowledged) {
                    val token = purchase.purchaseToken
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(), PurchaseResponseHandler(purchase)
                    )
                }
            }
        }
        // Runs for every callback, including error results and a null purchase list, after any
        // consume or acknowledge call has been started but not finished.
        listener?.onPurchasesUpdated(billingResult, purchases)
    }

}
