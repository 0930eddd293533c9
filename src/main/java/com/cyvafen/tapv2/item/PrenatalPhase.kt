/*
 * Renders a pregnancy-phase card. PrenatalPhase fills the header, body and footer slots of a
 * PhaseComponent from a Phase and an optional Toy, and passes user actions up through onUiAction.
 * PrenatalPhaseHeader shows the phase image, intro and title under shimmering placeholders while
 * isLoading is true, and hides the expand button until loading ends. A link in the description can
 * open a local "how to measure" dialog. Whether that dialog is shown is kept only in remembered
 * state inside PrenatalPhase and is never reported through onUiAction.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.dto.babies.Phase
import com.cyvafen.model.babies.Toy
import com.cyvafen.tapv2.dialogs.HowBabyMeasureDialog
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

@Composable
internal fun PrenatalPhase(
    modifier: Modifier,
    isLoading: Boolean,
    isExpanded: Boolean,
    babyPhase: Phase,
    toy: Toy?,
    onUiAction: (UiAction) -> Unit,
) {
    // remember keeps the flag across recompositions, but it starts again as false whenever
    // PrenatalPhase re-enters composition, and it is not saved across configuration changes.
    var openHowToMeasureBabyDialog by remember {
        mutableStateOf(false)
    }

    // The dialog is composed only while the flag is true. Dismissing it, or pressing its button,
    // sets the flag to false, which removes the dialog on the next recomposition.
    if (openHowToMeasureBabyDialog) {
        // usePlatformDefaultWidth = false lets HowBabyMeasureDialog size itself instead of being
        // limited to the platform's default dialog width.
        Dialog(
            onDismissRequest = { openHowToMeasureBabyDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)) {
            HowBabyMeasureDialog(onButtonClick = {
                openHowToMeasureBabyDialog = false
            })
        }
    }

    PhaseComponent(
        modifier = modifier,
        isExpanded = isExpanded,
        header = {
            PrenatalPhaseHeader(
                isLoading = isLoading,
                isExpanded = isExpanded,
                phase = babyPhase,
                onUiAction = onUiAction
            )
        },
        body = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null description is shown as empty text. onLinkClick assigns the result of
                // contains, so clicking a link whose string contains "baby_measure" opens the
                // dialog, and clicking any other link sets the flag to false.
                StyledText(
                    text = babyPhase.description ?: "",
                    modifier = Modifier
                        .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                        .background(Color.White)
                        .fillMaxWidth(),
                    textColor = colorResource(id = R.color.tundora).copy(alpha = 0.8f),
                    linkTextColor = colorResource(id = R.color.cyvafenMainShade5),
                    onLinkClick = {
                        openHowToMeasureBabyDialog = it.contains("baby_measure")
                    }
                )

                // The toy section is left out entirely when toy is null. The due date below is
                // still shown.
                if (toy != null) {
                    BabyPhaseToy(
                        learning = babyPhase.learning,
                        toy = toy,
                        onUiAction = onUiAction,
                    )
                }

                // The due date and its background color come straight from the phase and are shown
                // whether or not a toy exists.
                BabyDueDateComponent(
                    dueDate = babyPhase.dueDate,
                    dueDateBackgroundColor = babyPhase.dueDateBackgroundColor
                )
            }

        },
        footer = {
            BabyWasBornComponent(
                isLoading = isLoading,
                onUiAction = onUiAction
            )
        }
    )
}

/**
 * phase is nullable so the header can draw before any data arrives. Every field read below has a
 * fallback for null: no image model, an empty title and a white title color.
 */
@Composable
internal fun PrenatalPhaseHeader(
    isLoading: Boolean,
    isExpanded: Boolean,
    phase: Phase?,
    onUiAction: (UiAction) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clip(RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // While loading, the expand button is not composed, so the card cannot be toggled while it
        // holds placeholders. Once loaded, the Box stacks the button at TopEnd over the Row.
        if (!isLoading) {
            ExpandPhaseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(34.dp),
                isExpanded = isExpanded,
                onUiAction = onUiAction
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 21.dp, end = 16.dp, bottom = 15.dp)
                .align(alignment = Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is fixed at a 50 dp square. ContentScale.FillBounds stretches the source
            // to that square whatever its own ratio is. The shimmer placeholder covers it while
            // isLoading is true.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(phase?.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .aspectRatio(1f)
                    .clip(ShapeDefaults.ExtraSmall)
                    .placeholder(
                        visible = isLoading,
                        color = Color.Gray.copy(alpha = 0.6f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    ),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The intro line is composed only for a non-null, non-empty intro. With a null
                // phase during loading it is absent, so only the image and title placeholders
                // show.
                if (phase?.intro?.isNotEmpty() == true) {
                    Text(
                        text = phase.intro ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .fillMaxWidth()
                            .placeholder(
                                visible = isLoading,
                                color = Color.Gray.copy(alpha = 0.6f),
                                highlight = PlaceholderHighlight.shimmer(
                                    highlightColor = Color.White,
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(500),
                                        repeatMode = RepeatMode.Restart
                                    )
                                )
                            ),
                        color = colorResource(id = R.color.tundora),
                        style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W700),
                    )
                }

                // The title is uppercased, so "week 12" is shown as "WEEK 12". A null phase or
                // title gives an empty string, and the placeholder still covers its padded,
                // full-width area.
                val title = phase?.title?.uppercase() ?: ""
                // The phase's color string is turned into the title color by parseHexColor. The
                // fallback is white only when the phase or its color is null.
                val textColor =
                    phase?.color?.let { it.parseHexColor() } ?: Color.White

                // Each shimmer uses tween(500) with RepeatMode.Restart, so the highlight sweep
                // starts over every 500 ms for as long as isLoading stays true.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .placeholder(
                            visible = isLoading,
                            color = Color.Gray.copy(alpha = 0.6f),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart
                                )
                            )
                        ),
                    color = textColor,
                    style = Typography.proximaNovaWithWeight(size = 20, fontWeight = FontWeight.W700)
                )
            }
        }
    }
}
