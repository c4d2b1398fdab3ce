/*
 * Draws one podcast as a fixed-size, clickable tile. The cover image from the record's image URL
 * fills the tile. A dark gradient over its lower part keeps the white name and duration readable.
 * The children of the inner Box are drawn in the order they are declared, so the image comes first
 * and the gradient and both texts paint over it.
 */
package com.elrino.audio.ui.home.aipodcast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elrino.audio.R
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.extension.toDurationString
import androidx.compose.ui.platform.LocalContext

/**
 * The caller's modifier comes first in the chain, so anything it sets is applied before the card's
 * own fixed size, border and click handling. A null duration shows as an empty string, but its
 * text slot is still laid out.
 */
@Composable
fun PodcastCard(
    podcast: PodcastRecord,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The size is fixed at 107 by 142 dp, so a long name cannot grow the card. Instead it is cut
    // to one ellipsized line. The border uses a 12 dp rounded shape, and the whole card area calls
    // onClick when tapped.
    Card(
        modifier = modifier
            .width(107.dp) // 107
            .height(142.dp) // 142
            .border(1.dp, Color(0xFFE1E1E1), RoundedCornerShape(12.dp))
            .clickable { onClick() },
    ) {
        // The name is centered 26 dp above the bottom edge, and the duration sits at the
        // bottom-right, 6 dp up. This keeps the two rows from overlapping, and both fall inside
        // the 80 dp gradient band.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder shows while the image loads and the error drawable replaces it if
            // loading fails. Crop scales the image to cover the whole card and trims whatever
            // overflows.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(podcast.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = podcast.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.img_bg_feature_my_recording),
                error = painterResource(id = R.drawable.ic_question_light),
                contentScale = ContentScale.Crop
            )

            // Gradient overlay
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent, Color.Black.copy(alpha = 0.6f)
                            )
                        )
                    )
            )
            // name is on this row
            Text(
                text = podcast.name,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 4.dp, end = 4.dp, bottom = 26.dp),
                color = colorResource(R.color.white),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // duration is on this row
            Text(
                text = podcast.duration?.toDurationString() ?: "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 6.dp),
                color = colorResource(R.color.white),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )
        }
    }
}
