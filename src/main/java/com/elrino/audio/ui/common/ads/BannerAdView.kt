/*
 * Embeds a view-based banner layout in Compose. The factory inflates the binding, passes it to
 * onBind for setup and returns its root view. AndroidView then sizes that view to full width and
 * its content height, with padding for the navigation bar.
 */
package com.elrino.audio.ui.common.ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.elrino.audio.databinding.LayoutBannerControlBinding

@Composable
fun BannerAdView(
    modifier: Modifier = Modifier,
    onBind: (LayoutBannerControlBinding) -> Unit = {}
) {
    // Keyed on onBind, so a new factory lambda is only made when onBind changes.
    val factory: (Context) -> RelativeLayout =
        remember(onBind) {
            { context ->
                val binding = LayoutBannerControlBinding.inflate(
                    LayoutInflater.from(context)
                )
                onBind(binding)
                binding.root
            }
        }
    // AndroidView calls the factory only when it creates the view, so recomposition does not run
    // onBind again.
    AndroidView(
        factory = factory,
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .wrapContentHeight()
    )
}
