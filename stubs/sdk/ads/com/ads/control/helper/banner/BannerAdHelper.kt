/*
 * Stand-in for the ad SDK's banner helper com.ads.control.helper.banner.BannerAdHelper, which no
 * registry serves. No banner ever loads: a request hides the banner and shimmer views and tells
 * the listeners the load failed.
 */
package com.ads.control.helper.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.helper.banner.params.BannerAdParam

class BannerAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    val config: BannerAdConfig
) {
    private val listeners = mutableListOf<AperoAdCallback>()
    private var contentView: FrameLayout? = null
    private var shimmerView: View? = null

    fun setBannerContentView(view: FrameLayout) {
        contentView = view
    }

    fun setShimmerLayoutView(view: View) {
        shimmerView = view
    }

    fun registerAdListener(callback: AperoAdCallback) {
        listeners.add(callback)
    }

    fun requestAds(param: BannerAdParam) {
        contentView?.visibility = View.GONE
        shimmerView?.visibility = View.GONE
        listeners.toList().forEach { it.onAdFailedToLoad(ApAdError("No ad network")) }
    }
}
