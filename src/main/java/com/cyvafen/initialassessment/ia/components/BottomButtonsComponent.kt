/*
 * Draws the assessment's bottom bar: a row holding a previous button and a next-or-finish button,
 * with an underlined save-and-exit link below it. Each press is reported only by calling
 * onUiAction with a UiAction value. The composable keeps no state of its own, so the caller must
 * pass in fresh enablePrevious and userReachedSkillListEnd values on each recomposition.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.ia.state.UiAction
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Renders with previous disabled and the list end not reached, so the right button shows the next
 * label and presses go to the default no-op handler.
 */
@Composable
private fun BottomButtonsComponentPreview() {
    BottomButtonsComponent(
        modifier = Modifier.fillMaxWidth(),
        enablePrevious = false,
        userReachedSkillListEnd = false
    )
}


@Composable
fun BottomButtonsComponent(
    modifier: Modifier = Modifier,
    enablePrevious: Boolean = true,
    userReachedSkillListEnd: Boolean = false,
    onUiAction: ((UiAction) -> Unit) = { }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split equally whatever row width remains after
            // the fixed 56 dp spacer between them.
            ActionButtonComponent(
                label = stringResource(id = R.string.previous),
                enabled = enablePrevious,
                modifier = Modifier.fillMaxWidth().weight(1f).height(56.dp),
                onClick = { onUiAction.invoke(UiAction.PreviousSkillClick) }
            )
            Spacer(modifier = Modifier.width(56.dp))
            // The label follows userReachedSkillListEnd: true shows the finish string, and false
            // shows the next string.
            val changeNextButtonName = if (userReachedSkillListEnd) {
                stringResource(R.string.finish)
            } else {
                stringResource(R.string.ia_next_button)
            }
            // This button is always enabled. Its click reads the same flag as the label, so the
            // text and the action stay in step: at the end of the list it sends FinishSkillsClick,
            // and otherwise NextSkillClick.
            ActionButtonComponent(
                label = changeNextButtonName,
                enabled = true,
                modifier = Modifier.fillMaxWidth().weight(1f).height(56.dp),
                onClick = {
                    if (userReachedSkillListEnd) {
                        onUiAction.invoke(UiAction.FinishSkillsClick)
                    } else {
                        onUiAction.invoke(UiAction.NextSkillClick)
                    }
                }
            )
        }
        // Shown whatever the flags are, and it sends FinishClick, which is a separate action from
        // FinishSkillsClick.
        TextButton(
            onClick = { onUiAction.invoke(UiAction.FinishClick) }
        ) {
            Text(
                text = stringResource(R.string.save_and_exit),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.charleston_green),
                textDecoration = TextDecoration.Underline,
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.W700
                )
            )
        }
    }
}
