/*
 * Shows a centered empty-state placeholder for a skill status: a fixed 200 dp illustration above a
 * bold 20-size title and a regular 14-size message. The title and message string resource ids both
 * come from extension functions on the passed SkillStatus, so the image stays the same while the
 * text follows the status.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.progress.R
import com.cyvafen.progress.home.state.previewState
import com.cyvafen.progress.home.utils.emptyStateMessage
import com.cyvafen.progress.home.utils.emptyStateTitle
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Feeds the status from previewState so the design-time preview renders the same text path as
 * runtime.
 */
@Preview(showBackground = true)
@Composable
private fun EmptySkillTagStateComponentPreview() {
    EmptySkillTagStateComponent(currentStatus = previewState.currentStatus)
}

@Composable
fun EmptySkillTagStateComponent(
    currentStatus: SkillStatus,
) {
    // Full width is needed so that horizontal centering spans the whole available width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image decorative for accessibility services, leaving
        // the meaning to the two texts.
        Image(
            painter = painterResource(id = R.drawable.skills_empty_state),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )

        // Fills the width with 24 dp side padding so long titles wrap and stay centered.
        Text(
            text = stringResource(id = currentStatus.emptyStateTitle()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, bottom = 16.dp, end = 24.dp),
            style = Typography.proximaNovaWithWeight(
                size = 20,
                fontWeight = FontWeight.W700,
            ),
            textAlign = TextAlign.Center,

            )

        // Uses the same padding as the title, keeping both texts aligned and ending with the same
        // 16 dp bottom gap.
        Text(
            text = stringResource(id = currentStatus.emptyStateMessage()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, bottom = 16.dp, end = 24.dp),
            style = Typography.proximaNovaWithWeight(
                size = 14,
                fontWeight = FontWeight.W400,
            ),
            textAlign = TextAlign.Center,

            )

    }
}
