/*
 * Draws a carousel header row: a bold size-17 title that fills whatever width is left and, only
 * when a label string is given, a bold size-14 action label at the end.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Both color parameters are resource ids resolved through colorResource, and the caller's modifier
 * applies to the row, not to the texts.
 */
@Composable
fun CarouselHeaderComponent(
    title: String,
    modifier: Modifier = Modifier,
    titleTextColor: Int = R.color.outer_space,
    actionButton: String? = null,
    actionButtonTextColor: Int = R.color.cyvafenMainShade5,
    onActionButtonClick: (() -> Unit)? = null
) {
    //Header
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        //Header text
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            text = title,
            color = colorResource(id = titleTextColor),
            style = Typography.proximaNovaWithWeight(17, FontWeight.W700)
        )
        //Actions
        if(actionButton!= null){
            // Because it has no weight, this label is measured first at its own width and the
            // weighted title takes the rest; with a null onActionButtonClick the label still
            // accepts taps but does nothing.
            Text(
                modifier = Modifier.padding(16.dp)
                    .clickableOnce{ onActionButtonClick?.invoke() },
                text = actionButton,
                color = colorResource(id = actionButtonTextColor),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
            )
        }
    }
}
