/*
 * Draws one podcast category as a tappable grid cell: a square, rounded, cropped cover image with
 * the category name and author centered beneath it. The preview shows the cell at a fixed column
 * width with sample data.
 */
package com.elrino.audio.ui.podcast.category.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.elrino.audio.domain.model.PodcastCategory

/**
 * The whole column carries the click handler, so a tap on the image or on either text line calls
 * onClick. The cell takes its width from the parent, and its height follows from that width.
 */
@Composable
fun PodcastGridItem(category: PodcastCategory, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) sets the box height equal to its width, so a 180dp-wide cell gets a
        // 180x180 image area. The clip comes before the image, so the cropped picture also gets
        // the 8dp rounded corners.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Crop fills the whole square and cuts off the edges of non-square images. The light
            // grey background shows through until an image is drawn. The null description leaves
            // the image out for accessibility services, and the name text carries the meaning
            // instead.
            AsyncImage(
                model = category.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(0xFFEEEEEE))
            )
        }
        // A single line with an ellipsis keeps the text block the same height however long the
        // name is.
        Text(
            text = category.name,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, top = 8.dp)
        )
        // The author line uses the same truncation and the same 4dp side padding as the name, so
        // both stay centered in the same width.
        Text(
            text = category.author,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center,
            color = Color.Gray, fontSize = 12.sp,
            modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 4.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PodcastGridItemPreview() {
    // The 180dp width stands in for one grid column so the square image and the truncation can be
    // checked, and the empty onClick ignores taps.
    Surface(
        modifier = Modifier.width(180.dp),
        color = Color.White,
        content = {
            PodcastGridItem(
                category = PodcastCategory(
                    id = 1,
                    documentId = "1",
                    name = "Friends",
                    author = "Sample Author",
                    imageUrl = "",
                    topicId = 1,
                    topicName = "Friends"
                ), onClick = {}
            )
        }
    )
}
