/*
 * Renders a scrollable list of podcast episodes under a bold header showing the episode count.
 * Each row is a white rounded card with a month/day date column beside the episode name.
 * PodcastEpisodesList builds one EpisodeItem per record and passes that record to onEpisodeClicked
 * when its card is tapped. EpisodeItem parses the record's datetime as a yyyy-MM-dd date and shows
 * the month and day in the device locale.
 */
package com.elrino.audio.ui.podcast.listpodcast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrino.audio.R
import com.elrino.audio.domain.model.PodcastRecord
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun PodcastEpisodesList(
    episodes: List<PodcastRecord>,
    onEpisodeClicked: (PodcastRecord) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The list size is the format argument, so an empty list still shows the header, with a
        // count of 0.
        Text(
            text = stringResource(R.string.episode_count, episodes.size),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            modifier = Modifier.padding(18.dp),
        )

        // weight(1f) gives the list whatever height is left in the Column after the header.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
        ) {
            // Each click lambda captures its own episode, so tapping a card reports that card's
            // record.
            items(episodes) { episode ->
                EpisodeItem(
                    record = episode,
                    onClick = {
                        onEpisodeClicked(episode)
                    },
                )
                // Vertical padding of 4dp on both sides gives roughly an 8dp gap after every item,
                // including the last.
                Spacer(Modifier.padding(vertical = 4.dp))
            }
        }
    }
}

@Composable
fun EpisodeItem(
    record: PodcastRecord,
    onClick: () -> Unit,
) {
    // Parsing reruns only when datetime changes, and any parse failure becomes null.
    // DateFormat.parse reads from the start of the string, so trailing text after the date does
    // not cause a failure.
    val parsedDate = remember(record.datetime) {
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(record.datetime)
        } catch (e: Exception) {
            null
        }
    }

    // When parsing fails, month and day stay null and orEmpty leaves the date column blank.
    val month = parsedDate?.let {
        SimpleDateFormat("MMM", Locale.getDefault()).format(it)
    }

    val day = parsedDate?.let {
        // The "dd" pattern zero-pads, so day 5 is shown as 05.
        SimpleDateFormat("dd", Locale.getDefault()).format(it)
    }

    // Clipping comes before background and clickable, so the white fill and the ripple follow the
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = month.orEmpty(),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = day.orEmpty(),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) lets the name fill the width left after the date column and spacer, so
            // long names wrap instead of pushing the date off the card.
            Text(
                text = record.name,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
