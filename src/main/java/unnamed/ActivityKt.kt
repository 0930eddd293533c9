package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvafen.utilitiesandroid.R

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.run {
        // The status bar color is only drawn with this flag set and translucent status cleared.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)
    }
}

fun FragmentActivity.addFullScreenFragment(fragment: Fragment): Unit = with(supportFragmentManager.beginTransaction()) {
    setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
    addToBackStack(fragment.tag)
    add(android.R.id.content, fragment, fragment.javaClass.simpleName)
    commit()
}

fun FragmentActivity.addFullScreenFragmentWithoutAnimation(fragment: Fragment): Unit = with(supportFragmentManager.beginTransaction()) {
    // fragment.tag is usually null before the fragment is added, so the back stack entry is then
    // unnamed.
    addToBackStack(fragment.tag)
    add(android.R.id.content, fragment, fragment.javaClass.simpleName)
    commit()
}

@SuppressLint("CommitTransaction")
fun FragmentActivity.loadFullScreenFragment(fragment: Fragment, tag: String) {
    with(supportFragmentManager.beginTransaction()) {
        setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
        addToBackStack(tag)
        // Replace removes the fragments already in the content container, and popping the back
        // stack restores them.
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
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        // Example: bounds 1080 wide, left inset 0 and right inset 63 give 1017.
        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        // Support old Android versions
        val displayMetrics = android.util.DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}
