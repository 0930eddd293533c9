/*
 * Builds the account-details block of a settings screen in Jetpack Compose: a header row,
 * underlined text actions and a row of language circles. AccountDetailsSection only lays the
 * pieces out in a column and hands each caller-supplied callback to the piece that fires it. No
 * state is held here, so the highlighted language is worked out again from currentLanguage on
 * every recomposition. Taps go through clickableOnce, and the password action is sent as a
 * UiAction rather than as a plain lambda.
 */
package com.cyvafen.menu.settings.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.settings.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Stacks the pieces top to bottom as header, saved content, change password, then languages;
 * currentLanguage must equal one of the codes in LanguageButtons for any circle to be highlighted.
 */
@Composable
fun AccountDetailsSection(
    currentLanguage: String,
    uiAction: (UiAction) -> Unit,
    onSaveContentClick: () -> Unit,
    onReferClick: () -> Unit,
    onLanguageClicked: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start) {
        HeaderSection()
        SavedContentButton(onSaveContentClick)
        ChangePasswordButton(uiAction)
        LanguageButtons(currentLanguage, onLanguageClicked)
    }
}

@Preview(showBackground = true)
@Composable
fun AccountDetailsSectionPreview() {
    // The trailing lambda is onLanguageClicked; the three empty lambdas before it fill uiAction,
    // onSaveContentClick and onReferClick, in that order.
    AccountDetailsSection("en", {}, {}, {}) {}
}

@Composable
private fun HeaderSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This circular card has no content, so with its white fill and 8 dp elevation it draws
        // only a raised white dot in front of the title.
        Card(
            modifier = Modifier.size(30.dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            border = null
        ) {

        }
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.account_details),
            style = Typography.proximaNovaBold(16)
        )
    }
}

/**
 * Shows a label followed by one circle per entry in options, and forwards the tapped code
 * unchanged to onLanguageClicked.
 */
@Composable
fun LanguageButtons(
    currentLanguage: String,
    onLanguageClicked: (String) -> Unit
) {
    // Each code is compared with currentLanguage as an exact, case-sensitive string, so "EN" would
    // select nothing; adding a code here adds a circle.
    val options = listOf("en", "es", "pt")
    Box(
        modifier = Modifier.height(45.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the label whatever width the circles leave over in the row.
            Text(
                text = stringResource(com.cyvafen.menu.R.string.menu_profile_language),
                modifier = Modifier.weight(1f),
                style = Typography.proximaNovaNormal(16)
            )
            // Only the code equal to currentLanguage gets isSelected true, so at most one circle
            // is filled; with currentLanguage "es", only the middle circle is.
            options.forEach { language ->
                CircleLanguage(language, currentLanguage == language, onLanguageClicked)
            }
        }
    }
}

/**
 * Uses the same layout as the other underlined actions and calls onReferClick through
 * clickableOnce.
 */
@Composable
private fun ReferButton(
    onReferClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce {
                onReferClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.refer_parents),
            color = colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(textDecoration = TextDecoration.Underline)
        )
    }
}

/**
 * A tap sends OnShowChangePasswordBottomSheet(true) through uiAction; this composable can only ask
 * for the sheet to be shown and never sends false.
 */
@Composable
fun ChangePasswordButton(uiAction: (UiAction) -> Unit) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce {
                uiAction(UiAction.OnShowChangePasswordBottomSheet(true))
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.change_password),
            color = colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(textDecoration = TextDecoration.Underline)
        )
    }
}

@Composable
private fun SavedContentButton(
    onSaveContentClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(45.dp)
            .clickableOnce {
                onSaveContentClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.saved_content),
            color = colorResource(R.color.cyvafenMainShade5),
            style = Typography.proximaNovaSemiBold(16).copy(textDecoration = TextDecoration.Underline)
        )
    }
}

@Composable
fun CircleLanguage(
    language: String,
    isSelected: Boolean,
    onLanguageClicked: (String) -> Unit
) {
    // A selected circle has white text on a shade-filled card, and an unselected one has shade
    // text on white; the border is the shade in both cases, so the outline of a white circle stays
    // visible.
    val textColor = if (isSelected) Color.White else colorResource(R.color.cyvafenMainShade5)
    val colors = CardDefaults.cardColors(containerColor = if (isSelected) colorResource(R.color.cyvafenMainShade5) else Color.White)
    Card(
        modifier = Modifier
            .size(30.dp)
            .clickableOnce {
                // The raw code, such as "es", is passed back; tapping the circle that is already
                // selected still fires the callback.
                onLanguageClicked(language)
            },
        shape = CircleShape,
        colors = colors,
        border = BorderStroke(1.dp, colorResource(R.color.cyvafenMainShade5))
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // uppercase() only changes what is displayed, so "pt" is shown as "PT" while the
            // callback keeps the lower-case code.
            Text(
                text = language.uppercase(),
                color = textColor,
                style = Typography.proximaNovaBold(size = 13),
                textAlign = TextAlign.Center
            )
        }
    }
}
