/*
 * Renders a card for one skill tag and picks one of three bodies. Freemium users see a locked
 * message. Users with no skills see an empty-state message built with the baby's name. Everyone
 * else sees a header and a bulleted list of skill names. The tag's resources lookup supplies the
 * badge and bullet colours, the icon, the header and the empty-state text. The caller owns the
 * ScrollState, which is only attached once the list has more than five entries. For freemium users
 * a premium button under the card is the only place where onUiAction is called.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.ScrollBarConfig
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.verticalScrollWithScrollbar

/**
 * The composable holds no state of its own, so the caller must keep the ScrollState across
 * recompositions, typically with rememberScrollState. Otherwise the list jumps back to the top
 * whenever the card recomposes.
 */
@Composable
internal fun SkillsCardComponent(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    skills: List<PlansData.Skill>,
    skillTag: SkillTag,
    babyName: String,
    userIsFreemium: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // This lookup feeds the badge tint, header text and bullet colour below. The icon and
    // empty-state text call skillTag.resources() again instead of reusing this value.
    val resources = skillTag.resources()

    Column(
        modifier = modifier,
    ) {
        // The Card wraps only the content area; the premium button sits outside it in the outer
        // Column, so it is drawn below the card with no elevation.
        Card(
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 8.dp,
            )
        ) {
            Column {
                // The freemium check comes first, so a freemium user never sees the skill list or
                // the empty state, even when skills is non-empty.
                if (userIsFreemium) {
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The badge is a 32dp circle tinted with the tag colour at 30% alpha.
                        // align(Top) overrides the Row's centring, so the badge stays beside the
                        // first line when the label wraps.
                        Surface(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .align(Alignment.Top),
                            color = colorResource(resources.backgroundColor)
                                .copy(alpha = 0.3f),
                        ) {
                            Image(
                                painter = painterResource(skillTag.resources().icon),
                                contentDescription = null,
                            )
                        }
                        // The locked label is a fixed string, italic, in the tundora colour;
                        // unlike the other branches it does not mention the baby or the tag.
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = stringResource(id = R.string.skills_freemium_label),
                            color = colorResource(id = color.tundora),
                            fontStyle = FontStyle.Italic,
                            style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                        )
                    }
                } else {
                    // Only non-freemium users reach this check, so an empty list shows the
                    // tag-specific empty state and no header.
                    if (skills.isEmpty()) {
                        Row(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Surface(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .align(Alignment.Top),
                                color = colorResource(resources.backgroundColor)
                                    .copy(alpha = 0.3f),
                            ) {
                                Image(
                                    painter = painterResource(skillTag.resources().icon),
                                    contentDescription = null,
                                )
                            }
                            // babyName is passed as a format argument. If the tag's emptyState
                            // string has no placeholder, Android's formatter ignores the extra
                            // argument and the name simply does not appear.
                            Text(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = stringResource(
                                    id = skillTag.resources().emptyState,
                                    babyName,
                                ),
                                color = colorResource(id = color.tundora),
                                fontStyle = FontStyle.Italic,
                                style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                            )
                        }
                    } else {
                        // The header row has no bottom padding, so the list column's 8dp vertical
                        // padding is the only gap between the header and the first skill.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp, 16.dp, 16.dp, 0.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Surface(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .align(Alignment.Top),
                                color = colorResource(resources.backgroundColor)
                                    .copy(alpha = 0.3f),
                            ) {
                                Image(
                                    painter = painterResource(skillTag.resources().icon),
                                    contentDescription = null,
                                )
                            }
                            // The header uses the tag colour at full strength and weight W600,
                            // while the badge behind the icon uses the same colour at 30% alpha.
                            Text(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = stringResource(resources.header, babyName),
                                color = colorResource(resources.backgroundColor),
                                style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                            )
                        }
                        // More than five skills: fixed height with a scrollbar
                        val maxHeightModifier = if (skills.size > 5) {
                            // Padding comes before height in the Column's chain, so the 130dp
                            // applies to the content inside the 8dp padding. That is exactly five
                            // 26dp rows. With six skills the content is 156dp, leaving 26dp to
                            // scroll. Scrolling is applied after the height so the fixed box acts
                            // as the viewport.
                            Modifier
                                .height(130.dp)
                                .verticalScrollWithScrollbar(
                                    scrollState,
                                    scrollBarConfig = ScrollBarConfig(
                                        indicatorColor = colorResource(id = color.iron),
                                        indicatorPadding = PaddingValues(
                                            start = 2.dp,
                                            top = 2.dp,
                                            end = 2.dp,
                                            bottom = 2.dp
                                        ),
                                    ),
                                )
                        } else {
                            // With five skills or fewer the content is at most 5 × 26 = 130dp, so
                            // the column just wraps its rows and the ScrollState goes unused.
                            Modifier.wrapContentHeight()
                        }
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .then(maxHeightModifier)
                        ) {
                            // Each skill is a fixed 26dp row: a 5dp tag-coloured dot with 8dp
                            // spacing after it, then the name. The 130dp cap above depends on this
                            // row height, so change both together.
                            skills.forEach { skill ->
                                Row(
                                    modifier = Modifier
                                        .height(26.dp)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .padding(end = 8.dp)
                                            .size(5.dp)
                                            .clip(CircleShape)
                                            .background(colorResource(resources.backgroundColor))
                                    )
                                    Text(
                                        text = skill.name,
                                        color = colorResource(color.tundora),
                                        style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // region Premium button
        if (userIsFreemium) {
            // Tapping the button sends OnOpenPremiumProcess tagged with PROGRESS_SUMMARY as its
            // source. The button is full width with a 24dp gap above the card and a centred white
            // label.
            Button(
                onClick = { onUiAction(UiAction.OnOpenPremiumProcess(Source.PROGRESS_SUMMARY)) },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = color.lochmara),
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.smart_tracker_lock),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W700),
                        color = colorResource(id = color.white),
                        textAlign = TextAlign.Center
                    )
                },
            )
        }
        //endregion

    }
}
