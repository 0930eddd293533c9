/*
 * Draws a full-width, 50dp-high row with a 30dp icon, then a bold label at 16 in the main shade
 * colour, set 8dp to its right. The whole row is the tap target, through clickableOnce, and it
 * reports taps only through onLastVersionClicked.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * "Latest version" row of the settings, shown while the installed app is the newest one; a tap
 * calls onLastVersionClicked.
 */
@Composable
fun LatestVersionButton(onLastVersionClicked: () -> Unit) {
    // Centers the icon and the label vertically within the 50dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickableOnce { onLastVersionClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Column fixes the icon's box at 30 by 30dp.
        Column(modifier = Modifier.size(30.dp)) {
            LatestVersionIcon()
        }
        // The 8dp start padding separates the label from the icon box.
        Text(
            text = stringResource(R.string.latest_version),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaBold(16)
        )
    }
}
