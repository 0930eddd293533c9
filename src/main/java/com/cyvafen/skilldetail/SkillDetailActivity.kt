/*
 * Hosts SkillDetailFragment, building its arguments from Intent extras that getStartActivityIntent
 * writes under the same keys. onCreate adds the fragment only on a fresh start, and
 * attachBaseContext wraps the base context first.
 */
package com.cyvafen.skilldetail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.language.ContextWrapper

import dagger.android.AndroidInjection

import javax.inject.Inject

class SkillDetailActivity : AppCompatActivity() {

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, which must happen before babyPrefs is read below.
        AndroidInjection.inject(this)
        // On recreation the FragmentManager restores the fragment itself, so the existing fragment
        // and its state are kept rather than replaced by a new instance.
        if (savedInstanceState == null) {
            // Missing int extras become -1 and a missing name falls back to the prefs. AREA and
            // DEEP_LINK_TARGET are cast to non-null types, so they must be present.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    SkillDetailFragment.newInstance(
                        skillId = intent.getIntExtra("SKILL_ID", -1),
                        area = intent.getSerializableExtra("AREA") as CyvafenArea,
                        babyId = intent.getIntExtra("BABY_ID", -1),
                        babyName = intent.getStringExtra("BABY_NAME") ?: babyPrefs.getBabyName(),
                        babyAgeRange = intent.getIntExtra("BABY_AGE_MONTHS", -1),
                        source = intent.getSerializableExtra("DEEP_LINK_TARGET") as Source
                    )
                )
                .commitAllowingStateLoss()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase falls back to baseContext before wrapping.
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    companion object {
        fun getStartActivityIntent(
            context: Context,
            skillId: Int,
            area: CyvafenArea,
            babyId: Int,
            babyName: String,
            babyAgeMonths: Int,
            source: Source): Intent {
            // The source is stored under DEEP_LINK_TARGET, the key onCreate reads it from.
            return Intent(context, SkillDetailActivity::class.java).apply {
                putExtra("SKILL_ID", skillId)
                putExtra("AREA", area)
                putExtra("BABY_ID", babyId)
                putExtra("BABY_NAME", babyName)
                putExtra("BABY_AGE_MONTHS", babyAgeMonths)
                putExtra("DEEP_LINK_TARGET", source)
            }
        }
    }
}
