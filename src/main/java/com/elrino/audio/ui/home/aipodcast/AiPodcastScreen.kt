/*
 * Renders the AI podcast home screen from a view state that the caller owns: a top bar, then one
 * body chosen by that state. The screen keeps no state of its own. Each tap is forwarded to a
 * caller callback, and a podcast or topic tap passes the tapped item along. The content body is a
 * single lazy column: a header, a horizontal strip of top podcasts, a second header, then one card
 * per topic.
 */
package com.elrino.audio.ui.home.aipodcast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrino.audio.R
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.domain.model.PodcastTopic
import com.elrino.audio.ui.home.aipodcast.component.NoInternetView
import com.elrino.audio.ui.home.aipodcast.component.PodcastCard
import com.elrino.audio.ui.home.aipodcast.component.TopAppBar
import com.elrino.audio.ui.home.aipodcast.component.TopicCard
import com.elrino.audio.ui.podcast.component.LoadingView

/**
 * Loading comes first, then the no-internet view; another error shows only when nothing loaded.
 */
@Composable
fun AiPodcastScreen(
    state: AiPodcastViewState,
    onPodcastClick: (PodcastRecord) -> Unit,
    onPodcastTopicClick: (PodcastTopic) -> Unit,
    onSettingsClick: () -> Unit,
    onSeeMoreClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onPolicyClick: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Settings, report and privacy-policy taps go straight to the caller's callbacks.
        TopAppBar(
            onSettingsClicked = onSettingsClick,
            onHelpClicked = {},
            onReportClicked = onFeedbackClick,
            onPrivacyPolicyClicked = onPolicyClick,
        )
        if (state.isLoading) {
            // weight(1f) makes every body branch fill the height left under the top bar, so the
            // bar stays at the top in every state.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                LoadingView()
            }
        } else if (!state.hasInternetConnected) {
            // A lost connection outranks any error, so being offline shows this view even if an
            // error is also set. Its reload button calls onRetry.
            NoInternetView(onReloadClicked = onRetry, modifier = Modifier.weight(1f))
        } else if (state.error != null && state.topPodcasts.isEmpty() && state.podcastTopics.isEmpty()) {
            // This branch needs a connection, no loading, an error, and both lists empty. For
            // example, an error with three topics already loaded falls through to the list, which
            // then shows the partial data and no error text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(R.string.error_occur), color = colorResource(R.color.color_label_no_internet))
                // The reload button uses the same onRetry as the offline view.
                TextButton(onClick = onRetry) {
                    Text(text = stringResource(R.string.label_reload), color = colorResource(R.color.colorPrimary))
                }
            }
        } else {
            // The list gets 16dp of padding around it and 12dp between consecutive items, headers
            // included.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    Text(
                        text = stringResource(R.string.label_top_podcasts),
                        color = colorResource(R.color.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The horizontal strip sits inside one item of the vertical list, so it scrolls
                // sideways on its own while moving with the page vertically.
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // take(5) caps the strip at the first five records. Seven records show
                        // five, two show two, and an empty list leaves the row blank under its
                        // header.
                        items(state.topPodcasts.take(5)) { podcast ->
                            PodcastCard(podcast = podcast, onClick = { onPodcastClick(podcast) })
                        }
                    }
                }
                item {
                    // The 8dp top padding adds to the 12dp item spacing, so this header sits
                    // further from the strip than the first header does.
                    Text(
                        text = stringResource(R.string.label_all_podcast_topics),
                        modifier = Modifier.padding(top = 8.dp),
                        color = colorResource(R.color.black),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Each topic is its own item of the outer list, so topics scroll with the headers.
                // An empty topic list leaves only the header.
                items(state.podcastTopics) { topic ->
                    TopicCard(topic = topic, onClick = { onPodcastTopicClick(topic) })
                }
            }
        }
    }
}
