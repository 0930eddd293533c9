/*
 * Draws one activity card for a plan item as a fixed 230 by 270 dp card. The upper 75% is a
 * thumbnail with overlays: a center play or crown badge, a bottom title strip, a favorite heart
 * and a viewed/done tag. The footer row shows an icon, a label and, outside prenatal mode, a
 * three-dots menu. What appears comes from the item's viewed, dapLifesChecked, completed and done
 * flags, combined with isFreemiumUser, hasLivesLeft and isPrenatal. Every interaction goes up
 * through onUiAction, and the only local state is whether the popup menu is open.
 */
package com.cyvafen.tapv2.item

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.tap.Item
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.BlurTransformation
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

/**
 * The opt-in is needed for the experimental testTagsAsResourceId semantics property set on the
 * card. All inputs are plain parameters, so each recomposition recomputes every condition below
 * from the current item and user flags.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ActivityItem(
    item: Item,
    hasLivesLeft: Boolean,
    isFreemiumUser: Boolean,
    isPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // The menu-open flag survives recomposition through remember but resets when the card leaves
    // composition. The dots icon toggles it and the popup's onDismiss clears it.
    var isPopUpMenuExpanded by remember {
        mutableStateOf(false)
    }

    // The padding sits before background and clickable, so the 16 dp start margin and the vertical
    // gaps are neither white nor tappable. testTagsAsResourceId exposes the "ActivityCard" tag as
    // a resource id to UI automation tools.
    Card(
        modifier = Modifier
            .width(230.dp)
            .height(270.dp)
            .padding(
                start = 16.dp,
                top = 8.dp,
                bottom = 8.dp
            )
            .background(Color.White)
            .semantics { testTagsAsResourceId = true }
            .testTag("ActivityCard")
            .clickable {
                // The tap hands over the locked flag, content id, area id and instance id, and the
                // receiver decides how to handle a locked item. The card itself does not block the
                // tap.
                onUiAction(UiAction.OnActivityDetailsClick(item.content.locked, item.content.id, item.content.areaId, item.instanceId))
            },
        shape = ShapeDefaults.Small,
        elevation = CardDefaults.cardElevation(4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The image area takes 75% of the card height, and SpaceBetween gives the footer row
            // the remaining space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.75f),
                contentAlignment = Alignment.TopStart
            ) {
                // The && operators bind before ||, so the tail means "not freemium, or freemium
                // with lives left". The image is shown unblurred when the thumbnail exists and the
                // item is viewed, lives-checked, premium or has lives. For example, a freemium
                // user with zero lives on an unviewed, unchecked item fails this test and falls to
                // the blurred branch.
                if (item.content.thumbnails.size3.isNotNull() &&
                    (item.viewed || item.content.dapLifesChecked || isFreemiumUser && hasLivesLeft || !isFreemiumUser)
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.content.thumbnails.size3)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else if (item.content.thumbnails.size3.isNotNull() &&
                    (!item.viewed || !item.content.dapLifesChecked) && isFreemiumUser && !hasLivesLeft
                ) {
                    // Locked content for freemium users without lives left is shown blurred
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.content.thumbnails.size3)
                            .transformations(
                                listOf(
                                    BlurTransformation(LocalContext.current)
                                )
                            )
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // With a non-null thumbnail, the two conditions above together cover every
                    // flag combination. This placeholder is therefore reached only when size3 is
                    // null, and FillBounds stretches it to the box.
                    Image(
                        modifier = Modifier
                            .fillMaxSize(),
                        painter = painterResource(R.drawable.baby_paint),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                }
                // The white background and crown use the same test as the blurred branch:
                // unviewed, unchecked, freemium and no lives. Any other case gets a
                // half-transparent black circle with a play icon.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .clip(ShapeDefaults.ExtraLarge)
                        .background(
                            if (!item.viewed && !item.content.dapLifesChecked && isFreemiumUser && !hasLivesLeft) Color.White else Color.Black.copy(
                                alpha = .5f
                            )
                        )
                ){
                    Image(
                        painter = painterResource(
                            if (!item.viewed && !item.content.dapLifesChecked && isFreemiumUser && !hasLivesLeft) {
                                R.drawable.ic_premium_crown
                            } else {
                                R.drawable.ic_play
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // The strip is at least 52 dp tall and fades from transparent to 80% black, so the
                // white title stays readable over any thumbnail. The spread operator passes the
                // three stops to the vararg colorStops overload.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 52.dp)
                        .align(Alignment.BottomCenter)
                        .background(brush = Brush.verticalGradient(* arrayOf(
                            0f to Color.Transparent,
                            0.5f to Color.Black.copy(alpha = 0.4f),
                            1f to Color.Black.copy(alpha = 0.8f)
                        )))
                ) {
                   Box(modifier = Modifier
                       .padding(horizontal = 10.dp, vertical = 6.dp)
                       .align(Alignment.BottomStart)) {
                       // In prenatal mode the name is left off the image because the footer label
                       // shows it instead.
                       if (!isPrenatal) {
                           Text(
                               text = item.content.name,
                               color = Color.White,
                               style = Typography.proximaNovaWithWeight(
                                   16,
                                   FontWeight.W700
                               )
                           )
                       }
                   }
                }
                // The filled heart appears when either the item-level or the content-level
                // favorite flag is set.
                if (item.isFavorite || item.content.faved)
                {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp),
                        painter = painterResource(R.drawable.tap_ic_favorite_selected),
                        contentDescription = null
                    )
                } else {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp),
                        painter = painterResource(R.drawable.tap_ic_favorite_unselected),
                        contentDescription = null
                    )
                }
                // The tag appears for items that are viewed, lives-checked, completed or done. An
                // item whose only flag is dapLifesChecked therefore shows the "viewed" variant.
                if(item.viewed || item.content.dapLifesChecked || item.completed || item.content.done)
                {
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.TopStart)
                    ) {
                        Row(
                            modifier = Modifier
                                .clip(ShapeDefaults.ExtraSmall)
                                .background(Color.Black.copy(alpha = 0.5f))
                                .padding(horizontal = 13.dp, vertical = 5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Icon and text share one test, where isPrenatal && content.completed
                            // binds first. A viewed prenatal item with content.completed shows the
                            // checked "done" tag, while the same item in non-prenatal mode shows
                            // "viewed". The tag only exists when the outer condition above holds.
                            Image(
                                painter = painterResource(
                                     if(item.completed || item.content.done || isPrenatal && item.content.completed) R.drawable.checked else R.drawable.ic_viewed
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(11.dp)
                            )
                            Text(
                                modifier = Modifier.padding(start = 5.dp),
                                text = stringResource(
                                    if(item.completed || item.content.done || isPrenatal && item.content.completed) R.string.done else R.string.tag_viewed
                                ),
                                color = Color.White,
                                style = Typography.proximaNovaWithWeight(
                                    12,
                                    FontWeight.W700
                                )
                            )
                        }
                    }
                }
            }
            // The footer fills whatever height the 75% image box leaves.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the first prenatal tag is consulted, and a missing list, a missing tag or a
                // null color all yield null here.
                val tagColor = item.content.prenatalTag?.firstOrNull()?.color
                // A null or empty tag color falls back to the area's color resource. Otherwise
                // parseColor turns the string into a color and throws IllegalArgumentException if
                // it cannot parse it.
                val color = if (tagColor.isNullOrEmpty()){
                    colorResource(CyvafenArea.fromId(item.content.areaId).resources().color)
                }else{
                    Color(parseColor(tagColor))
                }
                // Outside prenatal mode the label takes the tag or area color. Prenatal labels
                // always use the fixed tundora color.
                val textColor = if (!isPrenatal) color
                else Color(Colors.tundora)
                if(isPrenatal){
                    // The logo is drawn only when a first tag exists, with the computed color
                    // filling the 32 dp square behind it.
                    if (item.content.prenatalTag?.firstOrNull() != null){
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(item.content.prenatalTag?.firstOrNull()?.logo)
                                .build(),
                            contentDescription = "",
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(color),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
                if(!isPrenatal){
                    // A non-empty skill title selects the skill icon on a 30% alpha area-colored
                    // square. Otherwise the area's own SVG icon is used.
                    if(!item.content.skillTitle.isNullOrEmpty()){
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(item.content.skillIcon?.regular?.size1 ?: "")
                                .build(),
                            contentDescription = "",
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(colorResource(
                                    CyvafenArea.fromId(item.content.areaId).resources().color)
                                    .copy(alpha = 0.3f)),
                            contentScale = ContentScale.FillBounds
                        )
                    }else {
                        // The area icon is 25 dp with Inside scaling, smaller than the 32 dp skill
                        // icon, so the row height differs between the two cases.
                        Image(
                            painter = painterResource(id = CyvafenArea.fromId(item.content.areaId).resources().iconSvg),
                            contentDescription = null,
                            modifier = Modifier
                                .size(25.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(colorResource(
                                    CyvafenArea.fromId(item.content.areaId).resources().color)
                                    .copy(alpha = 0.3f)),
                            contentScale = ContentScale.Inside
                        )
                    }
                }
                // weight(1f) takes all remaining width, which pushes the menu to the row's end.
                // The label is the content name in prenatal mode and the skill title otherwise,
                // and only a null value falls back to the area's string. A non-null empty skill
                // title therefore renders as empty text.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .weight(1f),
                    text = (if(isPrenatal) item.content.name else item.content.skillTitle) ?: stringResource(CyvafenArea.fromId(item.content.areaId).resources().string),
                    color = textColor,
                    style = Typography.proximaNovaWithWeight(
                        14,
                        FontWeight.W600
                    )
                )
                // The options menu exists only outside prenatal mode.
                if(!isPrenatal) {
                    Box {
                        val resMenu = painterResource(id = R.drawable.ic_three_dots_menu)
                        Image(
                            modifier = Modifier
                                .size(25.dp)
                                .clickable {
                                    // The flag flips on each tap, and OnActivityCardOptions is
                                    // sent only on the opening tap. A second tap closes the menu
                                    // without reporting anything.
                                    isPopUpMenuExpanded = !isPopUpMenuExpanded
                                    if (isPopUpMenuExpanded) {
                                        onUiAction(UiAction.OnActivityCardOptions)
                                    }
                                },
                            painter = resMenu,
                            contentDescription = null
                        )
                        // The popup is anchored to the bottom end of this Box around the dots
                        // icon. Resetting the flag in onDismiss lets the next tap open the menu
                        // and report the action again.
                        ActivityThreeDotsPopUpMenu(
                            isExpanded = isPopUpMenuExpanded,
                            modifier = Modifier
                                .align(Alignment.BottomEnd),
                            onDismiss = {
                                isPopUpMenuExpanded = false
                            },
                            item = item,
                            onUiAction = onUiAction
                        )
                    }
                }
            }
        }
    }
}
