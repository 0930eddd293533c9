/*
 * Draws a caregivers header made of a title row with a full-width divider beneath it. The caller
 * supplies a role number and a click handler. The role decides whether a small round add button
 * appears at the end of the row. Tapping that button only invokes the handler, so any add logic
 * lives with the caller.
 */
package com.cyvafen.menu.myFamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Previews with role 3, so only the title is drawn; any other role shows the add button.
 */
@Preview(showBackground = true)
@Composable
private fun CaregiversSectionPreview() {
    CaregiversSection(
        modifier = Modifier.padding(8.dp),
        onAddClick = {},
        userRole = 3
    )
}

/**
 * Holds no state of its own and redraws only from its three inputs; the modifier is applied to the
 * outer column alone.
 */
@Composable
fun CaregiversSection(
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    userRole: Int
) {
    // Puts 10 dp between the title row and the divider.
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.caregivers),
                color = colorResource(color.tundora),
                style = Typography.proximaNovaSemiBold(16)
            )
            // The add button is not shown for role 3
            if (userRole != 3) {
                // The weighted spacer takes the row's leftover width, pushing the button to the
                // end opposite the title.
                Spacer(Modifier.weight(1f))
                // A 28 dp white circular card with 8 dp elevation serves as the button, and its
                // onClick calls onAddClick directly.
                Card(
                    onClick = onAddClick,
                    Modifier.size(28.dp),
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 8.dp
                    )
                ) {
                    // Uses the same tundora tint as the title text so the two match.
                    Icon(
                        painter = painterResource(R.drawable.plus_sign),
                        contentDescription = "Add",
                        tint = colorResource(color.tundora),
                        modifier = Modifier.padding(5.dp)
                    )
                }
            }
        }
        // Spans the column's full width under the title row.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(color.iron)
        )
    }
}
