/*
 * Renders one baby development phase as a card whose header and body are passed as lambdas to
 * PhaseComponent, together with isExpanded. The header shows the phase image, an optional intro
 * line and the uppercased title, all masked by a shimmering gray placeholder while isLoading is
 * true. The body shows the description, then a working-on card, then a toy section, and the last
 * two appear only when their data is present. onUiAction is passed down to the expand button and
 * the toy section, so their events reach the caller through this one callback.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.dto.babies.Phase
import com.cyvafen.model.babies.Toy
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

@Composable
fun BabyPhase(
    modifier: Modifier,
    isLoading: Boolean,
    isExpanded: Boolean,
    phase: Phase,
    toy: Toy?,
    onUiAction: (UiAction) -> Unit
) {
    PhaseComponent(
        modifier = modifier,
        isExpanded = isExpanded,
        header = {
            PhaseHeader(
                isLoading = isLoading,
                isExpanded = isExpanded,
                phase = phase,
                onUiAction = onUiAction
            )
        },
        body = {
            Column {
                // Padding comes before background, so the white fill covers only the inner area
                // and not the 12 dp side and 16 dp top and bottom margins.
                StyledText(
                    text = phase.description,
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            top = 16.dp,
                            end = 12.dp,
                            bottom = 16.dp
                        )
                        .background(Color.White)
                        .fillMaxWidth(),
                    textColor = colorResource(R.color.tundora).copy(alpha = 0.8f),
                    linkTextColor = colorResource(R.color.cyvafenMainShade5)
                ) {}

                // A null value and an empty string both skip the card, so the card never renders
                // with a blank workingOn.
                if (!phase.workingOn.isNullOrEmpty()) {
                    // The empty-string fallback only satisfies the non-null parameter, since the
                    // guard above has already ruled out null; a phase without a skill passes an
                    // empty skill title.
                    WorkingOnCard(
                        workingOn = phase.workingOn ?: "",
                        skill = phase.skill?.title ?: "",
                        modifier = Modifier
                            .wrapContentSize(align = Alignment.Center)
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .fillMaxWidth()
                    )
                }

                // The toy section is emitted only for a non-null toy; the captured toy parameter
                // is passed rather than it, and both hold the same value here.
                toy?.let {
                    BabyPhaseToy(
                        learning = phase.learning,
                        toy = toy,
                        onUiAction = onUiAction
                    )
                }
            }
        }
    )
}

/**
 * phase is nullable here, and every field read below is null-safe with a fallback, so the header
 * can lay out its placeholders before any phase data exists.
 */
@Composable
fun PhaseHeader(
    isLoading: Boolean,
    isExpanded: Boolean,
    phase: Phase?,
    onUiAction: (UiAction) -> Unit
) {
    // Background is applied before clip, so the white fill keeps square corners and only the
    // content drawn after the clip is rounded to 4 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clip(RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The expand button is left out while loading, so the card cannot be toggled until data
        // has arrived; when shown, it is pinned to the top-end corner of the Box.
        if (isLoading.not()) {
            ExpandPhaseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(34.dp),
                isExpanded = isExpanded,
                onUiAction
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 21.dp,
                    end = 16.dp,
                    bottom = 15.dp
                ).align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val context = LocalContext.current
            // When phase is null, the request's data is null.
            val phaseImageUrl = ImageRequest.Builder(context).data(phase?.image).build()
            // One shimmer spec is shared by the image, the intro and the title, so all three
            // placeholders sweep together, restarting every 500 ms.
            val shimmer = PlaceholderHighlight
                .shimmer(animationSpec = infiniteRepeatable(animation = tween(
                    durationMillis = 500
                ), repeatMode = RepeatMode.Restart), highlightColor = Color.White)
            AsyncImage(
                model = phaseImageUrl,
                contentDescription = null,
                Modifier
                    .size(50.dp)
                    .aspectRatio(1f)
                    .clip(ShapeDefaults.ExtraSmall)
                    .placeholder(isLoading, Color.Gray.copy(alpha = .6f), highlight = shimmer),
                contentScale = ContentScale.FillBounds
            )
            Column {
                // The intro row is omitted entirely when the intro is null or empty, which shifts
                // the title up to sit beside the image.
                phase?.intro?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(
                                    horizontal = 8.dp,
                                    vertical = 4.dp
                                )
                                .fillMaxWidth()
                                .placeholder(isLoading, Color.Gray.copy(alpha = .6f), highlight = shimmer),
                            color = colorResource(id = R.color.tundora),
                            style = Typography.proximaNovaWithWeight(12, FontWeight.Bold)
                        )
                    }
                }
                Text(
                    text = phase?.title?.uppercase().orEmpty(),
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp,
                            vertical = 4.dp
                        )
                        .fillMaxWidth()
                        .placeholder(isLoading, Color.Gray.copy(alpha = .6f), highlight = shimmer),
                    color = phase?.color?.parseHexColor() ?: Color.White,
                    style = Typography.proximaNovaWithWeight(20, FontWeight.Bold)
                )
            }
        }
    }
}
