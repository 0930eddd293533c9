/*
 * Shows a modal bottom sheet for adding a family member. It contains a header with a close icon, a
 * subtitle and up to three option cards. Every tap or dismissal is reported as a UiAction through
 * the single onUiAction callback, and the caller decides what to do with it. AddFamilyScreen
 * passes its inputs to AddFamilyContent, which hosts the sheet and puts UiContent inside it.
 * UiContent stacks AddFamilyHeader above the AddFamilyOptions cards; which cards appear depends on
 * numberOfBabies and userCanAddANewPrenatal.
 */
package com.cyvafen.menu.addfamilymember

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Entry point that passes all three arguments unchanged to AddFamilyContent.
 */
@Composable
fun AddFamilyScreen(
    numberOfBabies: Int,
    userCanAddANewPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    AddFamilyContent(
        numberOfBabies = numberOfBabies,
        userCanAddANewPrenatal = userCanAddANewPrenatal,
        onUiAction = onUiAction
    )
}

@Composable
fun AddFamilyContent(
    numberOfBabies: Int,
    userCanAddANewPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit
) {
    // Skipping the partially expanded state makes the sheet open at full content height instead of
    // stopping at an intermediate height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Dismissing the sheet (tapping the scrim, swiping down or pressing back) sends OnCollapse,
    // the same action the header close icon sends, so both ways of closing reach the caller as one
    // action. Only the top corners are rounded because the bottom edge sits against the screen
    // edge.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onUiAction(UiAction.OnCollapse) },
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        shape = ShapeDefaults.ExtraLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp)
        ),
        dragHandle = null,
    ) {
        UiContent(
            numberOfBabies,
            userCanAddANewPrenatal,
            onUiAction
        )
    }
}

@Composable
fun AddFamilyHeader(onUiAction: (UiAction) -> Unit) {
    // The header background is the apple color at 10% alpha, a pale tint of the title's
    // full-strength apple color.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = UtilitiesR.color.apple).copy(alpha = 0.1f))
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the row width the close icon does not use, which
            // pushes the icon to the end. The explicit fontSize of 24.sp takes precedence over the
            // size carried by the style.
            Text(
                text = stringResource(id = R.string.menu_bottom_sheet_add_member_title),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                textAlign = TextAlign.Start,
                color = colorResource(id = UtilitiesR.color.apple),
                fontSize = 24.sp,
                style = Typography.proximaNovaBold(16)
            )

            // The close icon goes through clickableOnce rather than plain clickable, and it sends
            // the same OnCollapse as a dismissal of the sheet.
            Image(
                painter = painterResource(id = UtilitiesR.drawable.close_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .align(Alignment.CenterVertically)
                    .clickableOnce { onUiAction(UiAction.OnCollapse) }
            )
        }
    }
}

@Composable
fun UiContent(
    numberOfBabies: Int,
    userCanAddANewPrenatal: Boolean,
    onUiAction: (UiAction) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AddFamilyHeader(onUiAction)

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.menu_bottom_sheet_add_member_subtitle),
            modifier = Modifier.padding(start = 16.dp),
            color = Color.Gray,
            style = Typography.proximaNovaBold(12)
        )
        // Born-baby card appears only while fewer than five babies exist: with 4 it shows, with 5
        // or more it is hidden.
        if (numberOfBabies < 5) {
            AddFamilyOptions(
                onUiAction = { action -> onUiAction(action) },
                uiAction = UiAction.OnAddBornBabyClick,
                text = stringResource(R.string.menu_bottom_sheet_add_born_baby),
                imageRes = R.drawable.ic_family_member_born_baby,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
        }
        // The prenatal card needs both the permission flag and the same five-baby limit. With the
        // flag true but 5 babies, it stays hidden.
        if (userCanAddANewPrenatal && numberOfBabies < 5) {
            AddFamilyOptions(
                onUiAction = { action -> onUiAction(action) },
                uiAction = UiAction.OnAddNbyClick,
                text = stringResource(R.string.menu_bottom_sheet_add_nby),
                imageRes = R.drawable.ic_family_member_nby,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
        }
        // The invite card has no condition, so the sheet always offers at least this one option.
        AddFamilyOptions(
            onUiAction = { action -> onUiAction(action) },
            uiAction = UiAction.OnInviteMemberClick,
            text = stringResource(R.string.menu_bottom_sheet_add_relatives),
            imageRes = R.drawable.ic_family_member_relatives,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun AddFamilyOptions(
    onUiAction: (UiAction) -> Unit,
    uiAction: UiAction,
    text: String,
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in this chain, so its 8.dp bottom padding adds to the 8.dp
    // vertical padding here. That gives 16.dp below each card and 24.dp between two cards. Because
    // clickableOnce follows the padding, taps on the padded margin do not trigger the action.
    val clickModifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .clickableOnce {
            onUiAction(uiAction)
        }
    Card(
        modifier = clickModifier,
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Padding is on the start side only, so the image can reach the card's end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1f here and 0.5f on the image split the row in proportion: the text gets two
            // thirds of the width and the image one third.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(id = UtilitiesR.color.tundora),
                style = Typography.proximaNovaBold(16)
            )

            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
                    .weight(0.5f)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ReminderPreview() {
    // Preview with 2 babies and the flag true, so all three option cards render.
    UiContent(
        numberOfBabies = 2,
        userCanAddANewPrenatal = true,
        onUiAction = {}
    )
}
