/*
 * Lays out the no-family screen as one white, full-size column: a full-width illustration, a
 * centred title and message, and a create-family button held at the bottom. The only input is
 * onCreateFamilyClick, which runs when the button is pressed; its default does nothing, and the
 * preview relies on that.
 */
package com.cyvafen.menu.nofamilyregistered

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.menu.R.string
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.R.drawable
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun NoFamilyRegisteredScreenPreview() {
    // Uses the default modifier and the empty click callback, so tapping the button in the preview
    // has no effect.
    NoFamilyRegistered()
}

@Composable
fun NoFamilyRegistered(
    modifier: Modifier = Modifier,
    onCreateFamilyClick: () -> Unit = {},
) {
    Column(
        modifier =
            modifier
                .background(Color.White)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription makes accessibility services treat the illustration as
        // decorative, and FillWidth scales it to the full width while keeping its aspect ratio.
        Image(
            painter = painterResource(drawable.no_family_registered_illustration),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.height(16.dp))
        // spacedBy puts 48dp between the title and the message; the title has 48dp of horizontal
        // padding and the message 32dp, so the title wraps in a narrower band.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(string.you_don_t_have_a_registered_family),
                modifier = Modifier.padding(horizontal = 48.dp),
                color = colorResource(color.cerise_red),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(24, FontWeight.W700)
            )
            Text(
                text = stringResource(string.in_order_to_continue_using_cyvafen_please_complete_the_family_registration),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = colorResource(color.tundora),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(20, FontWeight.W400)
            )
        }
        // Takes all the height left in the outer column, which pushes the button to the bottom;
        // this works because that column fills the screen.
        Spacer(modifier = Modifier.weight(1f))
        // The button is always enabled and never loading, so disabledColor is never shown here,
        // and each click goes straight to onCreateFamilyClick.
        ProgressButton(
            modifier = Modifier
                .padding(32.dp)
                .height(50.dp),
            label = stringResource(string.create_family),
            enabled = true,
            isLoading = false,
            enabledColor = colorResource(color.newCyvafenBlue),
            disabledColor = colorResource(color.gull_gray),
            onClickListener = { onCreateFamilyClick() }
        )
    }
}
