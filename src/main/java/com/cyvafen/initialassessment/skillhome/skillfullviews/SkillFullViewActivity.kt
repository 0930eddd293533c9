/*
 * Hosts one full-screen fragment chosen by a string extra and holds the IABabyModel that both
 * fragments read from their host. onCreate deserializes the model before committing the fragment,
 * so the model is set by the time the fragment's view is created.
 * getStartActivityIntentResultCalculate builds the launch Intent for the results explainer.
 * attachBaseContext wraps the base context through ContextWrapper.wrap before the activity uses
 * it.
 */
package com.cyvafen.initialassessment.skillhome.skillfullviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyvafen.model.common.Gender
import com.cyvafen.utilities.model.IABaby
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.language.ContextWrapper

class SkillFullViewActivity : AppCompatActivity() {
    /**
     * Readable from outside but set only here; onCreate assigns it from the BABY_MODEL extra.
     */
    lateinit var babyModel: IABabyModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val openFullParam: String? = intent.getStringExtra(PARAM_OPEN_FULL)
        // If the extra matches neither constant, this existing fragment is kept. Otherwise a new
        // instance replaces it, and this also happens again on every recreation.
        var fragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
        // The cast throws if the extra is missing or holds another type.
        babyModel = intent.getSerializableExtra(BABY_MODEL_PARAM) as IABabyModel
        if (openFullParam == OPEN_FULL_PARAM_RESULT_CALCULATED) {
            fragment = ResultCalculatedFragment.newInstance()
        } else if (openFullParam == OPEN_FULL_PARAM_HEALTH_INTERESTS) {
            fragment = HealthInterestFragment.newInstance()
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment!!).commit()
    }
    companion object {
        private const val OPEN_FULL_PARAM_RESULT_CALCULATED = "result_calculated"
        private const val OPEN_FULL_PARAM_HEALTH_INTERESTS = "health_interest"
        private const val BABY_MODEL_PARAM = "BABY_MODEL"
        const val PARAM_OPEN_FULL = "OpenFullParam"

        @JvmStatic
        fun getStartActivityIntentResultCalculate(
            context: Context,
            babyId: Int,
            babyName: String,
            ageInMonths: Int,
            gender: Gender
        ): Intent {
            val iaBaby =
                IABaby(babyId, iaId = null, babyName,ageInMonths , gender)
            with(Intent(context, SkillFullViewActivity::class.java)) {
                putExtra(BABY_MODEL_PARAM, IABabyModel(iaBaby))
                putExtra(PARAM_OPEN_FULL, OPEN_FULL_PARAM_RESULT_CALCULATED)
                return this
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Falls back to baseContext when newBase is null.
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

}
