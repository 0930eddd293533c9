/*
 * Shows a modal bottom sheet after an area's assessment, with a header image picked by area, a
 * title, and the area's strongest and emerging skills (or a shimmer while they load), followed by
 * a primary button and, unless this is the last assessment, a skip button. DopamineShotSheet
 * forwards its arguments unchanged to DopamineShotSheetContent, which derives the area and its
 * resources from areaId and uses BulletListComponent to draw each skill row. The buttons share one
 * sheet state and one coroutine scope: they first animate the sheet away and only then call
 * onFinish, onContinue or onSkip. Dismissing the sheet by back press or scrim tap instead calls
 * onFinish or onContinue at once, with no hide animation first.
 */
package com.cyvafen.initialassessment.ia.dialogs

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.ia.previewData
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.initialassessment.AreaSkillsProgress
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Preview on a Pixel 8 frame with system bars, in the not-loading, not-last state, so both the
 * Continue button and the skip button are drawn.
 */
@Preview(device = "id:pixel_8", showSystemUi = true)
@Composable
private fun DopamineShotSheetPreview() {
    // The non-null assertion makes the preview throw if the shared preview data has no area skills
    // progress.
    val progress = previewData.areaSkillsProgress!!
    DopamineShotSheet(
        areaId = 4,
        isLastAssessment = false,
        areaSkillsProgress = progress,
        isDopamineLoading = false
    )
}

/**
 * Draws one skill entry: a row holding a colored dot and a bold title from a string resource, with
 * the skill name in italics on the line below. The title and bullet color are resource ids, not
 * resolved values.
 */
@Composable
private fun BulletListComponent(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    skillName: String,
    @ColorRes bulletColor: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // An empty 8dp box with a circular background draws the bullet dot; contentAlignment
            // has no effect because the box has no children.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(colorResource(bulletColor), shape = CircleShape),
                contentAlignment = Alignment.TopStart
            ) {}

            Text(
                text = stringResource(title),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W600)
                    .copy(color = colorResource(color.tundora))
            )
        }

        Text(
            text = skillName,
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                color = colorResource(color.tundora),
                fontStyle = FontStyle.Italic
            )
        )


    }

}

/**
 * Public entry point that renames areaSkillsProgress to progress and forwards every other argument
 * unchanged; all three callbacks default to no-ops, so callers pass only the ones they handle.
 */
@Composable
fun DopamineShotSheet(
    areaId: Int,
    isLastAssessment: Boolean,
    areaSkillsProgress: AreaSkillsProgress?,
    isDopamineLoading: Boolean,
    onFinish: () -> Unit = {},
    onSkip: () -> Unit = {},
    onContinue: () -> Unit = {}
) {
    DopamineShotSheetContent(
        areaId = areaId,
        isLastAssessment = isLastAssessment,
        progress = areaSkillsProgress,
        isDopamineLoading = isDopamineLoading,
        onFinish = onFinish,
        onSkip = onSkip,
        onContinue = onContinue
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DopamineShotSheetContent(
    areaId: Int,
    isLastAssessment: Boolean,
    progress: AreaSkillsProgress?,
    isDopamineLoading: Boolean,
    onFinish: () -> Unit = {},
    onSkip: () -> Unit = {},
    onContinue: () -> Unit = {}
) {

    // Keyed on areaId, so the area lookup is redone only when a different id is passed;
    // areaResources below is keyed on the area and follows the same rule.
    val area by remember(areaId) {
        derivedStateOf {
            CyvafenArea.fromId(areaId)
        }
    }

    val areaResources by remember(area) {
        derivedStateOf { area.resources() }
    }

    // The same flag also decides which callback the primary button and a dismiss call, so the
    // label always matches the action taken.
    val buttonLabel = if (isLastAssessment) stringResource(R.string.dopamineshot_dialog_finish)
    else stringResource(R.string.dopamineshot_dialog_continue)

    // Any area not listed here falls back to the physical image, so the header always has a
    // drawable.
    val headerImage by remember(area) {
        derivedStateOf {
            when (area) {
                CyvafenArea.PHYSICAL -> R.drawable.physical_dopamine_shot
                CyvafenArea.COGNITIVE -> R.drawable.cognitive_dopamine_shot
                CyvafenArea.LINGUISTIC -> R.drawable.linguistic_dopamine_shot
                CyvafenArea.SOCIAL_EMOTIONAL -> R.drawable.emotional_dopamine_shot
                else -> R.drawable.physical_dopamine_shot
            }
        }
    }

    // skipPartiallyExpanded opens the sheet fully expanded with no half-height stop; both buttons
    // use this state and scope to hide the sheet before they call back.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // With dragHandle set to null no handle is drawn at the top; the scrim is black at half
    // opacity.
    ModalBottomSheet(
        onDismissRequest = {
            if (isLastAssessment) onFinish() else onContinue()
        },
        sheetState = sheetState,
        shape = ShapeDefaults.Small,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {
        // The bottom padding uses the navigation bar inset even while the bars are hidden, which
        // keeps the buttons clear of where the bar would appear.
        Column(
            modifier = Modifier.padding(
                bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                    .calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(headerImage),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(210.dp),
                contentScale = ContentScale.Crop
            )
            // Only this inner column scrolls; the 210dp header image above it stays fixed at the
            // top of the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The formatted title is lowercased as a whole and then only its first character
                // is uppercased with Locale.ROOT; for example, a formatted "PHYSICAL Overview"
                // becomes "Physical overview".
                Text(
                    text = stringResource(
                        R.string.ia_area_overview,
                        stringResource(areaResources.string)
                    ).lowercase().replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    },
                    style = Typography.proximaNovaWithWeight(22, FontWeight.W700).copy(
                        color = colorResource(areaResources.color),
                        textAlign = TextAlign.Center
                    )
                )

                // While loading, only the shimmer is shown; when loading has finished but progress
                // is null, nothing appears between the title and the detailed-results note.
                if (isDopamineLoading) {
                    DopamineShimmer()
                } else if (progress != null) {

                    // Each row appears only when its skill id is non-null; the id value itself is
                    // never read, and the displayed text comes from the matching name property.
                    progress.strongestSkillId?.let {
                        BulletListComponent(
                            modifier = Modifier.fillMaxWidth(),
                            title = R.string.ia_strongest_skill,
                            skillName = progress.strongestSkillName,
                            bulletColor = areaResources.color
                        )
                    }

                    progress.emergingSkillId?.let {
                        BulletListComponent(
                            modifier = Modifier.fillMaxWidth(),
                            title = R.string.ia_emerging_skill,
                            skillName = progress.emergingSkillName,
                            bulletColor = areaResources.color
                        )
                    }
                }

                Text(
                    text = stringResource(R.string.ia_detailed_results),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                        color = colorResource(color.gull_gray),
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    )
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Always enabled and never in its loading state. invokeOnCompletion runs when
                    // the hide coroutine ends, whether it completed or was cancelled, so the
                    // isVisible check calls back only if the sheet really hid.
                    ProgressButton(
                        Modifier.height(50.dp),
                        label = buttonLabel,
                        isLoading = false,
                        enabled = true,
                        enabledColor = colorResource(id = color.newCyvafenBlue),
                        onClickListener = {
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    if (isLastAssessment) onFinish() else onContinue()
                                }
                            }
                        }
                    )

                    // On the last assessment there is nothing to skip, so only the finish button
                    // is shown.
                    if (!isLastAssessment) {
                        // Hides the sheet the same way as the primary button, but calls onSkip
                        // instead of onContinue.
                        TextButton(
                            onClick = {
                                scope.launch { sheetState.hide() }.invokeOnCompletion {
                                    if (!sheetState.isVisible) {
                                        onSkip()
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {


                        }
                    }
                }
            }
        }
    }
}
