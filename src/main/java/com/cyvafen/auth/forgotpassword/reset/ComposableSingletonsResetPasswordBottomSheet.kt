/*
 * Holds one prebuilt composable lambda that shows the centered, italic explanation on the
 * reset-password sheet. Its receiver is LazyItemScope, so it can be handed straight to a lazy list
 * item.
 */
package com.cyvafen.auth.forgotpassword.reset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.auth.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The 32dp horizontal padding sits inside the full width and keeps the centered text off the
 * edges. The base 14sp, weight 400 style is copied to add gray color, italics and centered
 * alignment.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = { Text(
    text = stringResource(R.string.we_will_send_the_password_reset_instructions_to_your_email),
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 32.dp),
    style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
        color =  colorResource(id = UtilR.color.gull_gray),
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Center,
    )
) }
