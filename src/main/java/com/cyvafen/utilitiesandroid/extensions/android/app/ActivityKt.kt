/*
 * Extension helpers for activities: setting the status bar color, placing fragments over the
 * activity's root content view, measuring usable screen width, hiding the keyboard and opening the
 * store listing, plus a Compose logout confirmation dialog. The functions share no state and can
 * be called in any order, and each acts on the activity it is called on.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvafen.utilitiesandroid.R

/**
 * The flags are changed before the color is assigned because the window only paints its own status
 * bar background while system bar backgrounds are drawn and translucent status is off.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.run {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The argument is a color resource id, which is resolved to an actual color against this
        // activity.
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
    }
}

/**
 * Adding rather than replacing keeps earlier fragments underneath. The back stack entry takes the
 * fragment's current tag, while the fragment itself is added under its class's simple name, so the
 * two names can differ.
 */
fun FragmentActivity.addFullScreenFragment(fragment: Fragment): Unit = with(supportFragmentManager.beginTransaction()) {
    // Animations apply only to operations queued after this call, so it must precede add.
    setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
    addToBackStack(fragment.tag)
    add(android.R.id.content, fragment, fragment.javaClass.simpleName)
    commit()
}

/**
 * Same transaction as addFullScreenFragment, minus the custom animations.
 */
fun FragmentActivity.addFullScreenFragmentWithoutAnimation(fragment: Fragment): Unit = with(supportFragmentManager.beginTransaction()) {
    addToBackStack(fragment.tag)
    add(android.R.id.content, fragment, fragment.javaClass.simpleName)
    commit()
}

/**
 * Replace removes whatever fragments are in the content container; the back stack entry named by
 * tag lets popping restore them. The fragment itself gets no tag.
 */
@SuppressLint("CommitTransaction")
fun FragmentActivity.loadFullScreenFragment(fragment: Fragment, tag: String) {
    with(supportFragmentManager.beginTransaction()) {
        setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
        addToBackStack(tag)
        replace(android.R.id.content, fragment)
        commit()
    }
}

/**
 * Gets the width of the screen in pixels, accounting for system bars
 * @return The width of the screen in pixels
 * @see WindowMetrics
 * @see WindowInsets
 */
fun Activity.getScreenWidth(): Int {
    // On API 30 and later the width excludes the left and right system bar insets, counted even
    // while the bars are hidden; for example, bounds 1080 with a right inset of 63 gives 1017.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        // Support old Android versions
        val displayMetrics = android.util.DisplayMetrics()
        // The older path returns the display's width in pixels and subtracts no insets.
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

/**
 * Hides the soft keyboard from whatever view has the focus.
 */
fun Activity.closeKeyboard() {
    // With nothing focused, the decor view still supplies a window token.
    val view = currentFocus ?: window.decorView
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag value 0 places no conditions on hiding.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Opens the app's page in the store so the user can rate it; without a store app, the web page.
 */
fun Activity.launchInAppReview() {
    // If no app handles the store URI, the web listing is tried; a failure there throws to the
    // caller.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

/**
 * Asks before logging out: confirming calls [onConfirmed], cancelling or tapping outside calls
 * [onDismissed].
 */
@Composable
fun LogoutDialog(onDismissed: () -> Unit, onConfirmed: () -> Unit) {
    // Neither callback hides the dialog here; it stays shown while the caller keeps composing it.
    AlertDialog(
        onDismissRequest = onDismissed,
        title = { Text(text = stringResource(R.string.logout)) },
        confirmButton = {
            TextButton(onClick = onConfirmed) { Text(text = stringResource(R.string.accept)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissed) { Text(text = stringResource(R.string.cancel)) }
        },
    )
}
