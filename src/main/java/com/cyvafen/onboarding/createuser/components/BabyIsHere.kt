/*
 * Shows a two-option picker that writes either PregnancyType.Normal or PregnancyType.Prenatal into
 * a MutableState owned by the caller. BabyIsHere derives one boolean per option from that state
 * and passes each to an OptionButton. Each button's click lambda writes its own type back into the
 * state. That write makes Compose recompose, so the highlight moves to the other button.
 * OptionButton keeps no state of its own: its fill, border, text color and font weight all follow
 * from the isSelected flag it is given.
 */
package com.cyvafen.onboarding.createuser.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.createuser.PregnancyType
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun BabyIsHerePreview() {
    // The preview holds its own remembered state so the buttons can be toggled there; starting at
    // Normal highlights the first button.
    val selectedType = remember { mutableStateOf<PregnancyType>(PregnancyType.Normal) }
    BabyIsHere(selectedType)
}

/**
 * The caller must keep selectedType across recompositions, for example with remember, because the
 * buttons write straight into it.
 */
@Composable
fun BabyIsHere(selectedType: MutableState<PregnancyType>) {

    // derivedStateOf recomputes only when selectedType.value changes. If the value is any
    // PregnancyType other than Normal or Prenatal, both flags are false and neither button is
    // highlighted.
    val normalPregnancy = remember {
        derivedStateOf {
            selectedType.value == PregnancyType.Normal
        }
    }
    val prenatalPregnancy = remember {
        derivedStateOf {
            selectedType.value == PregnancyType.Prenatal
        }
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        Text(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp),
            text = stringResource(id = R.string.ob_create_user_profile_baby_is),
            color = colorResource(id = UtilitiesR.color.tundora),
            style = Typography.proximaNovaBold(14)
        )

        // Both buttons use weight(1f), so after the 20dp spacer the remaining width is split
        // equally between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            OptionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.ob_create_user_profile_my_baby_is_here),
                isSelected = normalPregnancy.value,
                icon = painterResource(id = R.drawable.baby_is_here),
                onClick = {
                    selectedType.value = PregnancyType.Normal
                }
            )

            Spacer(modifier = Modifier.width(20.dp))

            // startPadding is 0dp here instead of the default 8dp, so this label starts right
            // after its icon.
            OptionButton(
                modifier = Modifier.weight(1f),
                startPadding = 0.dp,
                text = stringResource(id = R.string.ob_create_user_profile_my_baby_is_on_the_way),
                isSelected = prenatalPregnancy.value,
                icon = painterResource(id = R.drawable.baby_no_born_yet),
                onClick = {
                    selectedType.value = PregnancyType.Prenatal
                }
            )
        }
    }
}


/**
 * Selected means a filled cyvafenMainShade5 container with no visible border, white text and
 * weight W600. Unselected means a transparent container with a 1dp light_gray border, tundora text
 * at 50% alpha and weight W400.
 */
@Composable
fun OptionButton(
    text: String,
    modifier: Modifier = Modifier,
    startPadding: Dp = 8.dp,
    isSelected: Boolean, icon: Painter, onClick: () -> Unit
) {
    // contentPadding of 0dp removes Button's default inner padding, so the 50dp icon sits against
    // the edge of the rounded shape.
    Button(
        modifier = modifier,
        shape = ShapeDefaults.ExtraLarge,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isSelected) colorResource(id = UtilitiesR.color.cyvafenMainShade5) else Color.Transparent
        ),
        onClick = { onClick() },
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) Color.Transparent else colorResource(id = UtilitiesR.color.light_gray)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Image(
            modifier = Modifier.size(50.dp),
            painter = icon,
            contentDescription = null
        )
        // fillMaxWidth makes the label take whatever row width is left after the 50dp image.
        // startPadding then sets the gap between the image and the label text.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxWidth(1f)
                .padding(start = startPadding),
            text = text,
            textAlign = TextAlign.Start,
            color = if (isSelected) Color.White else colorResource(id = UtilitiesR.color.tundora).copy(0.5f),
            style = Typography.proximaNovaWithWeight(14, fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400)
        )

    }
}
