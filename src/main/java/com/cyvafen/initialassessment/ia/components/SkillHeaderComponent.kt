/*
 * Shows a skill name as centered bold text in a caller-chosen color, while size, background and
 * padding come entirely from the passed modifier. The preview shows one typical setup: full width
 * on a faint tint of an area's color.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

@Composable
fun SkillHeaderComponent(
    modifier: Modifier = Modifier,
    textColor: Color,
    skillName: String,
) {
    // The font is fixed by the shared Typography helper at size 16 and weight W700, so only the
    // text, color and modifier change between calls.
    Text(
        text = skillName,
        modifier = modifier,
        color = textColor,
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaWithWeight(16, fontWeight = FontWeight.W700),
    )
}

@Preview(showBackground = true)
@Composable
private fun SkillHeaderComponentPreview() {
    // The background below uses this same color at 0.1 alpha, so text and tint share one hue.
    val areaColor = colorResource(id = CyvafenArea.PHYSICAL.resources().color)
    SkillHeaderComponent(
        modifier = Modifier
            .fillMaxWidth()
            .background(areaColor.copy(alpha = 0.1f))
            .padding(8.dp),
        textColor = areaColor,
        skillName = "Gross motor skills",
    )
}
