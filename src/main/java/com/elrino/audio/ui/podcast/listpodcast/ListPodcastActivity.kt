/*
 * Shows the podcasts of one category, passed in through intent extras. The category is handed to
 * the view model before the base class's onCreate runs, and the base MVI activity then draws the
 * Compose screen through RenderView. A collapsible bottom banner ad is requested in onCreate when
 * the remote flag allows it, and its container views are attached once the screen reports its ad
 * layout. System back and the screen's back button share one handler that logs an event and
 * finishes. Tapping an episode opens the preview with the whole current list.
 */
package com.elrino.audio.ui.podcast.listpodcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerType
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.remoteconfig.extension.getRemoteAds
import com.elrino.audio.ui.base.mvi.BaseMviActivity
import com.elrino.audio.ui.preview.PreviewPodcastActivity
import com.elrino.rates.ModuleRate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for displaying the list of podcasts for a category.
 */
class ListPodcastActivity :
    BaseMviActivity<ListPodcastIntent, ListPodcastViewState, ListPodcastSingleEvent, ListPodcastViewModel>() {

    override val viewModel: ListPodcastViewModel by viewModel()

    private val adContainer: FrameLayout by lazy { FrameLayout(this) }

    /**
     * Built lazily on first use, from loadBannerAd or the ad-layout callback. The remote
     * showBannerAll flag is also passed into the config.
     */
    private val bannerAdHelper by lazy {
        BannerAdHelper(
            this,
            this,
            BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000000",
                getRemoteAds().showBannerAll,
                true,
                BannerType.Collapsible(BannerType.Collapsible.Gravity.Bottom)
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the view model already holds the category when the base
        // class's setup runs.
        initViewModel()
        super.onCreate(savedInstanceState)
        setupEdgeToEdge()
        loadBannerAd()
    }

    private fun initViewModel() {
        // Missing extras fall back to -1 for the id and an empty name. The image URL may stay
        // null.
        val categoryId = intent.getIntExtra(ARG_CATEGORY_ID, -1)
        val categoryName = intent.getStringExtra(ARG_CATEGORY_NAME) ?: ""
        val imageUrl = intent.getStringExtra(ARG_CATEGORY_IMAGE_URL)
        viewModel.initialize(categoryId, categoryName, imageUrl)
    }

    private fun loadBannerAd() {
        val remoteAdsConfig = getRemoteAds()
        // When the remote flag is off, no ad is requested, though the helper can still be created
        // by the layout callback.
        if (!remoteAdsConfig.showBannerAll) return

        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun openFeedbackScreen(context: Context) {
        val intent = Intent(context, ModuleRate.feedbackClazz)
        // The flag is set because the context passed in may not be an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun handleEpisodeSelected(podcast: PodcastRecord) {
        PreviewPodcastActivity.start(
            this,
            podcast,
            ArrayList(viewModel.uiState.value.podcasts)
        )
    }

    @Composable
    override fun RenderView(
        state: ListPodcastViewState,
        sendIntent: (ListPodcastIntent) -> Unit
    ) {
        // Routes system back through the same handler as the on-screen button, so both log the
        // click event.
        BackHandler(onBack = ::handleBackPressed)

        ListPodcastScreen(
            state = state,
            onEpisodeClicked = { podcast ->
                handleEpisodeSelected(podcast)
            },
            onBackPressed = ::handleBackPressed,
            onReportClicked = { openFeedbackScreen(this) },
            onAdLayoutReady = { bindingAdView ->
                bannerAdHelper.apply {
                    // Attaches the helper to views that exist only after the Compose screen has
                    // inflated its ad layout.
                    setBannerContentView(bindingAdView.bannerContainer)
                    setShimmerLayoutView(bindingAdView.bannerShimmer.shimmerContainerBanner)
                }
            }
        )
    }

    private fun handleBackPressed() {
        Analytics.track("list_podcast_back_click")
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including when returning from the preview screen.
        Analytics.track("list_podcast_view")
    }

    companion object {
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME"
        private const val ARG_CATEGORY_IMAGE_URL = "ARG_CATEGORY_IMAGE_URL"

        fun newInstance(
            context: Context,
            categoryId: Int,
            categoryName: String,
            imageUrl: String?
        ): Intent {
            // Only builds the intent; the caller must start it. The keys match those read in
            // initViewModel.
            return Intent(context, ListPodcastActivity::class.java).apply {
                putExtra(ARG_CATEGORY_ID, categoryId)
                putExtra(ARG_CATEGORY_NAME, categoryName)
                putExtra(ARG_CATEGORY_IMAGE_URL, imageUrl)
            }
        }
    }
}
