/*
 * Renders a row of toggle buttons for choosing calendar languages, with a label in front. The
 * composable keeps no selection state of its own. It reads the selection from the set the caller
 * passes in, and each click sends a new set to the callback. The caller must store that set and
 * pass it back before the highlight changes. Display names come from a string-array resource and
 * are matched to the hard-coded codes by position.
 */
package com.cyvafen.calendar.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Preview renders the selector with a callback that does nothing, so clicks in the preview never
 * change the highlight.
 */
@Preview
@Composable
fun LanguageSelectorPreview() {
    LanguageSelector(setOf("")) {}
}

@Composable
fun LanguageSelector(selectedLanguages: Set<String>, onLanguageSelected: (Set<String>) -> Unit) {
    val context = LocalContext.current
    // The order of these codes must match the order of the calendar_languages string array,
    // because the two lists are matched by position. If the array is shorter, zip drops the extra
    // codes and their buttons never appear.
    val languages = listOf("en", "es", "pt")
    // With no keys, remember reads the resource array once and keeps it across recompositions
    // instead of reloading it every time.
    val languagesNames = remember {
        context.resources.getStringArray(R.array.calendar_languages).toList()
    }
    // Pairs each language code with the display name at the same position
    val languagesMap = remember { (languages zip languagesNames).toMap() }

    // The Box gives the whole selector a full-width white background with 16dp of padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This label sits before the buttons, using the same typeface and weight as the button
            // text.
            Text(
                text = stringResource(R.string.language),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
            )
            Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // toMap keeps insertion order, so the buttons appear in the same order as the code
                // list.
                languagesMap.forEach { (languageCode, languageName) ->
                    val isSelected = selectedLanguages.contains(languageCode)
                    // isSelected is read during composition, so the onClick lambda uses the
                    // selection from that composition.
                    OutlinedButton(
                        onClick = {
                            val updatedLanguages = if (isSelected) {
                                // Clicking toggles one code and builds a new set rather than
                                // changing the old one. For example, with {"en"} a click on "es"
                                // sends {"en", "es"}, and a click on "en" sends an empty set. That
                                // means deselecting every language is allowed.
                                selectedLanguages - languageCode
                            } else {
                                selectedLanguages + languageCode
                            }
                            onLanguageSelected(updatedLanguages)
                        },
                        modifier = Modifier.height(30.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurface,
                            containerColor = if (isSelected) {
                                // A selected button gets a brand-blue fill at 30% alpha, and its
                                // border and text use the solid blue. An unselected button has a
                                // transparent fill with a gray border and gray text.
                                colorResource(id = R.color.newCyvafenBlue).copy(alpha = 0.3f)
                            } else {
                                Color.Transparent
                            }
                        ),
                        border = BorderStroke(
                            1.dp,
                            if (isSelected) {
                                colorResource(id = R.color.newCyvafenBlue)
                            } else {
                                colorResource(id = R.color.gull_gray)
                            }
                        ),
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = languageName,
                            color = if (isSelected) {
                                colorResource(id = R.color.newCyvafenBlue)
                            } else {
                                colorResource(id = R.color.gull_gray)
                            },
                            style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                        )
                    }
                }
            }
        }
    }
}
