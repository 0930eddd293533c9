/*
 * Shows one family member's stats screen: a profile header, a horizontal list of that member's
 * babies, and three collapsible lists (activities, articles, milestones) for whichever baby is
 * selected. The member comes from the fragment arguments in onCreate. Views are wired and the load
 * is requested in onViewCreated, but the presenter is attached only between onStart and onStop and
 * answers through the MemberStatsView callbacks. Baby clicks reach the presenter through
 * handleBabyStatsActions, and each selection recomputes the description text, the progress bars
 * and which list is expanded. The permission dialog can update the role label in place or start
 * the member removal flow through the presenter.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentMemberStatsBinding
import com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions.PermissionsDialogFragment
import com.cyvafen.common.resources.MemberResources
import com.cyvafen.data.IUserPrefs
import com.cyvafen.menu.editprofile.EditProfileFragment
import com.cyvafen.menu.home.MemberModel
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.membership.Activity
import com.cyvafen.model.membership.Article
import com.cyvafen.model.membership.BabyStat
import com.cyvafen.model.membership.MemberStat
import com.cyvafen.model.membership.MilestoneStat
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.CyvafenActionDialogFragment
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Hilt injects the presenter, event logger and user prefs before onCreate, and the MemberStatsView
 * methods below are the callbacks the presenter uses to drive this screen.
 */
@AndroidEntryPoint
class MemberStatsFragment: MemberStatsView, Hilt_MemberStatsFragment() {


    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentMemberStatsBinding? = null
    /**
     * checkNotNull throws IllegalStateException if a callback touches the views outside that
     * window.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject lateinit var presenter: MemberStatsPresenter
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var userPrefs: IUserPrefs

    /**
     * Set in onCreate from the arguments and replaced with a copy when the permission dialog
     * changes the role.
     */
    private lateinit var member: MemberModel
    /**
     * All four adapters start empty and are filled later through setStatsData.
     */
    private var babiesAdapter = MemberStatsAdapter(arrayListOf())
    private var articlesAdapter = MemberStatsAdapter(arrayListOf())
    private var activitiesAdapter = MemberStatsAdapter(arrayListOf())
    private var milestoneAdapter = MemberStatsAdapter(arrayListOf())
    /**
     * Once a remote photo load has started, onResume stops resetting the image to the relationship
     * avatar; the flag is never cleared.
     */
    private var remotePhotoRequested = false

    companion object {

        /**
         * The key must match the one onCreate reads back.
         */
        fun newInstance(member: MemberModel) = MemberStatsFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("family.member.model", member)
            arguments = bundle
        }

        private val TAG = MemberStatsFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // requireArguments throws when no bundle was set, and the cast fails if the entry is
        // absent or of another type, so the fragment must be built through newInstance.
        member = requireArguments().getSerializable("family.member.model") as MemberModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMemberStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        // Logged to both providers each time the view is created.
        eventLogger.logEvent(AnalyticEvent.MENU_MEMBER_STATS, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))

        binding.toolbar.arrowBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.toolbar.title.text = getString(R.string.stats_toolbar_title)

        binding.toolbar.actionOption.setOnClickListener {
        }

        binding.editButton.apply {
            // Only the member's own profile can be edited.
            showIf(member.user.self)
            setOnClickListener {
                openEditProfile()
            }
        }

        binding.userName.text = member.user.fullName

        // For the member's own profile the name comes from user prefs, so changes saved in the
        // edit screen show up; onResume repeats this after returning from it.
        if(member.user.self) {
            binding.userName.text = userPrefs.userName + " " + userPrefs.userLastname
        }

        binding.userRelationship.text = getString(member.relationship.string)
        binding.tvUserRole.text = getString(member.roleLevelResources.string)

        binding.editPermissions.apply {
            // Visible only when member.isFamilyOwner is true and the member is not the current
            // user.
            val showEditPermissions = member.isFamilyOwner && !member.user.self
            showIf(showEditPermissions)
            setOnClickListener {
                openMemberPermissionDialog()
            }
        }

        // Babies scroll horizontally; the three stats lists below scroll vertically.
        binding.rvBabiesStats.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvBabiesStats.adapter = babiesAdapter

        binding.rvActComplete.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        binding.rvActComplete.adapter = activitiesAdapter

        binding.rvArticles.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvArticles.adapter = articlesAdapter

        binding.rvMilestone.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvMilestone.adapter = milestoneAdapter

        // Results arrive through showMemberStats or showErrorLoadMemberStats once the presenter
        // has the view attached in onStart.
        presenter.loadMemberStat(member.familyId, member.id)
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so presenter callbacks reach this fragment only while
        // it is started.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()

        if (member.user.self) {
            binding.userName.text = userPrefs.userName + " " + userPrefs.userLastname
        }

        // Shows the relationship avatar until showMemberStats starts a remote photo load.
        if (!remotePhotoRequested) {
            binding.profilePhoto.setImageResource(member.relationship.avatar)
        }
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that the fragment does not hold destroyed views.
        _binding = null
    }

    /**
     * Replaces the activity's content view and adds the transaction to the back stack, so Back
     * returns here and onResume refreshes the name.
     */
    private fun openEditProfile() {
        requireFragmentManager()
            .beginTransaction()
            .replace(android.R.id.content, EditProfileFragment.newInstance())
            .addToBackStack(null).commit()
    }

    private fun openMemberPermissionDialog() {
        val dialog = PermissionsDialogFragment.newInstance(member)
        dialog.show(requireFragmentManager(), null)
        // Removal needs a second confirmation, so this opens the warning dialog instead of calling
        // the presenter directly.
        dialog.removedMemberAction.subscribe {
            openDialogWarningForRemoveMember()
        }
        // The role change is applied locally by copying the member and relabelling, without
        // reloading the stats.
        dialog.changePermissionAction.subscribe { memberRole ->
            member = member.copy(roleLevelResources = memberRole)
            binding.tvUserRole.text = getString(memberRole.string)
        }
    }

    /**
     * Only the positive button calls removeMember; the presenter then reports through
     * removeMemberSuccess, which closes the activity, or through removeMemberError.
     */
    private fun openDialogWarningForRemoveMember() {
        val dialog = CyvafenActionDialogFragment.newInstance(
            getString(R.string.member_delete_dialog_title),
            getString(R.string.member_delete_dialog_description, member.user.fullName),
            getString(R.string.member_delete_dialog_positive_action),
            getString(R.string.action_nevermind),
            false
        )
        dialog.show(requireFragmentManager(), null)
        dialog.positiveClicks.subscribe {
            presenter.removeMember(member.familyId, member.id)
        }
    }

    override fun showMemberStats(memberStat: MemberStat) {
        // Starts from the avatar for the relationship id in the stats, which a Glide load below
        // may replace.
        binding.profilePhoto.setImageDrawable(ContextCompat.getDrawable(requireContext(), MemberResources.fromId(memberStat.relationship).avatar))

        // When size1 equals "missing" the relationship avatar stays; any other value loads the
        // size2 image, cropped to fill the view.
        if(memberStat.user.avatar.size1 != "missing"){
            remotePhotoRequested = true

            Glide
                .with(requireContext())
                .load(memberStat.user.avatar.size2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.profilePhoto)
        }

        // Every baby starts unselected; the selection is applied afterwards by
        // showBabyStatsDescription.
        val babiesList = mutableListOf<MemberStatsItems.BabyStats>()
        memberStat.babies.forEach { baby ->
            babiesList.add(MemberStatsItems.BabyStats(baby, false))
        }

        // The arrows appear only with three or more babies: with two babies both stay hidden.
        binding.actionNextBaby.showIf(memberStat.babies.size >= 3)
        binding.actionPrevBaby.showIf(memberStat.babies.size >= 3)

        babiesAdapter.setStatsData(babiesList)

        // The first baby is selected by default; with no babies the description area is left as it
        // is.
        if (memberStat.babies.isNotEmpty()) {
            showBabyStatsDescription(memberStat.babies.first())
        }
    }

    /**
     * Collapsed sections use the Shade5 background, an unrotated arrow and a gone list; the expand
     * methods use Shade1, a 180 degree arrow and a visible list.
     */
    private fun collapseActivities() {
        binding.containerActivityProgress.setBackgroundColor(requireContext(), com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5)
        binding.activitiesArrow.rotation = 0.0f
        binding.rvActComplete.visibility = View.GONE
    }

    private fun collapseArticles() {
        binding.containerArticleProgress.setBackgroundColor(requireContext(), com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5)
        binding.articleArrow.rotation = 0.0f
        binding.rvArticles.visibility = View.GONE
    }

    private fun collapseMilestones() {
        binding.containerMilestoneProgress.setBackgroundColor(requireContext(), com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5)
        binding.milestoneArrow.rotation = 0.0f
        binding.rvMilestone.visibility = View.GONE
    }

    private fun expandActivities() {
        binding.containerActivityProgress.setBackgroundColor(requireContext(), com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade1)
        binding.activitiesArrow.rotation = 180f
        binding.rvActComplete.visibility = View.VISIBLE
    }

    private fun expandArticles() {
        binding.containerArticleProgress.setBackgroundColor(requireContext(), com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade1)
        binding.articleArrow.rotation = 180f
        binding.rvArticles.visibility = View.VISIBLE
    }

    private fun expandMilestones() {
        binding.containerMilestoneProgress.setBackgroundColor(requireContext(), com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade1)
        binding.milestoneArrow.rotation = 180f
        binding.rvMilestone.visibility = View.VISIBLE
    }

    /**
     * Reached from showMemberStats for the first baby and from the presenter after a baby click.
     */
    override fun showBabyStatsDescription(babyStat: BabyStat) {
        babiesAdapter.setItemBabySelected(babyStat)
        displayStatsDescription(babyStat)
    }

    private fun displayStatsDescription(stat: BabyStat) {
        val audits = stat.audits
        // Each section counts as having content only when its completed count is nonzero; the
        // totals are not checked.
        val hasActivities = audits.completedActivities != 0
        val hasArticles = audits.completedArticles != 0
        val hasMilestones = audits.completedMilestones != 0
        // The own profile gets the personal pronoun and a lowercased "you", while other members
        // get the second-person pronoun and their first name with its first letter in upper case.
        val pronounResource = if(member.user.self) com.cyvafen.utilitiesandroid.R.string.have_personal else com.cyvafen.utilitiesandroid.R.string.have_second_person
        val personName = if (member.user.self) getString(com.cyvafen.utilitiesandroid.R.string.you).lowercase() else member.user.name.replaceFirstChar { it.uppercase() }

        binding.tvAchievedBaby.text = TextFormatter
            .from(requireContext(), getString(R.string.achieved_baby_stats))
            .setBabyName(stat.name)
            .setPersonName(personName)
            .addCustomTag("pronoun", getString(pronounResource))
            .format()

        binding.tvActivityDaysPlan.text = getString(R.string.stats_days_plan_baby,getActivityDate())

        // Activities and articles show completed over total, for example 3/10, but milestones show
        // only the completed count.
        binding.activitiesProgress.text = "${audits.completedActivities}/${audits.totalActivities}"
        binding.articleProgress.text = "${audits.completedArticles}/${audits.totalArticles}"
        binding.milestoneProgress.text = audits.completedMilestones.toString()

        binding.viewProgActComp.also {
            // Bar widths are in pixels, derived from the width of the progress container.
            it.layoutParams.width = getProgressBarStatus(audits.completedActivities, audits.totalActivities)
            it.requestLayout()
        }
        binding.viewProgArticle.also {
            it.layoutParams.width = getProgressBarStatus(audits.completedArticles, audits.totalArticles)
            it.requestLayout()
        }
        binding.viewProgMilestone.also {
            it.layoutParams.width = getProgressBarStatus(audits.completedMilestones, audits.totalMilestones)
            it.requestLayout()
        }

        when {
            // Only the first section with content is expanded, in the order activities, articles,
            // milestones: with 0 activities, 2 articles and 5 milestones, the articles list opens.
            hasActivities -> {
                // A nonzero completed count is expected to come with a non-null list; a null list
                // throws here.
                showActivityStats(audits.activities!!)
            }
            hasArticles -> {
                showArticleStats(audits.articles!!)
            }
            hasMilestones -> {
                showMilestoneStats(audits.milestones!!)
            }
            else -> {
                collapseAllStats()
            }
        }

        // The old listener is cleared first, so a baby with nothing in this section does not keep
        // the previous baby's handler and its lists.
        binding.activitiesArrow.setOnClickListener(null)
        if (hasActivities) {
            binding.activitiesArrow.setOnClickListener {
                showActivityStats(audits.activities!!)
            }
        }

        binding.articleArrow.setOnClickListener(null)
        if (hasArticles) {
            binding.articleArrow.setOnClickListener {
                showArticleStats(audits.articles!!)
            }
        }

        binding.milestoneArrow.setOnClickListener(null)
        if (hasMilestones) {
            binding.milestoneArrow.setOnClickListener {
                showMilestoneStats(audits.milestones!!)
            }
        }

    }

    /**
     * Integer division drops the fraction before scaling: completed 1, total 3 and a 300px
     * container give 1*100/3 = 33, then 33*300/100 = 99px. A total of 0 gives 0, and so does a
     * container that has not been laid out yet.
     */
    private fun getProgressBarStatus(completed: Int, total: Int): Int {
        return if (total == 0) {
            0
        }else {
            ((completed * 100 / total) * binding.containerProgressStats.width / 100)
        }
    }

    private fun collapseAllStats() {
        collapseActivities()
        collapseArticles()
        collapseMilestones()
    }

    /**
     * Only one section is open at a time; tapping the arrow of the section that is already open
     * expands it again instead of closing it.
     */
    private fun showActivityStats(list: List<Activity>) {
        expandActivities()
        collapseArticles()
        collapseMilestones()

        val activities = mutableListOf<MemberStatsItems.ActivityStats>()
        list.forEach { activity ->
            activities.add(MemberStatsItems.ActivityStats(activity.name))
        }

        activitiesAdapter.setStatsData(activities)
    }

    private fun showArticleStats(list: List<Article>) {
        collapseActivities()
        expandArticles()
        collapseMilestones()

        val articles = mutableListOf<MemberStatsItems.ArticleStats>()

        list.forEach { article ->
            articles.add(MemberStatsItems.ArticleStats(article.name))
        }

        articlesAdapter.setStatsData(articles)
    }

    private fun showMilestoneStats(list: List<MilestoneStat>) {
        collapseActivities()
        collapseArticles()
        expandMilestones()

        val milestones = mutableListOf<MemberStatsItems.MilestoneStats>()

        // Only milestones answered "yes" are listed, so the list can be shorter than the count
        // shown in milestoneProgress.
        list.forEach { milestone ->
            if (milestone.answer == "yes") {
                milestones.add(MemberStatsItems.MilestoneStats(milestone.name))
            }
        }

        milestoneAdapter.setStatsData(milestones)
    }

    /**
     * The presenter subscribes to the adapter's baby clicks and answers with
     * showBabyStatsDescription.
     */
    override fun handleBabyStatsActions(): Observable<BabyStat> =
        babiesAdapter.getBabyActionClicks()

    override fun showErrorLoadMemberStats(errorType: ErrorExceptionType) {
        // Skipped when the view is already gone.
        view?.let { Snackbar.make(it, errorType.string, Snackbar.LENGTH_SHORT).show() }
    }

    override fun removeMemberSuccess() {
        // Closes the whole screen, since the removed member's stats no longer apply.
        requireActivity().finish()
    }

    override fun removeMemberError(errorType: ErrorExceptionType) {
        view?.let { Snackbar.make(it, errorType.string, Snackbar.LENGTH_SHORT).show() }
    }

    /**
     * dapDates holds two dates joined by "#", and each parsed date is split on a space into a
     * first and second part, which are printed as the month and the day. When the first parts
     * match, the month appears once, as "Mar 3-9"; otherwise both are printed, as "Mar 28-Apr 3".
     */
    private fun getActivityDate(): String {
        val dapDates = userPrefs.dapDates

        if (dapDates != null) {
            val dates = dapDates.split("#")

            val date1 = DateUtils.parseToMonthAndDay(dates[0]).split(" ")
            val date2 = DateUtils.parseToMonthAndDay(dates[1]).split(" ")

            return if(date1[0] == date2[0])
                "${date1[0]} ${date1[1]}-${date2[1]}"
            else
                "${date1[0]} ${date1[1]}-${date2[0]} ${date2[1]}"
        }

        // When no dates are stored, the days-plan text gets an empty string.
        return ""
    }

}
