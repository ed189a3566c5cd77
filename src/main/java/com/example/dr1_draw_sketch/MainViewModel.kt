package com.example.dr1_draw_sketch

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.constant.ShowReMarketing
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.settings.RemoteSettings

class MainViewModel(drawRepository: DrawRepository) : BaseViewModel(),
    h3.m_2 {
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading
    var viewMode = ViewMode.GRID_2
    private val mutableState = MutableStateFlow<Pair<Purchase?, String>>(null to "")
    val state: StateFlow<Pair<Purchase?, String>> = mutableState
    var requestCode: Int = 3599

    init {
        // Receive purchase updates from the billing manager
        HakiAdManager.getInstance().purchasesUpdatedListener = this
        checkPurchase(null, null)
    }

    fun checkDiscountSubs() {
        if (AppConfig.disabled) {
            return
        }
        val reMarketingTime = RemoteSettings.reMarketingTime
        val showReMarketing = ShowReMarketing.values()
        if (reMarketingTime != 0L && !RemoteSettings.isPremiumSubscribed2) {
            viewModelScope.launch(Dispatchers.IO) {
                mutableIsLoading.value = false
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: h3.e_2,
        purchases: List<Purchase>?
    ) {
        // Premium when any purchase reports state 1
        val premium: Boolean =
            if (purchases?.isNotEmpty() == true) purchases?.map { it.b() }?.contains(1)
                ?: false else false
        checkPurchase(premium, purchases)
    }

    private fun checkPurchase(isPremium: Boolean?, purchases: List<Purchase>?) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            if (isPremium == true) {
                mutableState.value = purchases?.firstOrNull() to ""
            }
            mutableIsLoading.value = false
        }
    }
}
