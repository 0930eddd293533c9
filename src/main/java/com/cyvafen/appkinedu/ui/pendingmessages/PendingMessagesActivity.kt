/*
 * Shows a two-page satisfaction survey in a full-screen pager, with a row of dots that marks the
 * current page. The questions are built here from string resources and given to SurveyAdapter. The
 * page fragments call back through the SurveyListener methods, which either move the pager forward
 * or finish the activity. The presenter is attached after the pager is set up and detached in
 * onDestroy. Pressing back sends an empty answer through the presenter before finishing. Only the
 * satisfaction_survey message type is accepted; any other type throws.
 */
package com.cyvafen.appkinedu.ui.pendingmessages

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.ActivitySurveyBinding
import com.cyvafen.appkinedu.ui.pendingmessages.survey.SurveyAdapter
import com.cyvafen.model.common.MessageCodeResponse
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.inapp.Question
import com.cyvafen.model.inapp.SatisfactionBody
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PendingMessagesActivity : Hilt_PendingMessagesActivity(), PendingMessagesView, PendingMessagesView.SurveyListener {

    private lateinit var binding: ActivitySurveyBinding
    private var messageType: String = ""
    private lateinit var messageMap: Map<String, String>
    /**
     * Holds the last option list passed to chainSatisfaction. It starts empty, and each call
     * replaces it rather than adding to it.
     */
    override var codeSatisfaction = emptyList<Int>()

    @Inject
    lateinit var presenter: PendingMessagesPresenter

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("$TAG onCreate(savedInstanceState: $savedInstanceState)")
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // A missing extra becomes an empty string, which fails the check below and throws.
        messageType = intent.getStringExtra("KeyType").orEmpty()


        if (messageType != "satisfaction_survey") {
            throw IllegalArgumentException("the message type is not supported: $messageType")
        }

        setContentView(binding.root)
        // Only KeyCode is set, so the KeyCreative lookup in surveyResponse always yields an empty
        // string.
        messageMap = mapOf("KeyCode" to "satisfaction_survey")
        loadSatisfactionSurvey()

        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (messageType == "satisfaction_survey") {
            presenter.answerSatisfaction(SatisfactionBody("", emptyList()))
            // finish() runs right after the request is started and does not wait for its result.
            finish()
        } else {
            throw IllegalArgumentException("the message type is not supported: $messageType")
        }
    }

    private fun loadSatisfactionSurvey() {
        val questionList = ArrayList<Question>()
        val optionQuestion_01 = ArrayList<String>()
        optionQuestion_01.add(getString(R.string.awesome_love_it_as_it_is))
        optionQuestion_01.add(getString(R.string.i_haven_t_figured_out_how_to_use_it))
        optionQuestion_01.add(getString(R.string.i_wish_the_activities_were_tailored_to_my_baby_s_needs))
        optionQuestion_01.add(getString(R.string.i_would_like_to_see_less_repeated_activities))

        val labelQuestion01 = getString(R.string.what_do_you_think_of_cyvafen_so_far)

        // List order sets page order: the four-option choice question is page 0, and the open
        // question, which has an empty option list, is page 1.
        questionList.add(Question(1, labelQuestion01, "choice", optionQuestion_01))


        val labelQuestion02 = getString(R.string.let_us_know_what_you_would_like_us_to_change)
        val optionQuestion_02 = ArrayList<String>()
        questionList.add(Question(2, labelQuestion02, "open", optionQuestion_02))

        loadViewPage(questionList)
    }

    private fun loadViewPage(questionsList: List<Question>) {
        binding.viewPagerSurvey.adapter = SurveyAdapter(supportFragmentManager, messageMap["KeyCode"].toString(), questionsList)
        // Pages are moved forward in code by surveyResponse and chainSatisfaction, which set
        // currentItem.
        binding.viewPagerSurvey.pagingEnabled = false
        binding.viewPagerSurvey.addOnPageChangeListener(pagerListener())
        // Draws the dots once for the starting page; the listener redraws them on every later page
        // change.
        addBullet(binding.viewPagerSurvey.currentItem)
    }

    private fun pagerListener() = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            addBullet(position)
        }
    }

    /**
     * Rebuilds every dot on each call. It clears the container, adds one bullet TextView per
     * adapter page in the inactive colour, then colours the dot at position. For example, with 2
     * pages and position 1, two dots are added and the second one is highlighted. The adapter must
     * already be set, and position must be below the page count, or the call throws.
     */
    fun addBullet(position: Int) {
        val pager = binding.viewPagerSurvey.adapter
        val size = pager!!.count
        val bullet = arrayOfNulls<TextView>(size)
        val mDotActiveColor = ContextCompat.getColor(this, com.cyvafen.utilitiesandroid.R.color.deprecatedBgColor)
        val mDotInactiveColor = ContextCompat.getColor(this, R.color.light_icon_inactive)

        binding.bulletContainer.removeAllViews()
        for (i in 0 until size) {
            bullet[i] = TextView(this)
            bullet[i]!!.text = Html.fromHtml("&#8226;")
            bullet[i]!!.textSize = 35.0F
            // The negative top padding pulls the enlarged bullet glyph upward.
            bullet[i]!!.setPadding(0, -25, 0, 0)
            bullet[i]!!.setTextColor(mDotInactiveColor)
            binding.bulletContainer.addView(bullet[i])
        }
        bullet[position]?.setTextColor(mDotActiveColor)
    }

    /**
     * On the last page the answer event is logged to three providers and the activity closes. For
     * example, with a count of 2 and currentItem 1, 2 == 1 + 1 holds. On any earlier page the
     * pager moves to the next page instead.
     */
    override fun surveyResponse(response: MessageCodeResponse) {
        val currentPage = binding.viewPagerSurvey
        val pager = currentPage.adapter
        if (pager!!.count == currentPage.currentItem + 1) {
            eventLogger.logEvent(
                AnalyticEvent.SURVEY_ANSWER,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
                mapOf(
                    EventParam.CODE to messageMap["KeyCode"].orEmpty(),
                    EventParam.CREATIVE to messageMap["KeyCreative"].orEmpty()
                )
            )

            closeActivity()
        } else {
            val pager = currentPage.currentItem
            currentPage.currentItem = pager + 1
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Applies ContextWrapper.wrap to the base context, and uses baseContext if the system
        // passes null.
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    /**
     * Stores the chosen options, then advances the pager the same way surveyResponse does, but on
     * the last page it closes without logging an event.
     */
    override fun chainSatisfaction(option: List<Int>) {
        codeSatisfaction = option
        val currentPage = binding.viewPagerSurvey
        val pager = currentPage.adapter
        if (pager!!.count == currentPage.currentItem + 1) {
            closeActivity()
        } else {
            val pager = currentPage.currentItem
            currentPage.currentItem = pager + 1
        }
    }

    override fun closeSurvey() {
        finish()
    }

    override fun closeActivity() {
        finish()
    }

    companion object {
        private val TAG = PendingMessagesActivity::class.java.simpleName
    }
}
