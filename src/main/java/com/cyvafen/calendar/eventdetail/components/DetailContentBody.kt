/*
 * Renders the body of an event detail screen as a vertical stack: a date and schedule line,
 * optional coach and age lines, the description, and an optional passcode line. Each labelled line
 * is one annotated string with a resource label at weight W600, followed by a W400 value in the
 * same color, size and font. The parameters alone decide which optional lines appear, because the
 * composable keeps no state of its own. Interactions leave only through onUiAction: the info icon
 * sends OnInfoClick, and the description callback sends DescriptionNav with the url it receives.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyvafen.calendar.R
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.calendar.eventdetail.state.liveEventPreviewData
import com.cyvafen.utilitiesandroid.R as BaseR
import com.cyvafen.utilitiesandroid.compose.StyledText
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Stateless composable that the caller drives entirely through its parameters.
 * expertHasDescription defaults to false, so the info icon stays hidden unless a caller asks for
 * it. The callback receives every action this body emits.
 */
@Composable
fun DetailContentBody(
    modifier: Modifier = Modifier,
    description: String,
    passcode: String?,
    schedule: String,
    coach: String?,
    detailedDate: String,
    ageRange: String,
    purchased: Boolean,
    locked: Boolean,
    expertHasDescription: Boolean = false,
    onUiAction: (UiAction) -> Unit
) {
    // spacedBy puts 16dp only between children that are actually emitted, so a skipped coach, age
    // or passcode line leaves no empty gap.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The 8dp top padding adds to the column spacing rather than replacing it.
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = buildAnnotatedString {
                // The label span and the value spans differ only in weight, W600 against W400, so
                // the label reads as bold next to its value.
                withStyle(
                    SpanStyle(
                        color = colorResource(id = BaseR.color.tundora),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    append(stringResource(id = R.string.calendar_date))
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(id = BaseR.color.tundora),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    // The date is followed by a space, a middle dot and a space, and the schedule
                    // is appended directly after it. With the preview values, the line ends in "·
                    // 23:06 - 00:00".
                    append("$detailedDate · ")
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(id = BaseR.color.tundora),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = Typography.proximaNovaFontFamily()
                    )
                ) {
                    append(schedule)
                }

            },
        )

        // A null coach and an empty string both hide the whole row, including the info icon.
        if (coach.isNullOrEmpty().not()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = colorResource(id = BaseR.color.tundora),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = Typography.proximaNovaFontFamily()
                            )
                        ) {
                            append(stringResource(id = R.string.calendar_coach))
                        }
                        withStyle(
                            SpanStyle(
                                color = colorResource(id = BaseR.color.tundora),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = Typography.proximaNovaFontFamily()
                            )
                        ) {
                            append(coach)
                        }

                    },
                )
                // The icon can appear only inside the coach row. With expertHasDescription true
                // but no coach, nothing is drawn.
                if (expertHasDescription) {
                    // contentDescription is null, so accessibility services get no label for this
                    // tappable icon. The clip is applied before clickableOnce in the modifier
                    // chain.
                    Image(
                        painter = painterResource(id = BaseR.drawable.detail_icon_android),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape).clickableOnce {
                                onUiAction(UiAction.OnInfoClick)
                            }
                    )
                }
            }
        }
        // The age line is hidden only when ageRange exactly equals " - " or "0 - 0". For example,
        // "6 - 10" renders as "6 - 10 months", while a value such as "0 - 5" is still shown.
        if (ageRange !in setOf(" - ", "0 - 0")) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = BaseR.color.tundora),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = Typography.proximaNovaFontFamily()
                        )
                    ) {
                        append(stringResource(id = R.string.calendar_age))
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = BaseR.color.tundora),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = Typography.proximaNovaFontFamily()
                        )
                    ) {
                        // The unit "months" is appended as literal text, not taken from a string
                        // resource.
                        append("$ageRange months")
                    }

                },
                modifier = Modifier,
                textAlign = TextAlign.Center
            )
        }
        // The description is passed to StyledText unchanged, and every url reported by its
        // callback is wrapped in DescriptionNav.
        StyledText(text = description) { url->
            onUiAction(UiAction.DescriptionNav(url))
        }
        // The passcode shows only when the event is unlocked or already purchased, and the
        // passcode is non-empty. For example, locked=true, purchased=true and passcode "1234"
        // gives (true && false) || false, which is false, so the else branch renders it. With
        // locked=true and purchased=false, nothing renders whatever the passcode is.
        if ((locked && purchased.not()) || passcode.isNullOrEmpty()) {
        } else {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = BaseR.color.tundora),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = Typography.proximaNovaFontFamily()
                        )
                    ) {
                        append(stringResource(id = R.string.calendar_passcode))
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = BaseR.color.tundora),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = Typography.proximaNovaFontFamily()
                        )
                    ) {
                        append(passcode)
                    }
                }
            )
        }
    }
}

/**
 * Preview on a pixel_8 device profile with sample values. It sets coach and an age range, so both
 * optional lines appear, but expertHasDescription keeps its default, so the info icon does not.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun DetailContentBodyPreview() {
    // The description and passcode come from the shared liveEventPreviewData event. Its other
    // fields are supplied as literals in the call below.
    val event = liveEventPreviewData.event!!
    val description = event.description!!

    DetailContentBody(
        modifier = Modifier.padding(16.dp),
        onUiAction = {},
        description = description,
        ageRange = "6 - 10",
        purchased = false,
        locked = false,
        detailedDate = "Tuesday, December 10",
        schedule = "23:06 - 00:00",
        coach = "Alex Sample",
        passcode = event.passcode
    )
}
