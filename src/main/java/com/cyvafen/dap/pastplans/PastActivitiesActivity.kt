/*
 * Hosts PlansHistoryFragment as the whole content view and passes it the PLANS_HISTORY_TYPE extra
 * that the starting intent must carry.
 */
package com.cyvafen.dap.pastplans

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PastActivitiesActivity : AppCompatActivity() {

    private lateinit var type: PlansHistoryType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or is not a PlansHistoryType.
        type = intent.getSerializableExtra("PLANS_HISTORY_TYPE") as PlansHistoryType
        supportFragmentManager.beginTransaction().replace(android.R.id.content, PlansHistoryFragment.newInstance(type)).commit()
    }
}
