/*
 * Draws a full-width header row with a text column on the left and a congratulation image on the
 * right. The column takes half the row and stacks a bold centred title over a message that has the
 * given babyName inserted into it.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.activitydetail.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun RecommendedActivityBody(babyName: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth(0.5f) comes before padding, so the 24dp is taken from inside the half: on a
        // 360dp row the column is 180dp and its text gets 156dp.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(start = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Its line height of 24sp is smaller than the 28sp font, so wrapped title lines sit
            // tightly together.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.change_activity_subtitle),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cerise_red),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = Typography.proximaNovaWithWeight(size = 28, fontWeight = FontWeight.Bold)
            )
            // String.format fills babyName into the placeholder of the resource string. This Text
            // has no fillMaxWidth, so centring only affects lines that wrap.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = String.format(stringResource(R.string.change_activity_msg), babyName),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.headerSubtitle),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.Normal)
            )
        }

        // fillMaxWidth here takes the width the column leaves; TopEnd pins the drawable to the
        // top-right of that area.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.ic_congrats),
            contentDescription = "ReminderHeader image",
            alignment = Alignment.TopEnd,
        )
    }
}
