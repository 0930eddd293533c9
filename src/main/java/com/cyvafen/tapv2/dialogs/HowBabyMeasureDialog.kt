/*
 * Explains how the baby is measured, using two overloads of HowBabyMeasureDialog and a private
 * RowImage helper. The first overload builds on CustomAlertDialogComposable with a got_it label
 * and two stacked images in the additional slot. The second draws a white Surface card with a
 * title, two text blocks each beside an icon, and a close button. In the first block the icon is
 * on the left, and in the second it is on the right. The card is not a window of its own, and it
 * logs a view once when it enters composition. The R imported here is the utilities library's, so
 * every string, drawable and color resolves there, and the two overloads use different title
 * strings.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

/**
 * The positive and negative handlers are no-ops and both plain texts are empty. The only signal
 * back to the caller is onAlertOpenChange.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun HowBabyMeasureDialog(onAlertOpenChange: (Boolean) -> Unit) {
    // The 5dp side padding keeps the content close to the dialog edges, with 15dp above and 20dp
    // below.
    CustomAlertDialogComposable(
        title = stringResource(id = R.string.how_is_my_baby_measure),
        onAlertOpenChange = onAlertOpenChange,
        configs =
            CustomDialogConfigs(
                dialogContentPadding =
                    PaddingValues(
                        start = 5.dp,
                        end = 5.dp,
                        top = 15.dp,
                        bottom = 20.dp,
                    ),
                positiveButtonConfiguration =
                    PositiveButtonConfiguration(
                        contentComposable = {
                            Text(
                                text = stringResource(id = R.string.got_it),
                                color = Color.White,
                                style =
                                    Typography.proximaNovaWithWeight(
                                        size = 16,
                                        fontWeight = FontWeight.Bold,
                                    ),
                            )
                        },
                    ),
            ),
        positiveText = "",
        onPositiveClick = { },
        negativeText = "",
        onNegativeClick = { },
        additionalComposableSlot = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Both images are 110dp squares, stacked top to bottom in a start-aligned Column.
                Image(
                    modifier =
                        Modifier.size(110.dp),
                    painter = painterResource(id = R.drawable.baby_measured_1),
                    contentDescription = null,
                )
                Image(
                    modifier =
                        Modifier.size(110.dp),
                    painter = painterResource(id = R.drawable.baby_measured_2),
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * The preview wraps the card in a 310dp-wide Box because this overload has no window of its own to
 * set its width.
 */
@Preview
@Composable
private fun HowBabyMeasureDialogPreview() = Box(
	modifier = Modifier.Companion.width(310.dp),
	contentAlignment = Alignment.TopStart
) {
	// The named argument selects the second overload. A call with no arguments also resolves to
	// it, because only that overload has a default.
	HowBabyMeasureDialog(onButtonClick = {})
}

/**
 * This overload draws no window or scrim. It renders wherever the caller composes it, and its
 * button does not hide it.
 */
@Composable
fun HowBabyMeasureDialog(onButtonClick: () -> Unit = {}) {
	// The logger may be null, and then no view is logged.
	val logger = LocalEventLogger.current

	// Keyed on Unit, the effect runs once per entry into composition and not on recompositions.
	LaunchedEffect(Unit) {
		// A single S_BABY_MEASURE view event goes to both Mixpanel and Firebase.
		logger?.logView(
			AnalyticEvent.S_BABY_MEASURE,
			setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
		)
	}

	// The 24dp padding is applied before the Surface's shape and color, so it stays outside the
	// white card.
	Surface(
		modifier = Modifier.Companion.padding(24.dp),
		shape = ShapeDefaults.ExtraSmall,
		color = Color.Companion.White
	) {
		// The content sits 16dp inside the card, and items stack from the top at the start edge.
		Column(
			modifier = Modifier.Companion
				.fillMaxWidth()
				.padding(16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Companion.Start
		) {
			// Title
			Text(
				modifier = Modifier.Companion
					.padding(top = 16.dp, bottom = 24.dp)
					.align(Alignment.Companion.CenterHorizontally),

				text = stringResource(R.string.how_is_my_baby_measured),
				color = colorResource(R.color.cyvafenMainShade5),
				style = Typography.proximaNovaWithWeight(20, FontWeight.Companion.W700),
			)

			// The first block puts the 48dp weight icon on the left and the subtitle and message
			// on the right.
			RowImage(
				start = {
					Image(
						modifier = Modifier.Companion.size(48.dp),
						painter = painterResource(R.drawable.weight),
						contentDescription = null
					)
				},
				end = {
					Column(
						modifier = Modifier.Companion
							.align(Alignment.Companion.CenterHorizontally)
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Companion.Start
					) {
						// Each subtitle is 14 size and W600, above its message at 12 size and
						// W400, both in charleston_green.
						Text(
							modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 4.dp),
							text = stringResource(R.string.how_is_my_baby_measured_subtitle_1),
							color = colorResource(R.color.charleston_green),
							style = Typography.proximaNovaWithWeight(14, FontWeight.Companion.W600),
						)

						Text(
							modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 4.dp),
							text = stringResource(R.string.how_is_my_baby_measured_message_1),
							color = colorResource(R.color.charleston_green),
							style = Typography.proximaNovaWithWeight(12, FontWeight.Companion.W400),
						)
					}
				}
			)

			// A 32dp gap separates the two icon and text blocks.
			Spacer(modifier = Modifier.Companion.height(32.dp))

			// This block mirrors the first: the text is on the left and the 48dp measure icon is
			// on the right.
			RowImage(
				start = {
					Column(
						modifier = Modifier.Companion
							.align(Alignment.Companion.CenterHorizontally)
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Companion.Start
					) {
						Text(
							modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 4.dp),
							text = stringResource(R.string.how_is_my_baby_measured_subtitle_2),
							color = colorResource(R.color.charleston_green),
							style = Typography.proximaNovaWithWeight(14, FontWeight.Companion.W600),
						)

						Text(
							modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 4.dp),
							text = stringResource(R.string.how_is_my_baby_measured_message_2),
							color = colorResource(R.color.charleston_green),
							style = Typography.proximaNovaWithWeight(12, FontWeight.Companion.W400),
						)
					}

				},
				end = {
					Image(
						modifier = Modifier.Companion.size(48.dp),
						painter = painterResource(R.drawable.measure),
						contentDescription = null
					)
				},
			)

			// Padding comes before height, so the visible button is 50dp tall with 24dp of space
			// above it. Its label uses close_button_text, in black.
			Button(
				modifier = Modifier.Companion
					.fillMaxWidth()
					.padding(top = 24.dp)
					.height(50.dp),
				shape = ShapeDefaults.ExtraSmall,
				colors = ButtonDefaults.buttonColors(
					containerColor = colorResource(R.color.apple)
				),
				onClick = { onButtonClick() },
				content = {
					Text(
						text = stringResource(R.string.close_button_text),
						color = Color.Companion.Black,
						style = Typography.proximaNovaWithWeight(16, FontWeight.Companion.Bold),
					)
				}
			)
		}
	}
}

/**
 * Both blocks share this layout, so the mirrored rows keep the same 8dp gap and top alignment.
 */
@Composable
private fun RowImage(
	start: @Composable () -> Unit,
	end: @Composable () -> Unit
) {
	// Top alignment lines up the 48dp icon with the first line of the subtitle instead of
	// centering it against the text.
	Row(
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		// The call order alone decides which slot is drawn on the left, which is how the two rows
		// get their mirrored layouts.
		start()
		Spacer(modifier = Modifier.Companion.width(8.dp))
		end()
	}
}
