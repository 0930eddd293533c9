/*
 * Shows a modal bottom sheet for adding or editing a custom food. It has a name field, a wrapping
 * set of food-group chips and a header check button that confirms. The sheet stores no food data
 * of its own: the name and the selected group id come in as parameters, and every edit goes back
 * out through onCustomFoodNameChanged and onGroupSelected. The caller must pass the updated values
 * back in for the chips and the confirm button to change. CustomFoodSheetContent works out whether
 * confirming is allowed and passes the pieces down to the header, name and group sections. The
 * name field is the one exception, since it keeps its own text state after the first composition.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.isAllowed

/**
 * Hosts the content in a ModalBottomSheet. Dismissing by drag, back or scrim tap calls onClose,
 * and the header check button calls onConfirm, but this function never hides sheetState itself.
 * isEditMode only switches the title. hasChanges defaults to true, so in add mode the sheet can
 * confirm as soon as both a name and a group are set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomFoodBottomSheet(
    sheetState: SheetState,
    customFoodName: String,
    onCustomFoodNameChanged: (String) -> Unit,
    groups: List<FoodResponse.FoodGroup>,
    selectedGroupId: Int?,
    onGroupSelected: (Int?) -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    isEditMode: Boolean = false,
    hasChanges: Boolean = true
) {
    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = Modifier.imePadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        CustomFoodSheetContent(
            customFoodName = customFoodName,
            onCustomFoodNameChanged = onCustomFoodNameChanged,
            groups = groups,
            selectedGroupId = selectedGroupId,
            onGroupSelected = onGroupSelected,
            onConfirm = onConfirm,
            isEditMode = isEditMode,
            hasChanges = hasChanges
        )
    }
}

@Composable
private fun CustomFoodSheetContent(
    customFoodName: String,
    onCustomFoodNameChanged: (String) -> Unit,
    groups: List<FoodResponse.FoodGroup>,
    selectedGroupId: Int?,
    onGroupSelected: (Int?) -> Unit,
    onConfirm: () -> Unit,
    isEditMode: Boolean,
    hasChanges: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // All three conditions must hold. For example, name "Peas" with group 4 and hasChanges true
    // enables confirm. A name of only spaces, a null group (nothing picked, or the picked chip
    // tapped again) or hasChanges false each disables it.
    val isConfirmEnabled = customFoodName.isNotBlank() && selectedGroupId != null && hasChanges

    // The requester is remembered so the same instance stays attached to the name field across
    // recompositions.
    val nameFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the content enters composition and moves focus to the
    // name field as the sheet appears.
    LaunchedEffect(Unit) {
        nameFocusRequester.requestFocus()
    }

    Column(
        modifier = modifier
            .padding(bottom = 107.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is the only place isEditMode is read.
        CustomFoodHeader(
            title = stringResource(if (isEditMode) R.string.solids_edit_food else R.string.solids_add_food),
            isConfirmEnabled = isConfirmEnabled,
            onConfirm = onConfirm,
            modifier = Modifier.padding(horizontal = 20.dp)
        )

        Spacer(modifier = Modifier.height(34.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FoodNameSection(
                customFoodName = customFoodName,
                onCustomFoodNameChanged = onCustomFoodNameChanged,
                requester = nameFocusRequester,
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Unlike the name field, only the start edge is padded, so chips may reach the sheet's
            // right edge before wrapping.
            FoodGroupSection(
                groups = groups,
                selectedGroupId = selectedGroupId,
                onGroupSelected = onGroupSelected,
                modifier = Modifier.padding(start = 20.dp)
            )
        }
    }
}

/**
 * Edits the name through a local TextFieldValue so that cursor and selection persist across
 * recompositions. The remember has no key, so customFoodName is read only on first composition,
 * with the cursor placed at its end: a 5-character name starts with the cursor at 5. Later changes
 * to customFoodName from the caller do not reach the field.
 */
@Composable
private fun FoodNameSection(
    customFoodName: String,
    onCustomFoodNameChanged: (String) -> Unit,
    requester: FocusRequester,
    modifier: Modifier = Modifier
) {
    val textField = remember {
        mutableStateOf(
            TextFieldValue(customFoodName, TextRange(customFoodName.length))
        )
    }

    // One shape is shared by the border modifier and the field, so the visible outline, drawn by
    // the border modifier in the iron color, follows the field's corners. The field's own outline
    // colors are set to transparent.
    val textFieldShape = RoundedCornerShape(2.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.solids_food_name),
            color = colorResource(R.color.tundora),
            style = Typography.proximaNovaSemiBold(14)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // ----- TextField con permitidos -----
        OutlinedTextField(
            value = textField.value,
            onValueChange = { incoming ->
                // Eliminamos caracteres no permitidos y llevamos el cursor al final
                val filtered = buildString {
                    // Keeps characters in their order and drops each one whose isAllowed() returns
                    // false.
                    incoming.text.forEach { c -> if (c.isAllowed()) append(c) }
                }
                textField.value = if (filtered == incoming.text) {
                    // When nothing was dropped, the incoming value is kept as it is, so the user's
                    // cursor position and selection survive.
                    incoming
                } else {
                    // When something was dropped, the text is replaced and the cursor jumps to the
                    // end, not to where the edit happened. For example, pasting 6 characters of
                    // which 1 is rejected leaves 5 characters with the cursor at 5.
                    incoming.copy(
                        text = filtered,
                        selection = TextRange(filtered.length)
                    )
                }
                onCustomFoodNameChanged(filtered)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colorResource(R.color.iron), textFieldShape)
                .focusRequester(requester),
            placeholder = {
                Text(text = stringResource(R.string.solids_food_name))
            },
            keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
            ),
            singleLine = true,
            shape = textFieldShape,
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
                cursorColor = colorResource(R.color.newCyvafenBlue)
            )
        )
    }
}

/**
 * Shows a label, then one chip per group in a FlowRow that wraps onto new lines, with 10 dp
 * between chips in both directions. An empty list shows only the label.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FoodGroupSection(
    groups: List<FoodResponse.FoodGroup>,
    selectedGroupId: Int?,
    onGroupSelected: (Int?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.solids_food_group),
            color = colorResource(R.color.tundora),
            style = Typography.proximaNovaSemiBold(14)
        )
        Spacer(modifier = Modifier.height(8.dp))

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            groups.forEach { group ->
                val isGroupSelected = selectedGroupId == group.id
                // Tapping the highlighted chip sends null, which clears the choice and so disables
                // confirm. Tapping any other chip sends its id, which replaces the previous
                // choice.
                FoodGroupChip(
                    text = group.name,
                    selected = isGroupSelected,
                    onClick = {
                        onGroupSelected(if (isGroupSelected) null else group.id)
                    }
                )
            }
        }
    }
}

/**
 * Centers the title across the full width and pins a 32 dp check button to the end edge. When
 * confirming is not allowed, the button is disabled and shows the gray icon, so onConfirm cannot
 * fire.
 */
@Composable
private fun CustomFoodHeader(
    title: String,
    isConfirmEnabled: Boolean,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = colorResource(R.color.tundora),
            style = Typography.proximaNovaSemiBold(16)
        )
        IconButton(
            onClick = onConfirm,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(32.dp),
            enabled = isConfirmEnabled,
            content = {
                Image(
                    painter = painterResource(
                        id = if (isConfirmEnabled) R.drawable.ic_blue_checkmark else R.drawable.ic_gray_checkmark
                    ),
                    contentDescription = "Confirm",
                    modifier = Modifier.size(32.dp)
                )
            }
        )
    }
}

/**
 * Draws a rounded, bordered chip whose colors and font weight follow selected. A selected chip
 * uses newCyvafenBlue at 20% alpha as its fill, newCyvafenBlue for border and text, and semibold
 * type. An unselected chip has a transparent fill, silver_foil text, a light_gray border and
 * normal weight.
 */
@Composable
fun FoodGroupChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = if (selected) {
        colorResource(id = R.color.newCyvafenBlue).copy(alpha = 0.2f)
    } else {
        Color.Transparent
    }
    val textColor = colorResource(
        id = if (selected) {
            R.color.newCyvafenBlue
        } else {
            R.color.silver_foil
        }
    )
    val strokeColor = colorResource(
        id = if (selected) {
            R.color.newCyvafenBlue
        } else {
            R.color.light_gray
        }
    )
    val chipShape = RoundedCornerShape(size = 8.dp)
    // The clip comes before background and clickable so that the fill and the press ripple stay
    // inside the rounded corners. Padding comes after clickable, so the whole padded chip is the
    // tap target.
    Box(
        modifier = Modifier
            .clip(shape = chipShape)
            .border(width = 1.dp, color = strokeColor, shape = chipShape)
            .background(color = backgroundColor)
            .clickable(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        content = {
            Text(
                text = text,
                color = textColor,
                style = if (selected) {
                    Typography.proximaNovaSemiBold(size = 12)
                } else {
                    Typography.proximaNovaNormal(size = 12)
                }
            )
        }
    )
}
