/*
 * Shows a full-screen placeholder with an image, a message and a reload button, all centred in the
 * space it is given. It holds no state and does no retry work itself: tapping the button only
 * calls onReloadClicked, so the caller decides what reloading means. The caller's modifier gets
 * fillMaxSize appended, so it always fills whatever space its parent allows.
 */
package com.elrino.audio.ui.home.aipodcast.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrino.audio.R

/**
 * The modifier parameter only affects the outer Box, not the content inside it.
 */
@Composable
fun NoInternetView(
        onReloadClicked: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // Vertical centring comes from this Box's contentAlignment. The Column below only wraps its
    // content's height, so its own Arrangement.Center has no spare space to share out.
    Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
        ) {
            // The image is fixed at 272 dp square whatever the screen size, so on very short
            // screens the content may not fit. The content description is the label read by screen
            // readers.
            Image(
                    painter = painterResource(R.drawable.img_no_internet),
                    contentDescription = "No Internet",
                    modifier = Modifier
                            .size(272.dp)
            )

            // The text can be as wide as the Column, which fills the width, so a long message
            // wraps onto centred lines.
            Text(
                    text = stringResource(R.string.label_no_internet),
                    color = colorResource(R.color.color_label_no_internet),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
            )

            // The padding comes before width and height in the chain, so the 32 dp gap sits
            // outside the 150 by 50 dp button and the whole button takes 82 dp of height. A 24 dp
            // corner radius on a 50 dp height gives almost a pill shape.
            Button(
                    onClick = onReloadClicked,
                    modifier = Modifier
                            .padding(top = 32.dp)
                            .width(150.dp)
                            .height(50.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.colorPrimary)
                    ),
            ) {
                // The white label relies on colorPrimary being dark enough to read against.
                Text(
                        text = stringResource(R.string.label_reload),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
