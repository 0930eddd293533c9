/*
 * Renders a modal bottom sheet that lists the babies held in TapState, with a title chosen by
 * myTitle and the list drawn by ContainerList. ContainerList makes one BabyItemComp row per baby
 * and ends with an add button while fewer than five babies exist. Each row shows an avatar circle
 * picked from the avatar and pregnancy flags, the name, an age line, and a checkmark on the row
 * whose id equals currentBabyId. Tapping a row hands that BabyData to onEditBabyClicked. Closing
 * the sheet first runs the hide animation in a coroutine, and onDismiss fires only once the sheet
 * is no longer visible.
 */
package com.cyvafen.tapv2.dialogs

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.BottomSheetHeader
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import kotlinx.coroutines.launch

/**
 * Corner radius in dp, used for both the shadow shape and the background shape so the shadow
 * follows the white card's outline.
 */
private const val cornerRadius = 4
/**
 * ARGB colour: black with a low alpha byte (0x1A), used only as the spot colour of the list
 * container's shadow.
 */
private val shadowColor = Color(0x1A000000)
/**
 * Radius in dp applied to the sheet's top corners.
 */
private const val sheetCornerRadius = 8

/**
 * Full-width 1dp line in the iron colour, drawn under every baby row; the empty padding() call
 * adds no space.
 */
@Composable
fun CommonDivider() {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(),
        thickness = 1.dp,
        color = colorResource(id = R.color.iron)
    )
}

/**
 * Composable only because stringResource needs composition. An empty list gives an empty title,
 * one entry gives the pregnancy or single-baby string, and two or more give the plural string.
 */
@Composable
private fun myTitle(tapState: TapState): String {
    return when {
        tapState.babiesList.isEmpty() -> {
            ""
        }

        tapState.babiesList.size == 1 -> {
            // Compared with == true, so a null flag counts as not pregnant and yields my_baby.
            if (tapState.babiesList.first().isPregnancy == true) {
                stringResource(id = R.string.my_pregnancy)
            } else {
                stringResource(id = R.string.my_baby)
            }
        }

        tapState.babiesList.size > 1 -> {
            stringResource(id = R.string.my_babies)
        }

        else -> {
            ""
        }
    }
}

/**
 * Draws the shadowed white card holding the lazy list, forwarding the add and edit callbacks down
 * to the rows.
 */
@Composable
fun ContainerList(
    tapState: TapState,
    currentBabyId: Int,
    onAddBabyClicked: () -> Unit,
    onEditBabyClicked: (BabyData?) -> Unit,
) {
    Box(
        Modifier
            .padding(20.dp)
            .shadow(
                elevation = 10.dp, shape = RoundedCornerShape(cornerRadius.dp),
                spotColor = shadowColor
            )
            .background(Color.White, shape = RoundedCornerShape(cornerRadius.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn() {
            // Keys rows by baby.id so each row keeps its identity when the list changes;
            // LazyColumn requires these keys to be unique, so duplicate ids in babiesList are not
            // allowed.
            items(
                tapState.babiesList,
                key = { baby -> baby.id }
            ) { baby ->
                Column {
                    // Wraps the click so the row reports the exact BabyData it was built from.
                    BabyItemComp(
                        currentBabyId,
                        baby,
                        onBabyClicked = {
                            onEditBabyClicked(baby)
                        }
                    )
                }
            }
            // Trailing item that holds the add button only below five babies: four babies show it,
            // five or more leave this item empty.
            item {
                if (tapState.babiesList.size < 5) {
                    AddBabyButton(onAddBabyClicked = onAddBabyClicked)
                }
            }
        }
    }
}

/**
 * Row with an add icon and label; the label takes all remaining width through weight(1f).
 */
@Composable
fun AddBabyButton(onAddBabyClicked: () -> Unit) {
    Box(modifier = Modifier.clickableOnce {

    }, contentAlignment = Alignment.Center) {
        // The Row's click handler is the one that calls onAddBabyClicked.
        Row(
            Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .clickableOnce { onAddBabyClicked() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = {}) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_baby_arrow),
                    contentDescription = null
                )
            }
            Text(
                text = stringResource(id = R.string.add_baby), modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaSemiBold(size = 14),
            )
        }
    }
}



/**
 * One selectable row: avatar circle, name and age column, then a checkmark or arrow, followed by a
 * divider.
 */
@Composable
fun BabyItemComp(
    currentBabyId: Int,
    babyData: BabyData,
    onBabyClicked: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth()
                    .clickableOnce { onBabyClicked() },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // White behind a pregnancy without an avatar and behind any avatar image; the blue
                // fill is used only when an initial letter is drawn.
                val backgroundColor = when {
                    babyData.avatar == null && babyData.isPregnancy == true -> colorResource(id = R.color.cyvafenWhite)
                    babyData.avatar != null -> colorResource(id = R.color.cyvafenWhite)
                    else -> colorResource(id = R.color.air_force_blue)
                }

                Card(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 8.dp)
                        .size(45.dp),
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(containerColor = backgroundColor),
                    elevation = CardDefaults.cardElevation(2.dp)
                ) {
                    // Branch order matters: the pregnancy check must come before the plain avatar
                    // == null case, or pregnant entries without an avatar would show an initial
                    // instead of the prenatal icon.
                    when {
                        babyData.avatar == null && babyData.isPregnancy == true -> {
                            // Coil loads the prenatal drawable by resource id and crops it to fill
                            // the circle.
                            AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(
                                R.drawable.icon_prenatal_baby
                            ).build(), contentDescription = null,
                                modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                        }
                        babyData.avatar == null -> {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                // First character of the name in upper case, so "nora" shows "N";
                                // a null or empty name leaves the circle blank.
                                Text(
                                    text = babyData.name.orEmpty().take(1).uppercase(), style = Typography.proximaNovaExtraBold(size = 26),
                                    color = colorResource(id = R.color.cyvafenWhite),
                                )
                            }
                        }
                        else -> {
                            // When size1 equals "missing", nothing is drawn and only the white
                            // circle remains.
                            if (babyData.avatar?.size1 != "missing") {
                                AsyncImage(model = babyData.avatar?.size1, contentDescription = null,
                                    modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                            }
                        }
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 5.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null or blank name falls back to the empty-name placeholder string.
                    Text(
                        text = if (babyData.name.isNullOrBlank())
                            stringResource(id = R.string.empty_baby_name)
                        else
                            babyData.name.toString(),
                        modifier=Modifier.fillMaxWidth(),
                        style = Typography.proximaNovaSemiBold(size = 14),
                        color = colorResource(id = R.color.tundora)
                    )
                    Text(
                        text = when {
                            // For pregnancies, age is read as weeks, with null taken as 0. Only
                            // values above 1 use the plural, so 0 and 1 both take the singular
                            // form and 12 gives "12" plus the plural.
                            babyData.isPregnancy == true-> {
                                val ageInWeeks: Int = babyData.age ?: 0 // weeks
                                if (ageInWeeks > 1) {
                                    "$ageInWeeks ${stringResource(id = R.string.plural_week) }"
                                } else
                                    "$ageInWeeks ${stringResource(id = R.string.singular_week) }"
                            } else -> {
                                // Other entries use the developmental months and days, each
                                // defaulting to 0 when null.
                                val ageInMonths = babyData.developmentalAgeInMonths ?: 0
                                val ageInDays = babyData.developmentalAgeDays ?: 0

                                val monthString = when {
                                    // Zero or negative months produce an empty part, which is
                                    // dropped later.
                                    ageInMonths == 1 -> "$ageInMonths ${stringResource(id = R.string.singular_month)}"
                                    ageInMonths in 2..Int.MAX_VALUE -> "$ageInMonths ${stringResource(id = R.string.months)}"
                                    else -> ""
                                }

                                val dayString = when {
                                    // Both 0 and 1 days print "1" with the single-day word, so for
                                    // any non-negative value the day part is never empty. With 30
                                    // months and 0 days the line reads "30 <months>, 1 <day>".
                                    ageInDays == 0 || ageInDays == 1 -> "1 ${stringResource(id = R.string.single_day)}"
                                    ageInDays in 2..Int.MAX_VALUE -> "${ageInDays} ${stringResource(id = R.string.days)}"
                                    else -> ""
                                }

                                // Non-empty parts are joined with ", ", and a lone part appears
                                // without a separator.
                                var resultText = listOf(monthString, dayString).filter { it.isNotEmpty() }.joinToString(", ")

                                // The developmental-age prefix is added only for premature babies
                                // and only when some age text exists.
                                if (babyData.isPremature == true && resultText.isNotEmpty()) {
                                    val developmentalAge = stringResource(id = R.string.developmental_age)
                                    resultText = "$developmentalAge $resultText"
                                }

                                resultText
                            }
                        },
                        modifier=Modifier.fillMaxWidth(),
                        style = Typography.proximaNovaNormal(size = 12),
                        color = colorResource(id = R.color.gull_gray)
                    )
                }
                // The selected baby gets the checkmark; every other row gets the down-arrow
                // drawable turned a quarter turn counterclockwise.
                if (babyData.id == currentBabyId) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_blue_checkmark),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 10.dp)
                            .size(22.dp)
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 10.dp)
                            .size(20.dp)
                            .graphicsLayer {
                                rotationZ = -90f
                            },
                        tint = colorResource(id = R.color.lochmara),
                    )
                }
            }
            // Drawn after every row, including the last one, just above the add button.
            CommonDivider()
        }
    }
}



/**
 * Hosts the header and the list in a white sheet with rounded top corners; the caller removes the
 * sheet from composition in onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BabyListBottomSheet(
    tapState: TapState,
    currentBabyId: Int,
    onAddBabyClicked: () -> Unit,
    onEditBabyClicked: (BabyData?) -> Unit,
    onDismiss: () -> Unit
) {

    // Skipping the partial state means the sheet only ever shows fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A swipe or scrim tap first animates hide(). If that coroutine ends with the sheet still
    // visible, for example because it was cancelled, onDismiss is not called.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(sheetCornerRadius.dp, sheetCornerRadius.dp),
        containerColor = Color.White,

        content = {

            BottomSheetHeader(text = myTitle(tapState = tapState),
                color = colorResource(id = R.color.newCyvafenBlue),
                onClosePress = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        // Same rule as the dismiss path: the close button reports dismissal only
                        // after the sheet has actually hidden.
                        if (!sheetState.isVisible) {
                            onDismiss()

                        }
                    }
                },
                rememberCoroutineScope(),
                rememberModalBottomSheetState(skipPartiallyExpanded = true)
            )
            ContainerList(
                tapState = tapState,
                currentBabyId,
                onAddBabyClicked,
                onEditBabyClicked
            )
        },
    )
}

/**
 * Shows the card with a single default BabyData while currentBabyId is 1, so the add button
 * appears because the list has fewer than five entries.
 */
@Preview(showBackground = true)
@Composable
fun ContentListPreview() {
    ContainerList(
        tapState = TapState(
            babiesList = listOf(
                BabyData()
            )
        ),
        currentBabyId = 1,
        onAddBabyClicked = { },
        onEditBabyClicked = {}
    )
}


@Composable
fun ContentPreview() {
    BabyItemComp(
        babyData = BabyData(name = "Nora BeatrizNora", isPregnancy = false, age = 12, developmentalAgeInMonths = 30, isPremature = false),
        currentBabyId = 1, onBabyClicked = {})
}
