/*
 * Draws the header for one skill tag group: a square badge tinted with the tag's colour, the tag's
 * icon inside it, the tag's label, and an arrow, with a divider underneath. Every tag-specific
 * colour, icon and label comes from skillTag.resources(). The arrow's direction follows only the
 * caller's isExpanded flag. The composable keeps no state of its own, and the modifier passed in
 * is applied only to the outer column.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.skill.SkillTag
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

/**
 * Shows one header for each of five tags. All are collapsed because isExpanded keeps its default
 * of false.
 */
@Preview(showBackground = true)
@Composable
private fun TagGroupHeaderComponentPreview() {
    Column {
        TagGroupHeaderComponent(
            modifier = Modifier,
            skillTag = SkillTag.NOT_ANSWERED,
        )
        TagGroupHeaderComponent(
            modifier = Modifier,
            skillTag = SkillTag.CONTINUE_REINFORCE,
        )
        TagGroupHeaderComponent(
            modifier = Modifier,
            skillTag = SkillTag.ON_TRACK,
        )
        TagGroupHeaderComponent(
            modifier = Modifier,
            skillTag = SkillTag.MASTERED,
        )
        TagGroupHeaderComponent(
            modifier = Modifier,
            skillTag = SkillTag.UPCOMING,
        )
    }
}

/**
 * The caller's modifier applies to the outer Column only. The inner row always fills the width and
 * always has 8dp of padding.
 */
@Composable
fun TagGroupHeaderComponent(
    modifier: Modifier = Modifier,
    skillTag: SkillTag,
    isExpanded: Boolean = false,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40dp badge takes the tag's own colour at 15% alpha as a faint background behind
            // its icon. ExtraSmall rounds the corners only slightly.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        shape = ShapeDefaults.ExtraSmall,
                        color = colorResource(skillTag.resources().backgroundColor).copy(
                            alpha = .15f
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The image fills the badge and is then scaled by 1.3, so it draws at about 52dp
                // rather than 40dp. It has a null description because the label beside it names
                // the tag.
                Image(
                    painter = painterResource(id = skillTag.resources().icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .scale(1.3f),
                    contentScale = ContentScale.Crop
                )
            }
            // weight(1f) gives the label all the width left after the badge, the arrow and the two
            // 16dp gaps, which pushes the arrow to the trailing edge.
            Text(
                text = stringResource(id = skillTag.resources().label),
                modifier = Modifier
                    .weight(1f),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700),
            )
            // The arrow turns 180 degrees when expanded. It has no animation and flips at once on
            // recomposition.
            Icon(
                painter = painterResource(
                    id = com.cyvafen.progress.R.drawable.ic_arrow_expand
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(degrees = if (isExpanded) 180f else 0f),
                tint = colorResource(id = R.color.cyvafenMainShade5)
            )
        }
        // The divider sits below the row, outside its 8dp padding, so it spans the column's full
        // width.
        HorizontalDivider(
            color = colorResource(id = R.color.gallery)
        )
    }
}
