/*
 * Draws the offline placeholder: an illustration above a short message, stacked in a column that
 * fills the given space and centers both children vertically and horizontally.
 */
package com.elrino.audio.ui.podcast.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrino.audio.R

/**
 * The no-internet state without a reload button, for screens that do not offer one.
 */
@Composable
fun NoInternetView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size limits apply before fillMaxSize.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The picture is decorative, so its content description is null and screen readers read
        // only the text below.
        Image(
            painter = painterResource(R.drawable.img_no_internet),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )
        // Centered text keeps a message that wraps onto several lines aligned under the image.
        Text(
            text = stringResource(R.string.label_no_internet),
            color = colorResource(R.color.color_label_no_internet),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
