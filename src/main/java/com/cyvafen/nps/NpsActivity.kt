/*
 * Full-screen screen that injects its dependencies in onCreate, then shows a fresh
 * NpsBabyGaugeFragment in nps_container. Android calls attachBaseContext before onCreate, so every
 * resource lookup sees the context returned by ContextWrapper.wrap.
 */
package com.cyvafen.nps

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.utilitiesandroid.language.ContextWrapper

import dagger.android.AndroidInjection

import javax.inject.Inject

class NpsActivity : AppCompatActivity() {

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cyvafenPrefs is unset until this runs; reading it earlier throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.nps_activity)
        // Using replace rather than add keeps a single fragment after recreation, because any
        // restored fragment in the container is swapped out. commitAllowingStateLoss does not
        // throw if the state was already saved.
        supportFragmentManager.beginTransaction().replace(
            R.id.nps_container,
            NpsBabyGaugeFragment.newInstance()
        ).commitAllowingStateLoss()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            ContextWrapper.wrap(newBase ?: baseContext)
        )
    }

    companion object
}
