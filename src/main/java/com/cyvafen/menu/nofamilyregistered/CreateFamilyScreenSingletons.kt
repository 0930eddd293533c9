/*
 * Builds the top bar for the create-family screen. It is a Material 3 TopAppBar with a white
 * container, and its title is the create-family string in bold. A top-aligned column stacks the
 * bar above a Shadow composable.
 */
package com.cyvafen.menu.nofamilyregistered

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
internal fun CreateFamilyScreenTitle() {
    // The padding sets 16dp above and 8dp below the title inside the bar; the colour and W700
    // style come from the shared utilities module.
    Text(
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        text = stringResource(id = R.string.create_family),
        color = colorResource(UtilitiesR.color.tundora),
        style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateFamilyScreenTopBar() {
    // Because the column stacks the bar and then Shadow, Shadow renders directly below the bar,
    // left-aligned.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopAppBar(
            title = { CreateFamilyScreenTitle() },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
        )
        Shadow()
    }
}
