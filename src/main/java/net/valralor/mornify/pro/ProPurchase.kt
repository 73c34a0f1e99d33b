/*
 * Sells and records the pro unlock and its upgrade through the Play Billing client. start opens
 * the billing connection only while pro, its acknowledgement or the local-files capability is
 * still missing, and on a successful setup it refreshes the stored prices through querySkuDetails.
 * purchase asks billing for the one product that fits the current state and launches the purchase
 * flow. Finished purchases come back through purchasesUpdatedListener, which acknowledges them,
 * writes the flags to SettingsManager and posts ProPurchasedEvent. One shared billingClient serves
 * every call, and coroutines start on the main dispatcher, with billing calls moved to IO.
 */
package net.valralor.mornify.pro

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.valralor.mornify.WWSAplication
import net.valralor.mornify.bus.BusProvider
import net.valralor.mornify.bus.events.ProPurchasedEvent
import net.valralor.mornify.data.SettingsManager
import net.valralor.mornify.logger.MornifyLogger

/**
 * The object is itself the coroutine scope, so launch in acknowledge and querySkuDetails starts on
 * the main thread.
 */
object ProPurchase : CoroutineScope by CoroutineScope(Dispatchers.Main){
    const val PRO_SKU = "mornify_pro"
    const val PRO_UPDATE_SKU = "mornify_pro_update"
    const val TAG = "ProPurchase"

    /**
     * Only an OK result with a non-null list is handled. Pending or otherwise unfinished purchases
     * are skipped by the state check, and a purchase listing both SKUs runs both branches.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                if(purchase.skus.contains(PRO_SKU)) {
                    MornifyLogger.i(TAG, "PURCHASED")
                    // Acknowledgement runs asynchronously, so the pro flags below are written at
                    // once whatever its result turns out to be.
                    acknowledge(purchase.purchaseToken)
                    SettingsManager.setPro()
                    SettingsManager.setProTimestamp(purchase.purchaseTime)
                    BusProvider.getInstance().post(ProPurchasedEvent())
                }
                if(purchase.skus.contains(PRO_UPDATE_SKU)){
                    MornifyLogger.i(TAG, "PURCHASED UPDATE")
                    acknowledge(purchase.purchaseToken)
                    SettingsManager.setProUpgraded()
                    BusProvider.getInstance().post(ProPurchasedEvent())
                }
            }
        }
    }

    /**
     * Built on first access of the object from the application context. enablePendingPurchases
     * lets pending purchases reach the listener, where the state check filters them out.
     */
    internal var billingClient: BillingClient = BillingClient.newBuilder(WWSAplication.getContext())
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    fun start(){
        // Connects if any one check fails. For example, a user who is pro and acknowledged but
        // lacks local files still connects, so upgrade prices can be fetched.
        if (!ProCapabilitiesHelper.isPro() || !SettingsManager.isProAcknoleged() || !ProCapabilitiesHelper.isLocalFilesPro()) {
            if (!billingClient.isReady) {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Refresh the stored prices once connected.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            querySkuDetails()
                        }
                    }

                    // Nothing reconnects here; the client stays disconnected until start runs
                    // again while not ready.
                    override fun onBillingServiceDisconnected() {
                    }
                })
            }
        }
    }

    /**
     * Returns whatever querySkuDetails last stored, which can be stale before the first successful
     * query.
     */
    fun getProPrice() = SettingsManager.getProPrice()

    fun consume(token: String){
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build()

        billingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The consume result is only logged; no stored state changes.
                Log.d("FRED", "Consumed!!!!")
            } else {
                Log.d("FRED", "NOT Consumed!!!! - p")
            }
        }
    }

    /**
     * The builder is built inside the coroutine. The acknowledged flag is set only on an OK
     * result, so after a failure start keeps connecting on later calls.
     */
    internal fun acknowledge(purchaseToken: String){
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)

        launch {
            withContext(Dispatchers.IO) {
                val acknowledgePurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                if(acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK){
                    SettingsManager.setProAcknoleged()
                }
            }
        }
    }

    fun purchase(activity: AppCompatActivity){
        val skuList = ArrayList<String>()
        // Pro without local files requests the upgrade SKU, and non-pro requests the full SKU. A
        // user with both pro and local files gets an empty list.
        if (ProCapabilitiesHelper.isPro() && !ProCapabilitiesHelper.isLocalFilesPro()) {
            skuList.add(PRO_UPDATE_SKU)
        } else if(!ProCapabilitiesHelper.isPro()) {
            skuList.add(PRO_SKU)
        }

        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        val skuDetailsResponseListener =
            SkuDetailsResponseListener { billingResult, skuDetailsList ->
                // Process the result.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (details in skuDetailsList) {
                        // A billing flow is launched for each matching entry; since at most one
                        // SKU was requested, at most one flow starts.
                        if (details.sku == PRO_UPDATE_SKU || details.sku == PRO_SKU) {
                            val billingFlowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(details)
                                .build()



                            billingClient.launchBillingFlow(
                                activity,
                                billingFlowParams
                            )
                        }
                    }
                }
            }
        billingClient.querySkuDetailsAsync(skuDetailsParams, skuDetailsResponseListener)
    }

    fun querySkuDetails(){
        // Once local files are unlocked, neither price is needed, so no query is made.
        if (!ProCapabilitiesHelper.isLocalFilesPro()) {
            val skuList = ArrayList<String>()
            skuList.add(PRO_SKU)
            skuList.add(PRO_UPDATE_SKU)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

            launch {
                // The query runs on IO; the code after it resumes on the main dispatcher before
                // writing settings.
                val skuDetailsResult = withContext(Dispatchers.IO) {
                    billingClient.querySkuDetails(params.build())
                }
                // Process the result.
                val skuDetailsList = skuDetailsResult.skuDetailsList
                if (skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        val sku = skuDetails.sku
                        val price = skuDetails.price
                        if (PRO_SKU == sku) {
                            // Keeps the previous price whenever the price changes. For example,
                            // stored "4.99" and fetched "2.99" saves "4.99" as the before-promo
                            // price and "2.99" as the current price.
                            if (SettingsManager.getProPrice() != price) {
                                SettingsManager.setProBeforePromoPrice(SettingsManager.getProPrice())
                            }
                            SettingsManager.setProPrice(price);
                        } else if (PRO_UPDATE_SKU == sku) {
                            SettingsManager.setProUpgradePrice(price)
                        }
                    }
                }
            }
        }
    }
}
