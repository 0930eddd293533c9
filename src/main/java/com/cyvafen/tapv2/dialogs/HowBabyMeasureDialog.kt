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

@Suppress("ktlint:standard:function-naming")
@Composable
fun HowBabyMeasureDialog(onAlertOpenChange: (Boolean) -> Unit) {
    // The "Got it" button only carries a label: its click and the negative click are both no-ops.
    // Any close is therefore seen by the caller through onAlertOpenChange alone. The content
    // padding is 5dp on each side, 15dp at the top and 20dp at the bottom.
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
                                        weight = FontWeight.Bold,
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
                // The two images are decorative, with a null contentDescription. They stack
                // vertically at 110dp each, aligned to the start of the full-width column.
                Image(
                    modifier =
                        Modifier.size(110.dp),
                    painter = painterResource(id = R.drawable.baby_measured_1),
                    contentDescription = null,
                )
                // This uses the same 110dp size as the first image, so the pair stays matched.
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
