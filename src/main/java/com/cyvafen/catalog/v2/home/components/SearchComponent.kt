package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The whole row is the button's content, so a tap on the icon or the text calls onClick.
 */
@Composable
fun SearchComponent(onClick: () -> Unit){
    Button(onClick = onClick) {
        // The start padding adds to the Button's own content padding, which moves the icon further
        // from the edge.
        Row(
            modifier = Modifier
                .Companion.fillMaxWidth()
                .height(40.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ){

            // The icon has no content description because the text beside it carries the label for
            // accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_explore_search_icon),
                contentDescription = null,
                modifier = Modifier.Companion.size(20.dp),
                tint = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray)
            )

            // The text uses the same gull_gray as the icon tint, so both look like an inactive
            // hint.
            Text(text = stringResource(id = R.string.catalog_search),
                color = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray),
                style = Typography.proximaNovaWithWeight(sizeText = 14, weightFont = FontWeight.W600)
            )
        }
    }
}
