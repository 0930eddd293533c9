/*
 * Draws the header row of a milestone skill: the icon loaded from a URL by Coil, then the title.
 * The title's colour comes from the area looked up by areaId. Layout, image request and colour are
 * all derived from the three parameters, with no state of its own.
 */
package com.cyvafen.activitydetail.milestones.v2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

/** The skill the milestones belong to: its icon and title, in the colour of the activity's area. */
@Composable
fun MilestonesHeader(areaId: Int, title: String, iconUrl: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loaded by Coil with a crossfade, clipped to the extra-small shape. A null
        // contentDescription marks the icon as decorative for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(iconUrl).crossfade(true).build(),
            modifier = Modifier
                .size(30.dp)
                .clip(ShapeDefaults.ExtraSmall),
            contentDescription = null,
        )
        // The colour comes from the area's resources, found through CyvafenArea.fromId(areaId).
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = title,
            color = colorResource(id = CyvafenArea.fromId(areaId).resources().color),
            style = Typography.proximaNovaWithWeight(fontWeight = FontWeight.W700, size = 14)
        )
    }
}
