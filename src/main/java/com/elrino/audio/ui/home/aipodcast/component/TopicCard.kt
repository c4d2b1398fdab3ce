/*
 * Draws one tappable, fixed-height card for a podcast topic by stacking layers in a Box: a cropped
 * background image, a 30% black scrim, the topic name in white, and a tilted thumbnail card on the
 * right. Each child of the Box paints over the ones declared before it. Both images show the same
 * placeholder drawable while loading and the same error drawable on failure.
 */
package com.elrino.audio.ui.home.aipodcast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.elrino.audio.R
import com.elrino.audio.domain.model.PodcastTopic

/**
 * Holds no state of its own. The caller supplies the topic and the click handler, and the handler
 * runs on a tap anywhere on the card.
 */
@Composable
fun TopicCard(
    topic: PodcastTopic,
    onClick: () -> Unit
) {
    // The Material3 Card clips its content to its 16dp rounded shape, so any part of the thumbnail
    // pushed past the card's edges is cut off.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .clickable(
                onClick = onClick
            ),
        shape = RoundedCornerShape(16.dp)
    ) {
        // Children without their own align modifier sit at the top-left. The background image and
        // scrim fill the box, so only the text column uses this default position.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Background image
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(topic.backgroundUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "${topic.name} background",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(id = R.drawable.img_bg_feature_my_recording),
                error = painterResource(id = R.drawable.ic_question_light),
                contentScale = ContentScale.Crop
            )
            
            // Dark overlay for text readability
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
            
            // Text content
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 68.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Two lines at 24sp line height need 48sp. The column's vertical padding (10dp
                // top, 16dp bottom) leaves 70dp of the 96dp card at default font scale. The 68dp
                // end padding keeps the text clear of the thumbnail, and longer names end with an
                // ellipsis.
                Text(
                    text = topic.name,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            
            // The 75dp square is first centred on the right edge, with its top at 10.5dp. The
            // offset then moves it 20dp right and 10dp down, so about 20dp hangs past the card
            // edge and is clipped. graphicsLayer then rotates it 25° around its centre; this
            // changes only drawing, not layout.
            Card(
                modifier = Modifier
                    .size(75.dp)
                    .align(Alignment.CenterEnd)
                    .offset(x = 20.dp, y = 10.dp)
                    .graphicsLayer(
                        rotationZ = 25f
                    ),
                shape = RoundedCornerShape(12.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // The raw URL is passed as the model, so this image gets Coil's default request,
                // without the crossfade that the background image enables.
                AsyncImage(
                    model = topic.imageUrl,
                    contentDescription = topic.name,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(id = R.drawable.img_bg_feature_my_recording),
                    error = painterResource(id = R.drawable.ic_question_light),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
