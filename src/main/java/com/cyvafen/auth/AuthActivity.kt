/*
 * Hosts the sign-in screens: on first creation it shows HomeAuthFragment as the whole content
 * view, and a LifecycleLogger observes its lifecycle under the class-name tag. The base context is
 * wrapped by ContextWrapper.wrap before the activity uses it, and activity results are passed on
 * to callbackManager.
 */
package com.cyvafen.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.cyvafen.auth.home.HomeAuthFragment
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
	companion object {
		private val TAG = AuthActivity::class.java.simpleName
	}

	/**
	 * Lateinit, so it must be assigned before any activity result arrives, or onActivityResult
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var callbackManager: CallbackManager

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		lifecycle.addObserver(LifecycleLogger(TAG))

		// On recreation the restored home (and the form open in it) is kept.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.replace(android.R.id.content, HomeAuthFragment())
				.commit()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		callbackManager.onActivityResult(requestCode, resultCode, data)
	}

	override fun attachBaseContext(newBase: Context?) {
		// newBase is nullable in this override, so baseContext is used as the fallback.
		val contextWrapper = newBase ?: baseContext
		super.attachBaseContext(ContextWrapper.wrap(contextWrapper))
	}

}
