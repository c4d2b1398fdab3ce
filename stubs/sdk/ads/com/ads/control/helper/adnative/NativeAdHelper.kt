/*
 * Stand-in for the ad SDK's native ad helper com.ads.control.helper.adnative.NativeAdHelper, which
 * no registry serves. No ad ever loads: a request hides the ad and shimmer views, moves the state
 * to Cancel and tells the listeners the load failed.
 */
package com.ads.control.helper.adnative

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.params.NativeAdParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NativeAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val config: NativeAdConfig
) {
    private val listeners = mutableListOf<AperoAdCallback>()
    private var contentView: FrameLayout? = null
    private var shimmerView: View? = null
    var preloadKey: String? = null
        private set

    private val _adNativeState = MutableStateFlow<AdNativeState>(AdNativeState.None)
    val adNativeState: StateFlow<AdNativeState> = _adNativeState

    fun setNativeContentView(view: FrameLayout) {
        contentView = view
    }

    fun setShimmerLayoutView(view: View) {
        shimmerView = view
    }

    fun setEnablePreloadWithKey(enable: Boolean, key: String) {
        preloadKey = if (enable) key else null
    }

    fun registerAdListener(callback: AperoAdCallback) {
        listeners.add(callback)
    }

    fun unregisterAdListener(callback: AperoAdCallback) {
        listeners.remove(callback)
    }

    fun requestAds(param: NativeAdParam) {
        contentView?.visibility = View.GONE
        shimmerView?.visibility = View.GONE
        _adNativeState.value = AdNativeState.Cancel
        listeners.toList().forEach { it.onAdFailedToLoad(ApAdError("No ad network")) }
    }
}
