/*
 * A composable that reports whether the soft keyboard looks open, as observable Compose state.
 */
package com.cyvafen.utilitiesandroid

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<KeyboardState> {
	val keyboardState = remember { mutableStateOf(KeyboardState.Closed) }
	val view = LocalView.current
	val viewTreeObserver = view.viewTreeObserver
	DisposableEffect(viewTreeObserver) {
		val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
			val mRect = Rect()
			view.getWindowVisibleDisplayFrame(mRect)
			val heightDiff: Int = view.rootView.height - mRect.bottom
			val keyboardHeightThreshold = view.rootView.height * 0.15

			keyboardState.value = if (heightDiff > keyboardHeightThreshold) {
				KeyboardState.Opened
			} else {
				KeyboardState.Closed
			}
		}
		viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

		onDispose {
			viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
		}
	}

	return keyboardState
}
