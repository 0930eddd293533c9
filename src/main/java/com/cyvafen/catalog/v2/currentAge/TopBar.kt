/*
 * Renders a screen header: an 80dp white card with a small corner shape holding a tappable back
 * arrow and a bold title, followed by a Shadow composable stacked directly under the card. The
 * caller supplies the back action and the title text, and the composable keeps no state of its
 * own.
 */
package com.cyvafen.catalog.v2.currentAge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun TopBar(onBack: () -> Unit, title: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Card(
            modifier = Modifier
                .height(80.dp),
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The Row fills the 80dp card, so the arrow box and title sit vertically centred in
            // that height with 20dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 32dp box is the touch target for going back: a tap runs onBack through
                // clickableOnce, and the arrow icon is centred inside it.
                Box(modifier = Modifier
                    .size(32.dp)
                    .clickableOnce { onBack() }
                    , contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
                        contentDescription = null,
                        tint = colorResource(R.color.newCyvafenBlue)
                    )
                }
                // The title is set at size 16, weight 700, and placed 20dp after the back box
                // because of the Row's spacedBy spacing.
                Text(title, style = Typography.proximaNovaWithWeight(16, FontWeight.W700))
            }
        }
        Shadow()
    }
}
