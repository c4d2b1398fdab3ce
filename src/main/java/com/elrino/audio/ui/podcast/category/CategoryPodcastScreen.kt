/*
 * Renders a topic's podcast categories from a view state owned by the caller. The topic fills the
 * top bar, a body chosen by state fills the middle, and the banner sits below. Category, back and
 * report taps go to callbacks, and the caller binds the banner through setupBannerAd.
 */
package com.elrino.audio.ui.podcast.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.elrino.audio.databinding.LayoutBannerControlBinding
import com.elrino.audio.domain.model.PodcastCategory
import com.elrino.audio.ui.common.ads.BannerAdView
import com.elrino.audio.ui.podcast.category.component.PodcastGridItem
import com.elrino.audio.ui.podcast.component.LoadingView
import com.elrino.audio.ui.podcast.component.NoInternetView
import com.elrino.audio.ui.podcast.listpodcast.component.PodcastTopBar

/**
 * The topic's categories in a two-column grid under the topic header, with the banner at the
 * bottom in every state.
 */
@Composable
fun CategoryPodcastScreen(
    state: CategoryPodcastViewState,
    onCategoryClick: (PodcastCategory) -> Unit,
    onBackClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    setupBannerAd: (LayoutBannerControlBinding) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        PodcastTopBar(
            title = state.topic?.name ?: "",
            imageUrl = state.topic?.backgroundUrl,
            onBackClick = onBackClick,
            onReportClick = onFeedbackClick,
        )
        // Each body branch uses weight(1f), so it takes the space between the bar and the banner
        // and keeps the banner at the bottom.
        if (state.isLoading) {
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
            // Two fixed columns with 12dp between columns and 16dp between rows. Five categories
            // fill three rows, and the last row has one cell.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(state.categories) { category ->
                    PodcastGridItem(category = category, onClick = { onCategoryClick(category) })
                }
            }
        }
        // It sits outside the state branches, so the banner is composed and handed to
        // setupBannerAd in loading, error and content states alike.
        BannerAdView(onBind = setupBannerAd)
    }
}
