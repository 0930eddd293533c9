package com.cyvafen.tapv2.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Suppress("ktlint:standard:function-naming")
@Composable
fun ConvertToPremiumDialog(
    onAlertOpenChange: (Boolean) -> Unit,
    onPositiveClick: () -> Unit,
) {
    // The visible button label comes from the contentComposable slot, not from positiveText. The
    // negative click does nothing, and dismissal is reported through onAlertOpenChange. The close
    // icon uses Color.Unspecified as its tint, so the drawable keeps its own colors.
    CustomAlertDialogComposable(
        configs =
            CustomDialogConfigs(
                positiveButtonConfiguration =
                    PositiveButtonConfiguration(
                        contentComposable = {
                            Text(
                                text = stringResource(id = R.string.convert_to_premium_dialog_button),
                                modifier =
                                    Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                                style = Typography.proximaNovaWithWeight(16, FontWeight.Bold),
                            )
                        },
                    ),
                displayCloseButton = true,
                closeButtonConfiguration =
                    CloseButtonConfiguration(
                        contentComposable = {
                            Icon(
                                painter =
                                    painterResource(
                                        R.drawable.ic_close_lightgray,
                                    ),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                        },
                    ),
            ),
        title = stringResource(id = R.string.convert_to_premium_dialog_title),
        positiveText = "",
        onAlertOpenChange = onAlertOpenChange,
        onPositiveClick = {
            onPositiveClick()
        },
        negativeText = "",
        onNegativeClick = { },
    )
}
