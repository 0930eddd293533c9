/*
 * Renders one plan content item as a horizontal row, with a thumbnail on the left and a text
 * column beside it holding the title, an optional skill name and an optional purpose. The
 * thumbnail gets the item's type and its locked, completed, favorite and viewed flags. The skill
 * name is tinted with the color from the passed CyvafenAreaResources, so the same card takes on
 * the color of whichever area it is shown in.
 */
package com.cyvafen.tapv2.areacontent.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.dto.plan.Content
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller's modifier applies only to the outer Row, and the inner parts build their own
 * modifiers.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    areaResources: CyvafenAreaResources,
    content: Content
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContentThumbnail(
            thumbnail = content.thumbnail,
            contentType = content.contentType,
            locked = content.locked,
            completed = content.completed,
            favorite = content.favorite,
            viewed = content.viewed,
        )
        // Padding comes before fillMaxWidth, so the column fills the width left beside the
        // thumbnail with a 16dp gap from it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = content.title,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(color = colorResource(R.color.cyvafenDarkGray)),
            )
            // When skillName or purpose is null, its Text and 8dp top padding are skipped, so a
            // lone title stays vertically centered.
            content.skillName?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W700).copy(color = colorResource(areaResources.color)),
                )
            }
            content.purpose?.let {
                // The purpose is capped at two lines, so a long description cannot make the card
                // taller.
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    maxLines = 2,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W400).copy(color = colorResource(R.color.pale_sky)),
                )
            }
        }

    }
}
