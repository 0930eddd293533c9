/*
 * Draws one tappable entry of a family list as a white, raised card with a person's name, their
 * relation and a trailing arrow. The caller supplies the text and the click callback, and the card
 * keeps no state of its own, so every recomposition redraws it from the given values. A preview
 * function renders it with sample values.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun CaregiverItem(
    modifier: Modifier = Modifier,
    onMemberClick: () -> Unit,
    fullName: String,
    relation: String
) {
    // The whole card is the click target, so a tap anywhere on it runs onMemberClick; the caller's
    // modifier is applied before fillMaxWidth.
    Card(
        onClick = onMemberClick,
        modifier = modifier
            .fillMaxWidth(),
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The vertical padding sets the card's height, and all children are centred on one line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives the name whatever width is left after the relation, spacer and icon
            // are measured, so a long name wraps instead of pushing the arrow off the card.
            Text(
                text = fullName,
                style = Typography.proximaNovaNormal(14),
                color = colorResource(id = R.color.tundora),
                modifier = Modifier.weight(1F)
            )

            // The relation has no weight, so it keeps its natural width and stays beside the
            // arrow.
            Text(
                text = relation,
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                    .copy(color = colorResource(id = R.color.gull_gray)),
                textAlign = TextAlign.End
            )

            Spacer(modifier = Modifier.width(10.dp))

            // With a null contentDescription, accessibility services skip the arrow, which works
            // because the card already carries the click.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_next),
                modifier = Modifier.size(17.dp),
                contentDescription = null,
                tint = colorResource(
                    R.color.lochmara
                )
            )
        }
    }
}

@Preview
@Composable
private fun CaregiverItemPreview() {
    CaregiverItem(
        onMemberClick = {},
        fullName = "Jane Doe",
        relation = "You, Mom"
    )
}
