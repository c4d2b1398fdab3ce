/*
 * Hosts the AI podcast screen. It gets its view model from Koin, asks it to load data once the
 * view exists, and draws each view state with a Compose screen. Podcast and topic clicks are
 * logged to analytics, then open the preview or category activity. Settings, feedback and policy
 * open their own screens, and retry sends a reload intent.
 */
package com.elrino.audio.ui.home.aipodcast

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.domain.model.PodcastTopic
import com.elrino.audio.ui.base.mvi.BaseMviFragment
import com.elrino.audio.ui.podcast.category.CategoryPodcastActivity
import com.elrino.audio.ui.preview.PreviewPodcastActivity
import com.elrino.audio.ui.setting.SettingActivity
import com.elrino.audio.utils.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AiPodcastFragment : BaseMviFragment<AiPodcastIntent, AiPodcastViewState, AiPodcastEffect, AiPodcastViewModel>() {
    
    override val viewModel: AiPodcastViewModel by viewModel()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // This runs on every view creation, so a recreated view (for example, after returning from
        // the back stack) requests the initial data again.
        viewModel.processIntent(AiPodcastIntent.Initial)
    }
    
    @Composable
    override fun RenderView(
        state: AiPodcastViewState,
        sendIntent: (AiPodcastIntent) -> Unit
    ) {
        AiPodcastScreen(
            state = state,
            onPodcastClick = { podcast ->
                Analytics.track("ai_podcast_top_click")
                PreviewPodcastActivity.start(
                    requireActivity(),
                    podcast,
                    ArrayList(viewModel.uiState.value.topPodcasts)
                )
            },
            onPodcastTopicClick = { topic ->
                Analytics.track("ai_podcast_topic_click")
                navigateToCategoryPodcast(topic)
            },
            onSettingsClick = {
                val intent = Intent(requireActivity(), SettingActivity::class.java)
                startActivity(intent)
            },
            onSeeMoreClick = {},
            onFeedbackClick = {
                AppUtils.openFeedbackScreen(requireContext())
            },
            onPolicyClick = {
                AppUtils.openPolicy(requireContext())
            },
            onRetry = {
                sendIntent(AiPodcastIntent.Reload)
            }
        )
    }
    
    private fun navigateToCategoryPodcast(topic: PodcastTopic) {
        // If the fragment is detached, context is null and the topic click is ignored, unlike the
        // handlers that call requireContext or requireActivity.
        context?.let {
            CategoryPodcastActivity.start(it, topic)
        }
    }
}
