/*
 * Builds a fixed 160 dp header for a podcast list: a grey backdrop, the cropped remote category
 * image over it, back and report icons in the top corners and the title along the bottom edge. The
 * Box stacks its children in order, so each later one draws on top of the image. Both icons only
 * forward taps to the caller's lambdas, and the bar holds no state.
 */
package com.elrino.audio.ui.podcast.listpodcast.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.elrino.audio.R

/**
 * A header with the category image behind back and report buttons and the title.
 */
@Composable
fun PodcastTopBar(
    title: String,
    imageUrl: String?,
    onBackClick: () -> Unit,
    onReportClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(Color(0xFF43494E))
    ) {
        // Coil loads the image asynchronously with no placeholder or error painter, so the grey
        // background shows until it arrives or when imageUrl is null; matchParentSize fills the
        // Box without changing its size.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize()
        )
        // Padding comes before size and clickable, so the tap area is just the 24 dp icon, inset
        // 16 dp from the corner.
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp)
                .size(24.dp)
                .clickable { onBackClick() }
        )
        Image(
            painter = painterResource(R.drawable.ic_flag_report),
            contentDescription = "Report",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .size(24.dp)
                .clickable { onReportClick() }
        )
        // A single ellipsized line on a translucent black strip keeps long titles readable over
        // any image.
        Text(
            text = title,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .background(Color(0x66000000))
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
