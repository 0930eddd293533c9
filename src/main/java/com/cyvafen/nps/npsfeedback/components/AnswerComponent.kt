/*
 * Shows one answer as a white card row: the answer text takes the free width and an animated
 * checkmark sits at the end. The card keeps no state of its own, so the caller passes isChecked
 * and must supply a new value for the mark to change.
 */
package com.cyvafen.nps.npsfeedback.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview of the checked state at a fixed 60dp height, with a click callback that does nothing.
 */
@Preview
@Composable
private fun AnswerComponentPreview() {
    AnswerComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        answer = "Navigating the app is difficult",
        isChecked = true,
        onQuestionClick = {}
    )
}

@Composable
fun AnswerComponent(
    modifier: Modifier = Modifier,
    answer: String,
    isChecked: Boolean,
    onQuestionClick: () -> Unit
) {
    // The caller's modifier sizes the card, and the Row fills it, so a fixed height from the
    // caller sets the row height.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)

    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text the width left after the checkmark's 64dp (32dp size plus
            // 16dp padding on each side), so a long answer wraps instead of pushing the checkmark
            // out.
            Text(
                text = answer,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400
                )
                    .copy(color = colorResource(R.color.tundora))
            )
            // The caller's callback is passed on unchanged as the checkmark's onClick.
            AnimatedCheckmarkComponent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(32.dp),
                checked = isChecked,
                onClick = onQuestionClick
            )
        }
    }
}
