/*
 * Draws the podcast episode list screen from a ListPodcastViewState: a top bar, then a loading
 * indicator, a no-connection view or the episode list, and a banner ad at the bottom. The screen
 * holds no state of its own and redraws entirely from the state passed in. Clicks, back presses,
 * reports and ad binding all go back to the caller through callbacks.
 */
package com.elrino.audio.ui.podcast.listpodcast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elrino.audio.databinding.LayoutBannerControlBinding
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.ui.common.ads.BannerAdView
import com.elrino.audio.ui.podcast.component.LoadingView
import com.elrino.audio.ui.podcast.component.NoInternetView
import com.elrino.audio.ui.podcast.listpodcast.component.PodcastEpisodesList
import com.elrino.audio.ui.podcast.listpodcast.component.PodcastTopBar

@Composable
fun ListPodcastScreen(
    state: ListPodcastViewState,
    onEpisodeClicked: (PodcastRecord) -> Unit,
    onBackPressed: () -> Unit,
    onReportClicked: () -> Unit,
    onAdLayoutReady: (LayoutBannerControlBinding) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null category name becomes an empty title, so the top bar always gets a string.
        PodcastTopBar(
            title = state.categoryName ?: "",
            imageUrl = state.categoryImageUrl,
            onBackClick = onBackPressed,
            onReportClick = onReportClicked,
        )
        // Loading wins over error: if isLoading is true and error is also set, the spinner shows.
        // The error view appears only once loading ends, and the list only when neither case
        // applies.
        if (state.isLoading) {
            // weight(1f) lets the middle area take the height left after the top bar and banner
            // are measured, which keeps the banner at the bottom of the column.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                LoadingView()
            }
        } else if (state.error != null) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                NoInternetView()

            }
        } else {
            PodcastEpisodesList(
                episodes = state.podcasts,
                onEpisodeClicked = onEpisodeClicked,
                modifier = Modifier.weight(1f)
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The banner's inflated binding is handed to onAdLayoutReady, so the caller fills in
            // the ad content.
            BannerAdView(
                onBind = onAdLayoutReady,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
fun ListPodcastScreenPreview() {

}
