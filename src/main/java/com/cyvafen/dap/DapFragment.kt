/*
 * Shows a day-by-day plan in a ViewPager and keeps the toolbar arrows and date label in step with
 * the visible page. The presenter starts loading in onCreate, but it is attached only at the end
 * of onViewCreated. It then pushes the current day, the dates and the page count through the
 * DapView callbacks. Every page change runs toolbarKin. In the FREEMIUM experience, swiping off
 * the current day snaps the pager back and opens the premium flow, or a permission dialog for
 * non-owners. DAP_HOME analytics are logged on view creation and resume, and the view is closed on
 * pause.
 */
package com.cyvafen.dap

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.dap.utils.ZoomOutPageTransformer
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.eventvalues.TypeDap
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.reminders.notifications.NotificationScheduler
import com.cyvafen.utilities.formatDateDapCyvafenPlan
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.WeirdCasePermissionDialogFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar

class DapFragment : Fragment(), DapView, ViewPager.OnPageChangeListener {
    /**
     * A 1-based day number, while pager positions are 0-based. In FREEMIUM, onPageSelected snaps
     * the pager back to currentDay - 1.
     */
    private var currentDay: Int = 1
    /**
     * Used for both the DAP_HOME event and the DAP_HOME view. The premium call-to-action event
     * uses its own set, which leaves out CYVAFEN.
     */
    private val eventProviders: Set<AnalyticProvider> = setOf(
        AnalyticProvider.MIXPANEL,
        AnalyticProvider.FIREBASE,
        AnalyticProvider.CYVAFEN,
        AnalyticProvider.NETCORE
    )
    /**
     * This and the lateinit fields below must be set before onCreate, which already calls
     * presenter.loadPlan; onAttach runs the injector first.
     */
    internal lateinit var presenter: DapPresenter
    lateinit var eventLogger: IEventLogger

    lateinit var experiencePrefs: IVidasNewExperiencePrefs

    @kotlin.Suppress("Deprecation")
    lateinit var userPrefs: IUserPrefs
    lateinit var cyvafenPrefs: ICyvafenPrefs
    lateinit var babyPrefs: IBabyPrefs
    lateinit var reminderNavigationProvider: IDailyReminderNavigationProvider
    lateinit var familyPrefs: IFamilyPrefs
    lateinit var userPrefsV2: IUserPrefsV2
    lateinit var onPremiumProcessNavigationProvider: IPremiumProcessNavigationProvider
    /**
     * Read by toolbarKin to find the last page. It stays 0 until the presenter calls
     * setNumberPages.
     */
    private var numberPages: Int = 0
    /**
     * Indexed by the pager's current item in toolbarKin. setDates replaces the whole list.
     */
    private val dates = mutableListOf<Calendar>()
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the fields are ready for onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        // No view exists yet at this point.
        presenter.loadPlan()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dap_fragment_dap, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same derivation is repeated in onResume, so the event and the view carry matching
        // TYPE_DAP values.
        val typeDap: TypeDap = if (userPrefs.isCurrentDap) TypeDap.CURRENT else TypeDap.PAST

        eventLogger.logEvent(
            AnalyticEvent.DAP_HOME,
            eventProviders,
            mapOf(
                EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value,
                EventParam.SOURCE to userPrefsV2.source,
                EventParam.TYPE_DAP to typeDap.value,
                EventParam.PLAN_TYPE to AnalyticsPlanType.resolve(familyPrefs.membershipPlan, userPrefsV2.isPremium()).key
            )
        )

        // A new adapter is built for each view, and it hosts pages in childFragmentManager. Until
        // this line runs, pageAdapter is unset, so setNumberPages would throw.
        pageAdapter = DapPageAdapter(childFragmentManager)
        dapViewPager.adapter = pageAdapter
        dapViewPager.setPageTransformer(true, ZoomOutPageTransformer())
        initBabyDetail()
        enableDapNavigationArrowsByExperience()
        // The listener is added only after the adapter and arrow handlers exist, because every
        // callback touches them.
        dapViewPager.addOnPageChangeListener(this)

        // Attaching comes last, so presenter callbacks such as setNumberPages find pageAdapter and
        // the views ready.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        val typeDap: TypeDap = if (userPrefs.isCurrentDap) TypeDap.CURRENT else TypeDap.PAST
        eventLogger.logView(
            AnalyticEvent.DAP_HOME,
            eventProviders,
            mapOf(
                EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value,
                EventParam.SOURCE to userPrefsV2.source,
                EventParam.TYPE_DAP to typeDap.value,
                EventParam.PLAN_TYPE to AnalyticsPlanType.resolve(familyPrefs.membershipPlan, userPrefsV2.isPremium()).key
            )
        )
    }

    override fun onPause() {
        // Ends the view that onResume starts with logView.
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable for a later view. The presenter is
        // detached before the view goes away.
        disposable.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Runs on every scroll frame as well as on selection, so the arrows change while dragging.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        toolbarKin(position)
    }

    override fun onPageSelected(position: Int) {
        toolbarKin(position)
        // Only FREEMIUM restricts paging; every other experience swipes freely.
        when (userPrefsV2.cyvafenUserExperience) {
            CyvafenUserExperience.FREEMIUM -> {
                // Example: currentDay 3, and the user swipes to position 3, so actualPosition is 4
                // > 3 and premiumProcess(true) runs. The item is then reset to 2.
                val actualPosition = position + 1
                val lastDay = currentDay
                when {
                    actualPosition > lastDay -> {
                        premiumProcess(true)
                    }
                    actualPosition < lastDay -> {
                        premiumProcess(false)
                    }
                }
                // This reset fires onPageSelected again with position currentDay - 1. There
                // actualPosition equals lastDay, so no second premium call happens.
                dapViewPager.currentItem = currentDay - 1
            }
            else -> {}
        }
    }

    /**
     * day is 1-based. toolbarKin is called directly so the arrows update even when the item
     * doesn't change and no selection callback fires.
     */
    override fun moveToDay(day: Int) {
        dapViewPager.currentItem = day - 1
        toolbarKin(day - 1)
    }

    override fun setCurrentDay(currentDay: Int) {
        this.currentDay = currentDay
    }

    override fun setDates(dates: List<Calendar>) {
        this.dates.clear()
        this.dates.addAll(dates)
    }

    override fun setNumberPages(numberPages: Int) {
        this.numberPages = numberPages
        // Only a real change calls setTotalPages, because its notifyDataSetChanged recreates every
        // page.
        if (pageAdapter.count != numberPages) pageAdapter.setTotalPages(numberPages)
    }

    private fun initBabyDetail() {
        tvBabyName.text = getBabyNameByExperience()
    }

    override fun initReminderNewDapIfVidasUserExperience() {
        // With no stored dates, nothing is scheduled.
        val dapDates = userPrefs.dapDates ?: return
        // Expects at least one "#" in dapDates; without one, index 1 throws.
        val dapDate = dapDates.split("#")[1]
        // This date-plus-baby key is compared with lastBabyDayOfReminderDapExperience, so the
        // FREEMIUM_VIDAS_USER broadcast is skipped for a day and baby already recorded. This
        // method never writes that key.
        val currentDate = dapDate + babyPrefs.babyId
        // -1 exits before either broadcast.
        if (userPrefsV2.cyvafenExperienceValue == -1) return
        // This branch and the next need opposite experiences, so at most one broadcast is sent per
        // call.
        if (userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.FREEMIUM_VIDAS_USER && userPrefsV2.lastBabyDayOfReminderDapExperience != currentDate) {
            val intent =
                Intent(requireActivity(), NotificationScheduler::class.java)
            // An explicit intent to NotificationScheduler, carrying this action.
            intent.action = "com.cyvafen.dailyreminders.ALARMS_UPDATED"
            requireActivity().sendBroadcast(intent)
        }

        if (userPrefsV2.reminderInVidasUserExperience && userPrefsV2.cyvafenUserExperience != CyvafenUserExperience.FREEMIUM_VIDAS_USER) {
            val intent =
                Intent(requireActivity(), NotificationScheduler::class.java)
            intent.action = "com.cyvafen.dailyreminders.ALARMS_UPDATED"
            requireActivity().sendBroadcast(intent)
            // Clearing the flag keeps a later call from broadcasting again.
            userPrefsV2.reminderInVidasUserExperience = false
        }
    }

    /**
     * true for forward navigation (DAP_NEXT_DAY) and false for backward (DAP_PAST_DAY).
     */
    private fun premiumProcess(isMakeUpPremium: Boolean) {
        // A non-owner sees only the dialog with the owner's name: no event is logged and no
        // premium screen opens.
        if (!userPrefs.isSelfOwner) {
            val familyOwnerName = userPrefs.familyOwnName
            showDialogPermissionDenied(familyOwnerName)
        } else {
            val source =
                if (isMakeUpPremium) Source.DAP_NEXT_DAY
                else Source.DAP_PAST_DAY
            logTapCallToActionEvent(source)
            startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(requireContext(), source))
        }
    }

    companion object {
        @kotlin.Suppress("unused")
        private val TAG = DapFragment::class.java.simpleName
        fun newInstance(): DapFragment {
            return DapFragment()
        }
    }

    /**
     * Created in onViewCreated. setNumberPages reads it.
     */
    private lateinit var pageAdapter: DapPageAdapter

    private val disposable = CompositeDisposable()

    /**
     * Each access looks the view up again through requireView, which throws before onCreateView
     * and after onDestroyView.
     */
    private val dapViewPager: ViewPager get() = requireView().findViewById(R.id.dapViewPager)
    private val tvBabyName: TextView get() = requireView().findViewById(R.id.tvBabyName)
    private val tvDapDay: TextView get() = requireView().findViewById(R.id.tvDapDay)
    private val arrowBack: ImageButton get() = requireView().findViewById(R.id.arrowBack)
    private val arrowNext: ImageButton get() = requireView().findViewById(R.id.arrowNext)

    private fun logTapCallToActionEvent(source: Source) {
        // The providers differ from eventProviders: there is no CYVAFEN.
        eventLogger.logEvent(
            AnalyticEvent.PP_TAP_CALL_TO_ACTION,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.NETCORE
            ),
            mapOf(
                EventParam.PAYMENT_SOURCE to source.value
            )
        )
    }

    private fun toolbarKin(it: Int) {
        // Page number = position + 1. Example with numberPages 5: page 1 disables a dimmed back
        // arrow, pages 2 to 4 enable both arrows in white, and page 5 disables a dimmed next
        // arrow. When numberPages is 0 or 1, page 1 still takes the first branch. A page past
        // numberPages leaves the arrows unchanged.
        when (it + 1) {
            1 -> {
                arrowBack.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5),
                    PorterDuff.Mode.MULTIPLY
                )
                arrowNext.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cyvafenWhite))
                arrowBack.isEnabled = false
                arrowNext.isEnabled = true
            }
            in 2..numberPages - 1 -> {
                arrowNext.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cyvafenWhite))
                arrowBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cyvafenWhite))
                arrowBack.isEnabled = true
                arrowNext.isEnabled = true
            }
            numberPages -> {
                arrowBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cyvafenWhite))
                arrowNext.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5),
                    PorterDuff.Mode.MULTIPLY
                )
                arrowBack.isEnabled = true
                arrowNext.isEnabled = false
            }
        }
        if (dates.isNotEmpty()) {
            // Uses the pager's selected item rather than the scrolled position, so the label
            // changes only on selection. dates must hold at least currentItem + 1 entries.
            val date = dates[dapViewPager.currentItem]
            tvDapDay.text = date.formatDateDapCyvafenPlan()
        }
    }

    private fun showDialogPermissionDenied(familyOwnerName: String) {
        WeirdCasePermissionDialogFragment
            .newInstance(familyOwnerName)
            .show(requireFragmentManager(), null)
    }

    private fun enableDapNavigationArrowsByExperience() {
        // true when the experience is not FREEMIUM, so the branches below treat false as FREEMIUM.
        val isFreeMiumUserExperience =
            userPrefsV2.cyvafenUserExperience != CyvafenUserExperience.FREEMIUM
        // The back arrow starts enabled only in FREEMIUM and always starts dimmed. toolbarKin
        // overrides both later.
        arrowBack.isEnabled = !isFreeMiumUserExperience
        arrowBack.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5)
        )
        // In FREEMIUM both arrows open the premium flow. Otherwise they step the pager by one,
        // which triggers onPageSelected and toolbarKin.
        arrowBack.setOnClickListener {
            if (!isFreeMiumUserExperience) premiumProcess(false)
            else dapViewPager.currentItem = dapViewPager.currentItem - 1
        }
        arrowNext.setOnClickListener {
            if (!isFreeMiumUserExperience) premiumProcess(true)
            else dapViewPager.currentItem = dapViewPager.currentItem + 1
        }
    }

    private fun getBabyNameByExperience(): String {
        // The baby name is placed into the plan string resource, and the formatter then applies
        // the baby's gender.
        val formatter = TextFormatter.from(requireContext(), getString(R.string.dap_babys_plan, babyPrefs.babyName))
        formatter.setGender(userPrefs.currentBabyGender)
        return formatter.format()
    }
}
