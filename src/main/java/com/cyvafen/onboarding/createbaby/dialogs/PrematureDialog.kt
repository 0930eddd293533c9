/*
 * Builds a white card that tells the user about a premature baby's developmental age, ending in a
 * button that calls back to continue onboarding. The areTwins flag picks between the single-baby
 * and twins versions of each text and of the illustration. Single-baby texts are run through
 * TextFormatter with the first baby's gender, while the twins texts are plain string resources.
 * GreenButton is the styled Material3 button used for the final action, and it is public so other
 * screens can reuse it.
 */
package com.cyvafen.onboarding.createbaby.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.Gender
import com.cyvafen.onboarding.R
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shows the dialog with twins sample data inside padded, top-start aligned space, so only the
 * twins branches are rendered.
 */
@Composable
private fun PrematureDialogPreview() {
  Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
    PrematureDialog(
      areTwins = true,
      firstBabyName = "Alex",
      secondBabyName = "Sam",
      firstBabyGender = Gender.FEMALE,
      devAge = 1,
    )
  }
}

/**
 * secondBabyName appears only in the twins title, and firstBabyGender only in the single-baby
 * branches, so callers with one baby can pass any second name. onContinueClickListener defaults to
 * a no-op, so the button does nothing unless a listener is supplied.
 */
@Composable
fun PrematureDialog(
  areTwins: Boolean = false,
  firstBabyName: String,
  secondBabyName: String,
  firstBabyGender: Gender,
  devAge: Int,
  onContinueClickListener: () -> Unit = {},
) {
  // The context is read here because TextFormatter.from needs it inside the non-composable text
  // expressions below.
  val context = LocalContext.current
  Surface(shape = ShapeDefaults.ExtraSmall, color = Color.White) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The twins title fills both names into one resource. The single title fills in the first
      // name, then is formatted with the gender set.
      Text(
        text = if (areTwins) {
          stringResource(R.string.ob_premature_title_twins, firstBabyName, secondBabyName)
        } else {
          TextFormatter
            .from(context, stringResource(R.string.ob_premature_title, firstBabyName))
            .setGender(firstBabyGender)
            .format()
        },
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        color = colorResource(com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaBold(16)
      )
      // A null contentDescription leaves the illustration unannounced by accessibility services.
      Image(
        painter = if (areTwins) {
          painterResource(R.drawable.premature_twins)
        } else {
          painterResource(R.drawable.premature_single)
        },
        contentDescription = null,
        modifier = Modifier
          .height(147.dp),
      )
      Spacer(Modifier.height(16.dp))
      Text(
        text = if (areTwins) {
          stringResource(R.string.ob_premature_calc_dev_age_twins)
        } else {
          TextFormatter
            .from(context, stringResource(R.string.ob_premature_calc_dev_age, firstBabyName))
            .setGender(firstBabyGender)
            .format()
        },
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaNormal(14)
      )
      // Any devAge of 1 or less, including 0 or negatives, shows the one-month string. For
      // example, devAge 3 goes to ob_x_months with 3 as its argument.
      Text(
        text = if (devAge <= 1) {
          stringResource(R.string.ob_one_month)
        } else {
          stringResource(R.string.ob_x_months, devAge)
        },
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        color = colorResource(com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaBold(20)
      )
      // The single-baby footer resource takes no name argument and is shaped only by the gender.
      Text(
        text = if (areTwins) {
          stringResource(R.string.ob_premature_footer_twins)
        } else {
          TextFormatter
            .from(context, stringResource(R.string.premature_footer))
            .setGender(firstBabyGender)
            .format()
        },
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp),
        color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora),
        textAlign = TextAlign.Center,
        style = Typography.proximaNovaNormal(14)
      )
      Spacer(Modifier.height(32.dp))
      // The button fills the width at 56dp tall, with 16dp of padding above and below.
      GreenButton(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 16.dp)
          .height(56.dp),
        label = stringResource(R.string.ob_finish),
        onClick = { onContinueClickListener() },
      )
    }
  }
}

/**
 * Wraps a Material3 Button with the apple container color and white content. The ExtraSmall
 * default shape matches the dialog's Surface.
 */
@Composable
fun GreenButton(
  modifier: Modifier = Modifier,
  label: String,
  shape: CornerBasedShape = ShapeDefaults.ExtraSmall,
  onClick: () -> Unit,
) {
  val colors: ButtonColors = ButtonDefaults.buttonColors(
    containerColor = colorResource(com.cyvafen.utilitiesandroid.R.color.apple),
    contentColor = Color.White,
  )
  Button(
    modifier = modifier,
    onClick = { onClick() },
    shape = shape,
    colors = colors,
  ) {
    // The label always uses 16-size bold type, whatever text the caller passes.
    Text(text = label, style = Typography.proximaNovaBold(16))
  }
}
