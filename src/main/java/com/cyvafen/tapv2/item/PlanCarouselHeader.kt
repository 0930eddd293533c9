/*
 * Renders a left-aligned heading column whose content depends only on the isPrenatal flag. When
 * the flag is true it shows a single 18-size bold title. Otherwise it shows a 24-size bold title
 * in blue, a 1 dp blue divider, and an 18-size line built from a string resource formatted with
 * babyName. Nothing is remembered between compositions, so the output follows directly from the
 * two parameters each time. The preview renders the non-prenatal branch with a sample name.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun PlanCarouselHeaderPreview() {
    PlanCarouselHeader(isPrenatal = false, babyName = "Sam")
}

@Composable
fun PlanCarouselHeader(isPrenatal: Boolean, babyName: String) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {


        // babyName is read only in the else branch, so in the prenatal branch any value, including
        // an empty string, gives the same output.
        if (isPrenatal) {
            Text(
                text = stringResource(R.string.activities_of_the_day),
                color = colorResource(color.outer_space),
                style = Typography.proximaNovaWithWeight(
                    18,
                    FontWeight.W700,

                    ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
            )
        } else {
            // Its 8 dp bottom padding and the next line's 8 dp top padding leave equal gaps above
            // and below the divider.
            Text(
                text = stringResource(R.string.play_with_your_baby),
                color = colorResource(color.newCyvafenBlue),
                style = Typography.proximaNovaWithWeight(
                    24,
                    FontWeight.W700,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
            )
            // The 16 dp horizontal padding matches the texts' start and end insets, so the rule
            // lines up with their edges.
            Divider(
                thickness = 1.dp,
                color = colorResource(color.newCyvafenBlue),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
            // babyName fills the format argument of this string resource.
            Text(
                text = stringResource(R.string.tap_baby_activities, babyName),
                color = colorResource(color.outer_space),
                style = Typography.proximaNovaWithWeight(
                    18,
                    FontWeight.W700,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
            )
        }
    }
}
