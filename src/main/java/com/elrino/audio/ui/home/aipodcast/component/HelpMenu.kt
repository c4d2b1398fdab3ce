/*
 * Renders a two-item popup menu that holds no state of its own: whether it shows depends only on
 * the caller's expanded flag. Tapping outside or pressing back goes through onDismissRequest.
 * Choosing an item only runs that item's callback and does not close the menu, so the caller must
 * also set expanded to false in those callbacks.
 */
package com.elrino.audio.ui.home.aipodcast.component

import androidx.compose.foundation.background
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.elrino.audio.R

/**
 * Stateless, so the parent owns expanded and must reset it; if it does not, the menu stays open
 * after dismissal.
 */
@Composable
fun HelpMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        onReportClick: () -> Unit,
        onPrivacyPolicyClick: () -> Unit
) {
    // The offset moves the popup by -140 dp horizontally and -4 dp vertically from its default
    // spot beside the anchor. focusable must stay true, because a popup only gets back presses,
    // and so dismissOnBackPress, when it can take focus.
    DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier.background(Color.White),
            offset = DpOffset((-140).dp, (-4).dp),
            properties =
                    PopupProperties(
                            focusable = true,
                            dismissOnBackPress = true,
                            dismissOnClickOutside = true
                    )
    ) {
        // Both items share the same hard-coded text style, so a change to one must be made to the
        // other to keep them matching.
        DropdownMenuItem(
                text = {
                    Text(
                            text = stringResource(R.string.label_report),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 18.sp,
                            color = colorResource(R.color.color_label_no_internet),
                            letterSpacing = (0.1).sp
                    )
                },
                onClick = onReportClick
        )

        // The text is the same as the item above; only the label and the callback differ.
        DropdownMenuItem(
                text = {
                    Text(
                            text = stringResource(R.string.label_privacy),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 18.sp,
                            color = colorResource(R.color.color_label_no_internet),
                            letterSpacing = (0.1).sp
                    )
                },
                onClick = onPrivacyPolicyClick
        )
    }
}
