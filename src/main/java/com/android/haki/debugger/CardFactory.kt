/*
 * Builds one of four debug cards from a context, chosen by kind: 0 gives basic app information, 1
 * gives the remote debugger switch and URL, 2 gives the AdMob ad unit rows, and any other value
 * gives the AppLovin ones. Each value row is a TextFieldEntry made through DebugCard.addField. The
 * row shows its display text, and a click passes its subtitle string to a kind 0 DebugAction,
 * which copies it to the clipboard. Ad unit rows show a shortened ID but copy the full one. Only
 * the GAID row changes after the card is returned, when a coroutine fills it in.
 */
package com.android.haki.debugger

import android.content.Context
import com.android.haki.utils.getAppVersionName
import com.android.haki.utils.getMetaDataValue
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zerobranch.androidremotedebugger.AndroidRemoteDebugger
import app.util.io.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AppUtils

/**
 * Implements the function type, so an instance can be called like a lambda with a context to
 * produce its card.
 */
class CardFactory(private val kind: Int) : (Context) -> DebugCard {
    override fun invoke(param: Context): DebugCard {
        // kind selects the card; any value outside 0 to 2, such as 3 or -1, falls to the AppLovin
        // branch.
        return when (kind) {
            0 -> {
                val context = param as Context
                // One copy action is shared by both rows of this card.
                val action = DebugAction(context, 0)
                val card = DebugCard("Basic Information")
                val versionName = context.getAppVersionName()
                // The version name is used as both the shown text and the copied text.
                DebugCard.addField(card, "App Version", versionName, versionName, action)
                // The GAID row starts as Loading..., and its entry is kept so the coroutine below
                // can update it after the card has been returned.
                val gaidField = DebugCard.addField(card, "GAID", "Loading...", "Loading...", action)
                // Runs on the main dispatcher, so the field and input updates happen on the UI
                // thread; only the ID lookup moves to the IO dispatcher. The card is returned
                // before this finishes.
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                    val adInfo = withContext(Dispatchers.IO) { AdvertisingIdClient.getAdvertisingIdInfo(context) }
                    // A null ID is shown and copied as Not available.
                    val gaidValue = adInfo.id ?: "Not available"
                    // Both value and subtitle are set. If the card has not been inflated yet,
                    // inflate2 puts value into the input. The click listener reads subtitle at
                    // click time, so copying gives the new ID either way.
                    gaidField.value = gaidValue
                    gaidField.subtitle = gaidValue
                    // input stays null until TextFieldEntry.inflate2 runs, so this call is skipped
                    // when the lookup finishes first; the value set above covers that case.
                    gaidField.input?.setText(gaidValue)
                }
                card
            }
            1 -> {
                val context = param as Context
                val card = DebugCard("Debugger Remote Server")
                // The switch starts at the remote debugger's current enabled state and hands each
                // toggle to DebugAction kind 1, which starts or stops it.
                val switchItem = DebugSwitchItem(
                    AndroidRemoteDebugger.isEnable(),
                    DebugAction(context, 1)
                )
                // Added straight to items because addField only creates text entries; it appears
                // above the URL row.
                card.items.add(switchItem)
                val localIp = FileUtils.getWifiIpAddress(context)
                // Built from the Wi-Fi IP and port 8080; the same string is both shown and copied.
                val remoteUrl = "http://$localIp:8080"
                // A fresh kind 0 action copies the URL when the row is clicked.
                DebugCard.addField(card, "Remote URL", remoteUrl, remoteUrl, DebugAction(context, 0))
                card
            }
            2 -> {
                val context = param as Context
                val action = DebugAction(context, 0)
                val card = DebugCard("AdMob Ad Units")

                // Each row has its own try, so a failing lookup marks only that row as Not found
                // in manifest. That row gets an empty copy value, and the remaining rows are still
                // added.
                try {
                    // The application ID falls back to an empty string, while each ad unit key
                    // below passes its own fixed default string as the second argument.
                    val app_id = context.getMetaDataValue("com.google.android.gms.ads.APPLICATION_ID", "")
                    // Shows the shortened ID but copies the full one, because the full string is
                    // passed as the subtitle.
                    DebugCard.addField(card, "Application ID", AppUtils.shortenId(app_id), app_id, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Application ID", "Not found in manifest", "", action)
                }
                try {
                    val admob_interstitial_default = context.getMetaDataValue("haki_admob_interstitial_default", "ca-app-pub-3940256099942544/1033173712")
                    DebugCard.addField(card, "Interstitial", AppUtils.shortenId(admob_interstitial_default), admob_interstitial_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Interstitial", "Not found in manifest", "", action)
                }
                try {
                    val admob_app_open_default = context.getMetaDataValue("haki_admob_app_open_default", "ca-app-pub-3940256099942544/9257395921")
                    DebugCard.addField(card, "App Open", AppUtils.shortenId(admob_app_open_default), admob_app_open_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "App Open", "Not found in manifest", "", action)
                }
                try {
                    val admob_rewarded_default = context.getMetaDataValue("haki_admob_rewarded_default", "ca-app-pub-3940256099942544/5224354917")
                    DebugCard.addField(card, "Rewarded", AppUtils.shortenId(admob_rewarded_default), admob_rewarded_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Rewarded", "Not found in manifest", "", action)
                }
                try {
                    val admob_banner_default = context.getMetaDataValue("haki_admob_banner_default", "ca-app-pub-3940256099942544/6300978111")
                    DebugCard.addField(card, "Banner", AppUtils.shortenId(admob_banner_default), admob_banner_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Banner", "Not found in manifest", "", action)
                }
                try {
                    val admob_banner_adaptive_default = context.getMetaDataValue("haki_admob_banner_adaptive_default", "ca-app-pub-3940256099942544/9214589741")
                    DebugCard.addField(card, "Banner Adaptive", AppUtils.shortenId(admob_banner_adaptive_default), admob_banner_adaptive_default,action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Banner Adaptive", "Not found in manifest", "", action)
                }
                try {
                    val admob_banner_collapsible_default = context.getMetaDataValue("haki_admob_banner_collapsible_default", "ca-app-pub-3940256099942544/2014213617")
                    DebugCard.addField(card, "Banner Collapsible", AppUtils.shortenId(admob_banner_collapsible_default), admob_banner_collapsible_default,action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Banner Collapsible", "Not found in manifest", "", action)
                }
                try {
                    val admob_native_default = context.getMetaDataValue("haki_admob_native_default", "ca-app-pub-3940256099942544/2247696110")
                    DebugCard.addField(card, "Native", AppUtils.shortenId(admob_native_default), admob_native_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Native", "Not found in manifest", "", action)
                }

                // Only the creation of the button is guarded; DebugMenuAction with kind 0 runs
                // later, on each tap.
                try {
                    DebugCard.addButton(card, "Open Admob Inspector", { DebugMenuAction(context, 0).invoke() })
                } catch (e: Exception) {
                }

                // Rows appear in the order they were added: application ID, then the seven ad
                // formats, then the inspector button.
                card
            }
            else -> {
                val context = param as Context
                val action = DebugAction(context, 0)
                // Same layout as the AdMob card, but it reads AppLovin metadata keys, and its
                // inspector button uses DebugMenuAction kind 1.
                val card = DebugCard("AppLovin Ad Units")

                try {
                    // The SDK key falls back to an empty string; the ad unit keys below each carry
                    // their own default string.
                    val sdk_key = context.getMetaDataValue("applovin.sdk.key", "")
                    DebugCard.addField(card, "SDK Key", AppUtils.shortenId(sdk_key), sdk_key, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "SDK Key", "Not found in manifest", "", action)
                }
                try {
                    val applovin_interstitial_default = context.getMetaDataValue("haki_applovin_interstitial_default", "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID")
                    DebugCard.addField(card, "Interstitial", AppUtils.shortenId(applovin_interstitial_default), applovin_interstitial_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Interstitial", "Not found in manifest", "", action)
                }
                try {
                    val applovin_app_open_default = context.getMetaDataValue("haki_applovin_app_open_default", "YOUR_APPLOVIN_APP_OPEN_AD_UNIT_ID")
                    DebugCard.addField(card, "App Open", AppUtils.shortenId(applovin_app_open_default), applovin_app_open_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "App Open", "Not found in manifest", "", action)
                }
                try {
                    val applovin_rewarded_default = context.getMetaDataValue("haki_applovin_rewarded_default", "YOUR_APPLOVIN_REWARDED_AD_UNIT_ID")
                    DebugCard.addField(card, "Rewarded", AppUtils.shortenId(applovin_rewarded_default), applovin_rewarded_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Rewarded", "Not found in manifest", "", action)
                }
                try {
                    val applovin_banner_default = context.getMetaDataValue("haki_applovin_banner_default", "YOUR_APPLOVIN_BANNER_AD_UNIT_ID")
                    DebugCard.addField(card, "Banner", AppUtils.shortenId(applovin_banner_default), applovin_banner_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Banner", "Not found in manifest", "", action)
                }
                try {
                    // Banner, Banner Adaptive and Banner Collapsible share one default string, so
                    // without their metadata keys all three rows show the same value.
                    val applovin_banner_adaptive_default = context.getMetaDataValue("haki_applovin_banner_adaptive_default", "YOUR_APPLOVIN_BANNER_AD_UNIT_ID")
                    DebugCard.addField(card, "Banner Adaptive", AppUtils.shortenId(applovin_banner_adaptive_default), applovin_banner_adaptive_default,action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Banner Adaptive", "Not found in manifest", "", action)
                }
                try {
                    val applovin_banner_collapsible_default = context.getMetaDataValue("haki_applovin_banner_collapsible_default", "YOUR_APPLOVIN_BANNER_AD_UNIT_ID")
                    DebugCard.addField(card, "Banner Collapsible", AppUtils.shortenId(applovin_banner_collapsible_default), applovin_banner_collapsible_default,action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Banner Collapsible", "Not found in manifest", "", action)
                }
                try {
                    val applovin_native_default = context.getMetaDataValue("haki_applovin_native_default", "YOUR_APPLOVIN_NATIVE_AD_UNIT_ID")
                    DebugCard.addField(card, "Native", AppUtils.shortenId(applovin_native_default), applovin_native_default, action)
                } catch (e: Exception) {
                    DebugCard.addField(card, "Native", "Not found in manifest", "", action)
                }

                try {
                    // Kind 1 here, where the AdMob card uses kind 0.
                    DebugCard.addButton(card, "Open Applovin Inspector", { DebugMenuAction(context, 1).invoke() })
                } catch (e: Exception) {
                }

                // Same row order as the AdMob card: key, seven ad formats, inspector button.
                card
            }
        }
    }
}
