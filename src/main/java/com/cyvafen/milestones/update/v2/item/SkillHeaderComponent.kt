/*
 * Renders a skill name as centred bold size-16 text in a colour the caller chooses, while width,
 * background and padding come entirely from the modifier the caller passes.
 */
package com.cyvafen.milestones.update.v2.item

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

@Preview(showBackground = true)
@Composable
private fun SkillHeaderComponentPreview() {
    // The preview takes the physical area's colour resource and uses it for the text, and at 10%
    // alpha for the background, giving a tinted band in the same hue.
    val area = colorResource(CyvafenArea.PHYSICAL.resources().color)
    SkillHeaderComponent(
        Modifier
            .fillMaxWidth()
            .background(area.copy(alpha = .1f))
            .padding(8.dp),
        area,
        "Adaptative Social Behaviour"
    )
}

@Composable
fun SkillHeaderComponent(
    modifier: Modifier = Modifier,
    textColor: Color,
    skillName: String
) {
    // The modifier is applied to the Text itself, so TextAlign.Center only centres within the
    // width that modifier gives, such as fillMaxWidth in the preview.
    Text(
        skillName,
        modifier = modifier,
        color = textColor,
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaWithWeight(
            size = 16,
            fontWeight = FontWeight.W700
        )
    )
}
