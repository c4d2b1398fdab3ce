/*
 * Draws a top bar with a settings icon on the left, a bold title in the centre and a help icon on
 * the right. Settings clicks go straight to the caller. A help click opens a local help menu and
 * also notifies the caller. Choosing report or privacy policy from that menu closes it before
 * passing the choice up. Menu visibility is local UI state, so callers only receive events and
 * never control whether it is open.
 */
package com.elrino.audio.ui.home.aipodcast.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrino.audio.R

@Composable
fun TopAppBar(
    onSettingsClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onReportClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu starts closed. remember keeps the flag across recompositions but not across
    // configuration changes, so a rotation resets it to closed.
    val showHelpMenu = remember { mutableStateOf(false) }

    // Children of a Box stack on top of each other, so each one sets its own alignment to sit at
    // the start, centre or end of the padded row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable { onSettingsClicked() },
            painter = painterResource(R.drawable.ic_setting),
            contentDescription = "Settings",
            colorFilter = ColorFilter.tint(colorResource(R.color.black))
        )

        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.label_ai_podcast),
            color = colorResource(R.color.black),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )

        // The help icon and HelpMenu share this 24dp box, so the menu is laid out in the same spot
        // as the icon.
        Box(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterEnd)
        ) {
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // The flag is set before the callback runs, so the menu opens whatever the
                        // caller does with the event.
                        showHelpMenu.value = true
                        onHelpClicked()
                    },
                painter = painterResource(R.drawable.ic_question_light),
                contentDescription = "Help",
                colorFilter = ColorFilter.tint(colorResource(R.color.black))
            )


            // The menu is shown only while the flag is true. Dismissing it or picking an item
            // resets the flag to false.
            HelpMenu(
                expanded = showHelpMenu.value,
                onDismissRequest = { showHelpMenu.value = false },
                onReportClick = {
                    showHelpMenu.value = false
                    onReportClicked()
                },
                onPrivacyPolicyClick = {
                    showHelpMenu.value = false
                    onPrivacyPolicyClicked()
                }
            )
        }
    }
}
