/*
 * Renders one plan activity as a row with a status marker on the left, the activity name and an
 * optional skill name stacked in the middle, and a right arrow at the end. The marker is chosen
 * from the activity's locked flag first and then from its done or completed state. The skill name
 * also decides how the row aligns its children vertically. A preview composes the row with the
 * first item of the default plan content from fake preview data.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.plan.PlansData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LockCrownComponent
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun PlanItemComponent(
    modifier: Modifier = Modifier,
    activity: PlansData.Content
) {
    // Without a skill name the text is a single line, so the marker and arrow are centered on it;
    // with a skill name they align to the top, next to the first of the two text lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = if (activity.skillName == null)
            Alignment.CenterVertically else
            Alignment.Top
    ) {
        // done takes precedence over completed and a missing value counts as not done, so
        // done=false with completed=true gives false, while done=null with completed=true gives
        // true.
        val isDone = activity.done ?: (activity.completed ?: false)
        // Branch order matters: a locked activity shows the lock crown even if it is also done.
        when {
            activity.locked -> {
                LockCrownComponent(modifier = Modifier
                    .size(24.dp)
                    .shadow(2.dp, shape = CircleShape)
                )
            }

            isDone -> {
                Image(
                    painter = painterResource(R.drawable.ic_blue_checkmark),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }

            else -> {
                // An empty 15dp outlined circle marks an activity that is neither locked nor done.
                Box(
                    modifier = Modifier
                        .size(15.dp)
                        .border(1.dp, colorResource(R.color.gull_gray), shape = CircleShape),
                    content = {
                    },
                    contentAlignment = Alignment.TopStart
                )
            }
        }
        // The weight lets the text column fill the leftover width, which keeps the arrow pinned to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null name renders as empty text rather than removing the line.
            Text(
                text = activity.name ?: "",
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400
                ).copy(color = colorResource(R.color.tundora))
            )
            // This second line is composed only when skillName is non-null, which matches the
            // alignment choice made for the row.
            activity.skillName?.let { skillName ->
                Text(
                    text = skillName,
                    style = Typography.proximaNovaWithWeight(
                        size = 12,
                        fontWeight = FontWeight.W400
                    ).copy(
                        fontStyle = FontStyle.Italic,
                        color = colorResource(R.color.gull_gray)
                    )
                )
            }
        }
        Icon(
            painter = painterResource(R.drawable.arrow_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Preview(
    device = "id:pixel_8",
    showBackground = true
)

@Composable
private fun PlanItemComponentPreview() {
    // The non-null assertions and first() throw if the fake data lacks plan data or default
    // content, or if that content is empty.
    PlanItemComponent(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        activity = fakeTapStatePreviewData.planData!!.dap.default!!.content.first(),
    )
}
