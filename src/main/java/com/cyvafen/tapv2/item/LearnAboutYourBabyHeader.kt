/*
 * Fills the shared slot column with a fixed text title and an 8 dp spacer as decoration, leaving
 * the subtitle empty.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LearnAboutYourBabyComponent(modifier: Modifier = Modifier) {
    // With no subtitle passed, the spacer only adds 8 dp of space below the title.
    HeaderWithSubtitleComponent(
        modifier = modifier,
        header = {
            Text(text = "Learn about your baby")
        },
        decoration = {
            Spacer(modifier = Modifier.height(8.dp))
        }
    )
}
