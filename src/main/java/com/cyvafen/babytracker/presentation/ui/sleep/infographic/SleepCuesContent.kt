/*
 * Renders a horizontal row with a fixed 120dp illustration beside a column holding a bold purple
 * title and one bullet per sleep cue. Each sleepCues entry is a string resource id, resolved with
 * stringResource during composition, so the list must hold valid string ids. Calling the instance
 * emits this UI, so it has to be called from a composable scope.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.infographic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.BulletComponent
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Row showing an illustration next to the titled list of sleep cues
 */
private class SleepCuesContent(
    private val sleepCues: List<Int>
){
    @Composable
    operator fun invoke() {
        // Padding is applied before fillMaxWidth, so the 24dp sits inside the full width; spacedBy
        // keeps 32dp between the image and the column and centres them as a group.
        Row(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_mom_laid_down),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.baby_tracker_sleep_cues),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.Bold)
                        .copy(color = Color(Colors.purple))
                )
                
                // Bullets appear in list order; an empty list leaves only the title.
                sleepCues.forEach { cueResId ->
                    BulletComponent(
                        description = stringResource(cueResId),
                        bulletColor = color.cyvafenPurple
                    )
                }
            }
        }
    }
}
