/*
 * Shows the podcast categories for a topic passed in the launch intent and turns category taps
 * into navigation to ListPodcastActivity. onCreate sends that topic to the view model as an
 * Initial intent, and the view model's state is drawn by CategoryPodcastScreen. The back press is
 * taken over, so leaving goes through an ad chosen by the remote backNavigationAdType. That value
 * is read at preload time in onCreate and again at back press, so the ad that is shown matches the
 * one preloaded only when both reads agree. The banner helper is built lazily, requested in
 * onCreate and given its container views from the screen's setupBannerAd callback.
 */
package com.elrino.audio.ui.podcast.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.ads.control.ads.AdUnit
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerType
import com.elrino.audio.ads.InterstitialAdManager
import com.elrino.audio.ads.native_.NativeAdPreloadKeys
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.domain.model.PodcastTopic
import com.elrino.audio.extension.launchActivity
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.performBackPress
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.elrino.audio.ui.ad.NativeAdDisplayActivity
import com.elrino.audio.ui.base.mvi.BaseMviActivity
import com.elrino.audio.ui.podcast.listpodcast.ListPodcastActivity
import com.elrino.rates.ModuleRate
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryPodcastActivity :
    BaseMviActivity<CategoryPodcastIntent, CategoryPodcastViewState, CategoryPodcastEffect, CategoryPodcastViewModel>() {

    /**
     * Supplied by Koin and shared with the base class, which feeds it intents and collects its
     * state.
     */
    override val viewModel: CategoryPodcastViewModel by viewModel()

    /**
     * Lazy, so the helper is built on first use, in loadBannerAd or setupBannerAd, once the
     * activity can serve as both context and lifecycle owner.
     */
    private val bannerAdHelper by lazy {
        BannerAdHelper(
            this,
            this,
            BannerAdConfig(
                "YOUR_BANNER_AD_UNIT_ID",
                remoteAds.showBannerAll,
                true,
                BannerType.Collapsible(BannerType.Collapsible.Gravity.Bottom)
            )
        )
    }

    /**
     * Registered as a field initializer, which keeps the registration ahead of the activity
     * reaching STARTED, as the Activity Result API requires.
     */
    private val nativeAdDisplayLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Finish this activity too when the native ad screen returns result code 1000
        if (result.resultCode == NativeAdDisplayActivity.REQUEST_CODE_BACK) {
            finish()
        }
    }

    /**
     * Null when the extra is absent, and in that case onCreate sends no Initial intent.
     */
    private val topicSelected by lazy {
        intent.getParcelableExtra<PodcastTopic>(ARG_TOPIC_KEY)
    }

    companion object {
        private const val ARG_TOPIC_KEY = "ARG_TOPIC_KEY"
        /**
         * Stores the topic under the same key that topicSelected reads, so it reaches the view
         * model.
         */
        fun start(context: Context, topic: PodcastTopic) {
            val intent = Intent(context, CategoryPodcastActivity::class.java).apply {
                putExtra(ARG_TOPIC_KEY, topic)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is registered before any ad work starts, so a back press always goes through
        // navigateWithAds.
        setupBackPressHandler()
        loadBannerAd()

        // Initialize conditional ad preloader based on remote config
        preloadAdsBasedOnAdType()

        // Send the initial intent with the selected topic
        topicSelected?.let { viewModel.processIntent(CategoryPodcastIntent.Initial(it)) }
    }

    private fun preloadAdsBasedOnAdType() {
        // Only INTER and NATIVE_FULL have branches, and each preloads the ad that the matching
        // branch of navigateWithAds shows.
        val adType = remoteLogic.backNavigationAdType
        when (adType) {
            RemoteValue.AdNavigateType.INTER -> preloadInterAd()
            RemoteValue.AdNavigateType.NATIVE_FULL -> preloadNativeAdFullScreen()
        }
    }

    private fun preloadInterAd() {
        InterstitialAdManager.loadInterBackAll(this)
    }

    /**
     * The strategy gets the high-floor unit first and the regular unit second, and the result is
     * stored under the back full-screen key.
     */
    private fun preloadNativeAdFullScreen() {
        // Preload native full screen ad
        NativeAdPreload.instance.preloadWithKey(
            NativeAdPreloadKeys.KEY_NATIVE_BACK_FULL_SCREEN_PRELOAD,
            this,
            NativeLoadHighFloorAlternateStrategy(
                AdUnit.from("YOUR_NATIVE_HIGH_FLOOR_AD_UNIT_ID"),
                AdUnit.from("YOUR_NATIVE_AD_UNIT_ID")
            ),
        )
    }

    private fun navigateWithAds() {
        val adType = remoteLogic.backNavigationAdType
        when (adType) {
            RemoteValue.AdNavigateType.INTER -> {
                // finish is passed as the callback, so the activity closes only when the ad
                // manager calls it back.
                InterstitialAdManager.showInterBackAll(this) {
                    finish()
                }
            }

            RemoteValue.AdNavigateType.NATIVE_FULL -> {
                // Started through the launcher, so this activity stays open until the result check
                // closes it.
                launchActivity(
                    launcher = nativeAdDisplayLauncher,
                    context = this,
                    clazz = NativeAdDisplayActivity::class.java
                )
            }
        }
    }

    private fun setupBackPressHandler() {
        // Returning true consumes the event, so the default back behaviour never runs and closing
        // is left to the ad paths.
        onBackButtonPressed {
            navigateWithAds()
            true // Consume the event
        }
    }

    private fun loadBannerAd() {
        // The same flag was already passed into the banner config, and this check also avoids
        // building the helper when banners are off.
        if (!remoteAds.showBannerAll) return
        val adRequestParam = BannerAdParam.Request.create()
        bannerAdHelper.requestAds(adRequestParam)
    }

    private fun openFeedbackScreen(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK allows the start from any Context, and here the activity passes
        // itself.
        val intent = Intent(context, ModuleRate.feedbackClazz).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    @Composable
    override fun RenderView(
        state: CategoryPodcastViewState,
        sendIntent: (CategoryPodcastIntent) -> Unit
    ) {
        // onBackClick calls performBackPress instead of finish, and setupBannerAd attaches the
        // banner and shimmer views to the helper.
        CategoryPodcastScreen(
            state = state,
            onCategoryClick = { category ->
                navigateToListPodcast(category.id, category.name, category.imageUrl)
            },
            onBackClick = {
                performBackPress()
            },
            onFeedbackClick = {
                openFeedbackScreen(this)
            },
            setupBannerAd = { binding ->
                bannerAdHelper.setBannerContentView(binding.bannerContainer)
                bannerAdHelper.setShimmerLayoutView(binding.bannerShimmer.shimmerContainerBanner)
            }
        )
    }

    private fun navigateToListPodcast(categoryId: Int, categoryName: String, imageUrl: String?) {
        // The image URL may be null and is passed on as it is.
        startActivity(ListPodcastActivity.newInstance(this, categoryId, categoryName, imageUrl))
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from the list screen logs another view.
        Analytics.track("list_category_view")
    }
}
