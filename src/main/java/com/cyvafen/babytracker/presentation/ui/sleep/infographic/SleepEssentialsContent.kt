/*
 * Shows a teddy bear image beside a headed bullet list of sleep essentials, as one object usable
 * wherever a composable lambda is expected. Each list entry is a string resource id, resolved at
 * composition and drawn as one bullet in list order.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.BulletComponent
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * An empty list leaves only the heading beside the image.
 */
class SleepEssentialsContent(
    private val sleepEssentials: List<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // spacedBy with CenterHorizontally keeps a 16 dp gap and centres the image and column when
        // the row is wider than they are.
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_baby_teddy_bear),
                contentDescription = null,
                modifier = Modifier.size(110.dp)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.baby_tracker_sleep_essentials),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.Bold).copy(
                        color = Color(Colors.purple)
                    )
                )
                // bulletColor takes a color resource id from the utilities library's R, not a
                // Color value like the Text styles use.
                sleepEssentials.forEach { sleepString ->
                    BulletComponent(
                        description = stringResource(sleepString),
                        bulletColor = com.cyvafen.utilitiesandroid.R.color.cyvafenPurple
                    )
                }
            }
        }
    }
}
