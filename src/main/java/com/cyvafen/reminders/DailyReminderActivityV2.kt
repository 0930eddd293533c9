/*
 * Hosts the daily reminder screen: it reads the baby id, name, gender and source from the
 * launching intent and adds a DailyReminderFragmentV2 built from them to the activity's content
 * view, with the base context passed through ContextWrapper.wrap.
 */
package com.cyvafen.reminders

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.language.ContextWrapper

class DailyReminderActivityV2 : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val babyId = intent.getIntExtra("BABY_ID",-1)
        val name = intent.getStringExtra("BABY_NAME")
        val gender = intent.getStringExtra("BABY_GENDER")
        val source = intent.getSerializableExtra("SOURCE") as Source

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding it again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            android.R.id.content,
            DailyReminderFragmentV2.newInstance(babyId,name.toString(),gender.toString(),source)
        ).commitAllowingStateLoss()
    }

    companion object {
    }
}
