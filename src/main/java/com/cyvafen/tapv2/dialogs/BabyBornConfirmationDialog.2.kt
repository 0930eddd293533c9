/*
 * Shows a confirmation dialog asking whether the baby has been born, built on
 * CustomAlertDialogComposable. The title and both button labels come from string resources, and
 * the caller's two callbacks are passed straight through as the click handlers. The configs set
 * toDismissOutSideScreen to false and maxContentHeightPercentage to 0.8f. They also give both
 * buttons the same 12 size, W500 proxima nova style that the custom label Texts repeat.
 */
package com.cyvafen.tapv2.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The function is internal, so only code in the same module can call it, and both callbacks must
 * be given because neither has a default. It keeps no state of its own. Each recomposition
 * resolves the three strings again and rebuilds the whole CustomDialogConfigs, including both
 * button configurations. Because open-state changes are dropped, onPositive and onNegative are the
 * only way the caller learns about a choice.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun BabyBornConfirmationDialog(
    onPositive: () -> Unit,
    onNegative: () -> Unit,
) {
    // Open-state changes are discarded, so the caller hears back only through onPositive and
    // onNegative. Both button labels are drawn by their contentComposable slots from the same
    // strings passed as positiveText and negativeText. Keep the two in step if a label changes.
    // The negative label is drawn in red and the positive one in cyvafenMainShade5.
    CustomAlertDialogComposable(
        title = stringResource(id = R.string.baby_phase_baby_was_born_confirmation_title),
        positiveText = stringResource(R.string.baby_phase_baby_was_born_confirmation_positive_button),
        onPositiveClick = onPositive,
        negativeText = stringResource(R.string.baby_phase_baby_was_born_confirmation_negative_button),
        onNegativeClick = onNegative,
        onAlertOpenChange = {},
        configs =
            CustomDialogConfigs(
                toDismissOutSideScreen = false,
                maxContentHeightPercentage = 0.8f,
                buttonTextStyle = Typography.proximaNovaWithWeight(12, FontWeight.W500),
                positiveButtonConfiguration =
                    PositiveButtonConfiguration(
                        contentComposable = {
                            Text(
                                text = stringResource(R.string.baby_phase_baby_was_born_confirmation_positive_button),
                                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
                                style =
                                    Typography.proximaNovaWithWeight(
                                        size = 12,
                                        fontWeight = FontWeight.W500,
                                    ),
                            )
                        },
                    ),
                negativeButtonConfiguration =
                    NegativeButtonConfiguration(
                        contentComposable = {
                            Text(
                                text = stringResource(R.string.baby_phase_baby_was_born_confirmation_negative_button),
                                color = Color.Red,
                                style =
                                    Typography.proximaNovaWithWeight(
                                        size = 12,
                                        fontWeight = FontWeight.W500,
                                    ),
                            )
                        },
                    ),
            ),
    )
}
