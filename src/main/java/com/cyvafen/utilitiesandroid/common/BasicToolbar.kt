/*
 * Draws a white toolbar as a column: a row with a back-arrow button, a title and an optional icon
 * button on the right, then a Shadow beneath the row. The back button and the right button each
 * pass taps straight to the callbacks the caller supplies. The preview renders it at a fixed 70dp
 * height with a right icon.
 */
package com.cyvafen.utilitiesandroid.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The callbacks are empty, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun BasicToolbarPreview() {
    BasicToolbar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(70.dp),
        toolbarTitle = "Baby profile",
        rightIcon = R.drawable.add_reminder,
        onRightIconClick = { },
        onBackPress = { },
    )
}

@Composable
fun BasicToolbar(
    modifier: Modifier = Modifier,
    toolbarTitle: String,
    @DrawableRes rightIcon: Int? = null,
    onRightIconClick: () -> Unit = {},
    onBackPress: () -> Unit
) {
    // The background comes after the caller's modifier, so any padding the caller adds lies
    // outside the white fill.
    Column(
        modifier = modifier
            .background(Color.White)
    ) {
        // Padding is uneven: 15dp on the start, top and bottom, and 20dp on the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = 15.dp,
                    top = 15.dp,
                    end = 20.dp,
                    bottom = 15.dp
                ),
            verticalAlignment = Alignment.CenterVertically

        ) {
            IconButton(
                onClick = onBackPress,
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colorResource(R.color.tundora)
                    )
                },
            )
            // The style comes from Typography at size 16 and weight W700, recoloured to tundora to
            // match the back arrow.
            Text(
                text = toolbarTitle,
                modifier = Modifier.padding(horizontal = 10.dp),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                    .copy(color = colorResource(R.color.tundora))
            )
            // The weight makes the spacer take all leftover width, which pushes the right icon to
            // the end edge. Without it, the icon would sit right after the title.
            Spacer(Modifier.weight(1f))
            // With a null rightIcon no button is composed, so onRightIconClick never fires. Its
            // empty default lets callers leave it out.
            rightIcon?.let {
                IconButton(
                    onClick = onRightIconClick,
                    content = {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                })
            }
        }
        // It is composed after the Row inside the Column, so it sits below the toolbar row.
        Shadow()
    }
}
