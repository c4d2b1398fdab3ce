/*
 * Full-screen loading state: one spinner in the primary color, centered in the caller's space.
 */
package com.elrino.audio.ui.podcast.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.elrino.audio.R

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so padding passed in still shrinks the area.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
    }
}
