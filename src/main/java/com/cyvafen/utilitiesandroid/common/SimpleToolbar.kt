/*
 * Composable toolbar that draws a white 70 dp bar with the title in the tundora color, followed by
 * a Shadow underneath. A preview renders it with a sample title.
 */
package com.cyvafen.utilitiesandroid.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview's fillMaxWidth and 70 dp height reach both the Column and the inner Box, because
 * SimpleToolbar passes the same modifier to each.
 */
@Preview(showBackground = true)
@Composable
private fun SimpleToolbarPreview() {
    SimpleToolbar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(70.dp),
        toolbarTitle = "Baby profile"
    )
}

@Composable
fun SimpleToolbar(
    modifier: Modifier = Modifier,
    toolbarTitle: String
) {
    Column (
        modifier = modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The caller's modifier is used here a second time, so any size or background passed in
        // applies to the Box as well as to the Column before the Box adds its own 70 dp height.
        Box(modifier = modifier
            .height(70.dp),
            contentAlignment = Alignment.Center) {

            Text(
                text = toolbarTitle,
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                    color = colorResource(R.color.tundora)
                )
            )
        }
        // Because the Column stacks from the top, the Shadow sits directly below the title bar.
        Shadow()
    }
}
