/*
 * Provides two cards with fixed content: ExpertsCard, a purple card with a bold white prompt above
 * a right-aligned forward arrow, and Label, a white tag reading TODAY'S PLAN in purple. Neither
 * card takes a click handler or data, so callers control size, position and interaction only
 * through modifier.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R

@Composable
fun ExpertsCard(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.cyvafenPurple),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // Padding and spacing are both 16 dp, so the text and the arrow sit 16 dp apart and 16 dp
        // from each edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                style = HeaderButton,
                fontWeight = FontWeight(700),
                color = Color.White,
                text = stringResource(R.string.cyvafen_experts_prompt)
            )
            // Alignment.End moves only the arrow to the right edge, while the text keeps its start
            // alignment.
            Icon(
                modifier = Modifier.align(Alignment.End),
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

@Composable
internal fun Label(
    modifier: Modifier = Modifier,
) {
    // The left corners keep the ExtraSmall rounding, and the right corners are set to 0 dp, which
    // makes them square.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall.copy(
            topEnd = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = colorResource(R.color.cyvafenPurple),
        ),
    ) {
        // No color is given here, so the text takes the card's purple contentColor.
        Text(
            text = "TODAY'S PLAN",
            style = SmallButton.copy(fontWeight = FontWeight.ExtraBold)
        )
    }
}
