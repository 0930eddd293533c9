/*
 * Draws the header of a baby section: a title row, an optional circular add button, and a divider
 * under them. It reads only the list's size and the role number and never draws the babies
 * themselves. Tapping the button just calls the caller's callback, so the caller must add the baby
 * and pass the longer list. Once that list reaches five, the next recomposition drops the button.
 */
package com.cyvafen.utilitiesandroid.compose.myFamily

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes five default BabyData items, so size 5 fails the below-five check and the add
 * button is not shown here; pass four to preview it.
 */
@Preview(showBackground = true)
@Composable
fun BabyNameComposablePreview() {
    BabyNameComp(
        title = "My babies",
        babyList = listOf(BabyData(), BabyData(), BabyData(), BabyData(), BabyData(),),
        userRole = 1,
        addBabyClicked = {},
    )
}

/**
 * userRole is only compared with 3, and babyList is only used for its size.
 */
@Composable
fun BabyNameComp(
    title: String,
    babyList: List<BabyData>,
    userRole: Int,
    addBabyClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The weight of 1f gives the title all width the button leaves free, so the button
            // stays at the row's right end, 16dp from the text.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaSemiBold(16),
            )

            // The add button is shown only below five babies and for any role other than 3
            if (babyList.size < 5 && userRole != 3) {
                // Card's onClick makes the whole 28dp elevated white circle the tap target.
                Card(
                    modifier = Modifier.size(28.dp),
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(8.dp),
                    onClick = addBabyClicked,
                ) {
                    // fillMaxSize(1f) stretches the icon over the entire card.
                    Icon(
                        painter = painterResource(id = R.drawable.add),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(1f),
                        tint = colorResource(id = R.color.lochmara),
                    )
                }
            }
        }
        // The divider spans the full width, with 10dp of space above and below it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            color = colorResource(id = R.color.iron),
        )
    }
}
