package com.cyvafen.utilitiesandroid.extensions.android.app

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale

/**
 * Check the availability of google play service
 * @return true if available otherwise false
 */
fun Context.isGooglePlayServicesAvailable(): Boolean {
  val googleApiAvailability = GoogleApiAvailability.getInstance()
  val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
  // Any other status, such as an update being required or the services being disabled, counts as
  // unavailable.
  return status == ConnectionResult.SUCCESS
}

/**
 * Falls back to English when the locale is neither English nor Spanish or Portuguese
 */
fun Context.getAppLocale(): Locale {
  val locale: Locale =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
      else resources.configuration.locale
  // Locale.ENGLISH has no country, so "en-US" fails this test and also returns Locale.ENGLISH,
  // dropping the region.
  return if (locale != Locale.ENGLISH && locale.language != "es" && locale.language != "pt") Locale.ENGLISH
  else locale
}

fun Context.toast(
    @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT
)
: Unit = Toast.makeText(this, resId, duration).show()
