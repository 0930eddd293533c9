/*
 * Shows the detail screen for one family: it reads a FamilyModel and a member-stats flag from its
 * arguments, binds the name, photo and plan views, and sends user actions to
 * DetailFamilyPresenter. The presenter is attached in onStart and detached in onStop, and it
 * reloads the members on every onResume. Its results come back through the DetailFamilyView
 * callbacks, which fill the MyFamiliesAdapter list, show snackbars or toasts, or start
 * MyFamiliesActivity or SplashActivity. Delete and leave are keyed by a TypeDelete built from
 * whether the family is the default and whether it is the user's only family, and the same value
 * chooses where to go after success. A photo change goes through a crop contract and is kept in
 * avatarFile until Save sends it in UpdateFamilyBody.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentMenuV2DetailFamilyBinding
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.FamiliesItems
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesActivity
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.MyFamiliesAdapter
import com.cyvafen.appkinedu.util.cyvafenAlertPermissionDialog
import com.cyvafen.appkinedu.util.cyvafenCheckSelfPermission
import com.cyvafen.appkinedu.util.cyvafenPermissions
import com.cyvafen.appkinedu.util.cyvafenShowRequestPermissionRationale
import com.cyvafen.appkinedu.util.openSettingsApp
import com.cyvafen.menu.home.MemberModel
import com.cyvafen.menu.home.event.FamilyEvents
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.families.UpdateFamilyBody
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.splash.SplashActivity
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.WeirdCasePermissionDialogFragment
import com.cyvafen.utilitiesandroid.common.CyvafenActionDialogFragment
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt-injected fragment; the fields below hold state that is read by several lifecycle and
 * presenter callbacks.
 */
@AndroidEntryPoint
class DetailFamilyFragment : Hilt_DetailFamilyFragment(), DetailFamilyView {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter uses !!, so it
     * throws outside that window.
     */
    private var _binding: FragmentMenuV2DetailFamilyBinding? = null
    /**
     * Set in onCreate from the arguments, so reading it earlier throws
     * UninitializedPropertyAccessException. makeDefaultFamilySuccess changes its isDefaultFamily,
     * and later getTypeDelete and deleteOrLeaveFamilySuccess calls see the new value.
     */
    private lateinit var family: FamilyModel
    /**
     * Stays null until a crop succeeds. It is passed unchanged to UpdateFamilyBody, so saving
     * without picking a new photo sends null.
     */
    private var avatarFile: File? = null
    /**
     * Read from the arguments. When true, the first member list that arrives opens the stats of
     * its first member.
     */
    private var shouldOpenMemberStatsFlow = false
    /**
     * Guards that member-stats open so it runs once per fragment instance, even though
     * showMembersFamily runs again after every onResume reload.
     */
    private var flowStarted = false

    @set:Inject
    lateinit var presenter: DetailFamilyPresenter

    @set:Inject
    lateinit var familyEventBus: FamilyEvents

    @set:Inject
    lateinit var eventLogger: IEventLogger

    @set:Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @set:Inject
    lateinit var onPremiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    /**
     * Holds the view click subscriptions. onDestroyView calls clear() rather than dispose(), so
     * the same container can take new subscriptions if the view is created again.
     */
    @set:Inject
    lateinit var disposable: CompositeDisposable

    /**
     * Created once per fragment instance and survives a view being recreated. handleFamilyActions
     * exposes its click stream to the presenter.
     */
    private var familyAdapter = MyFamiliesAdapter(ArrayList())
    /**
     * Copy of the last member list passed to showMembersFamily.
     */
    private var myMembers = mutableListOf<MemberModel>()

    /**
     * Non-null view of _binding; it is valid only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not created through newInstance. A missing
        // KEY_FAMILY makes the cast of null to the non-null FamilyModel throw.
        requireArguments().apply {
            family = getSerializable(KEY_FAMILY) as FamilyModel
            shouldOpenMemberStatsFlow = getBoolean(KEY_OPEN_FLOW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuV2DetailFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Logs the family-profile event once per view creation. onResume separately logs a view on
        // every resume.
        eventLogger.logEvent(
            AnalyticEvent.MENU_FAMILY_PROFILE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )

        // The back arrow finishes the whole host activity, not only this fragment.
        binding.toolbar.arrowBack.click().subscribe {
            requireActivity().finish()
        }.addTo(disposable)

        binding.toolbar.title.text = getString(R.string.family_pName, family.name.capitalize())
        // A caregiver gets the name as read-only text, with no edit field and no camera icon.
        // Every other role gets the edit field and the camera.
        val isCaregiver = family.roleMember.id == RoleMemberResources.CAREGIVER.id
        binding.tvNameFamily.showIf(isCaregiver)
        binding.tvNameFamily.text = family.name

        binding.tvPremiumAccountCondition.showIf(family.isPremium)
        // The plan text is set even when the label is hidden. userPlanName can be empty, which
        // leaves the format argument blank.
        binding.tvPremiumAccountCondition.text = String.format(getString(PLAN_SUBSCRIPTION_RES), userPlanName)

        binding.editNameFamily.apply {
            showIf(!isCaregiver)
            setText(family.name)
            // The cursor stays hidden until the first tap on the field turns it on.
            isCursorVisible = false
            click().subscribe {
                binding.editNameFamily.isCursorVisible = true
            }.addTo(disposable)

            // Tints the field's background drawable with colorAccent using SRC_IN.
            setColorFilter(
                requireContext(),
                background, R.color.colorAccent,
                PorterDuff.Mode.SRC_IN
            )
        }

        binding.ivIconCamera.apply {
            showIf(!isCaregiver)
        }

        // A photo URL that contains "missing" is not loaded, so the image view keeps whatever the
        // layout gives it.
        if (!family.photo.contains("missing")) {
            // DiskCacheStrategy.RESOURCE caches the decoded, transformed image rather than the
            // original download.
            Glide.with(requireContext())
                .load(family.photo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.ivFamilyPicture)
        }

        binding.ivIconCamera.click().subscribe {
            // Above Android 10 the cropper is opened without a runtime storage request. On older
            // versions it opens directly only when cyvafenCheckSelfPermission returns false;
            // otherwise a rationale dialog or a permission request comes first.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                startCropImage()
            } else {
                if (cyvafenCheckSelfPermission(requireActivity())) {
                    if (cyvafenShowRequestPermissionRationale(requireActivity())) {
                        cyvafenAlertPermissionDialog(requireContext(), requireActivity())
                    } else {
                        requestPermissions(
                            cyvafenPermissions,
                            MY_PERMISSIONS_REQUEST_ACCESS_STORAGE
                        )
                    }
                } else {
                    startCropImage()
                }
            }
        }.addTo(disposable)

        // Save button. While a save runs, the progress bar shows and the label is empty;
        // enableBtnAction restores both on success or on error.
        binding.actionDefault.btnActionDefault.apply {
            textSize = 16f
            text = getString(com.cyvafen.menu.R.string.menu_edit_profile_save_changes)
            click().subscribe {
                // For a caregiver the tap does nothing, which matches the hidden edit field.
                if (family.roleMember.id != RoleMemberResources.CAREGIVER.id) {
                    binding.actionDefault.pgActionDefault.visibility = View.VISIBLE
                    text = ""
                    // Sends the current text of the edit field and avatarFile, which may be null,
                    // for this family id.
                    presenter.updateFamilyOwner(
                        UpdateFamilyBody(
                            family.id,
                            binding.editNameFamily.text.toString(),
                            avatarFile
                        )
                    )
                }
            }.addTo(disposable)
        }

        // An owner sees "delete" and anyone else sees "leave". The link is hidden only when the
        // owner's family is premium, so a non-owner always has the leave option.
        binding.actionDeleteFamily.apply {
            text = getString(if (family.owner) R.string.action_delete_family else R.string.action_leave_family)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            if (family.owner) {
                if (family.isPremium) {
                    showIf(false)
                }
            }
            click().subscribe {
                if (family.owner) {
                    deleteAdminFamilyDialog()
                } else {
                    leaveFamilyDialog()
                }
            }.addTo(disposable)
        }

        // Hidden when the family is already the default. makeDefaultFamilySuccess also hides it
        // after a successful change.
        binding.actionMakeDefaultFamily.apply {
            showIf(!family.isDefaultFamily)
            click().subscribe {
                makeWithDefaultFamily()
            }.addTo(disposable)
        }

        binding.rvFamilies.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvFamilies.adapter = familyAdapter

        // Posted so the scroll runs after layout and the screen opens at the top instead of at a
        // focused field.
        binding.scrollDetailFamily.post {
            binding.scrollDetailFamily?.fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * The checks run in order and the first match wins. A learn-premium user gets the premium
     * name, a play-premium user or any other premium user gets the basic name, and everyone else
     * gets "". For example, a user who is both learn and play premium gets the premium name.
     */
    private val userPlanName: String
        get() {
            return when {
                userExperienceHelper.isLearnPremiumUser -> {
                    getString(PREMIUM_PLAN)
                }
                userExperienceHelper.isPlayPremiumUser -> {
                    getString(BASIC_PLAN)
                }
                userExperienceHelper.isPremiumUser -> {
                    getString(BASIC_PLAN)
                }
                else -> {
                    ""
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so every start attaches the view once and every stop
        // detaches it once.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from MyFamiliesActivity refreshes the list
        // through showMembersFamily.
        presenter.loadMembersFamily(family.id)
        eventLogger.logView(
            AnalyticEvent.MENU_FAMILY_PROFILE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is null from here on. Clearing the disposable then
        // drops the click subscriptions of the destroyed views.
        _binding = null
        disposable.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code that the camera-icon handler passes to requestPermissions.
            MY_PERMISSIONS_REQUEST_ACCESS_STORAGE -> {
                // Counts as granted only when results exist and no entry is PERMISSION_DENIED.
                if (grantResults.isNotEmpty() && grantResults.filter { it == PackageManager.PERMISSION_DENIED }.isEmpty()) {
                    startCropImage()
                } else {
                    // When the grant fails, the rationale dialog shows if the helper allows it.
                    // Otherwise an indefinite snackbar offers to open the app settings, and it is
                    // skipped when the view is already gone.
                    if (cyvafenShowRequestPermissionRationale(requireActivity())) {
                        cyvafenAlertPermissionDialog(requireContext(), requireActivity())
                    } else
                    view?.let {
                        Snackbar
                            .make(
                                it,
                                com.cyvafen.menu.R.string.menu_permission_picture_snack_message,
                                Snackbar.LENGTH_INDEFINITE
                            )
                            .setAction(
                                com.cyvafen.menu.R.string.menu_permission_picture_snack_action
                            ) {
                                openSettingsApp(requireActivity())
                            }.show()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole adapter list: one MemberDetail for each member, then one trailing
     * AddMember for roles other than caregiver. For example, three members seen by an owner give
     * four items, with AddMember last.
     */
    override fun showMembersFamily(members: List<MemberModel>) {
        myMembers.clear()
        myMembers.addAll(members)

        val items = mutableListOf<FamiliesItems>()
        members.forEach {
            items.add(FamiliesItems.MemberDetail(it))
        }
        if (family.roleMember.id != RoleMemberResources.CAREGIVER.id) {
            items.add(
                FamiliesItems.AddMember(
                    family.id,
                    family.isPremium,
                    family.name,
                    family.owner,
                    family.roleMember
                )
            )
        }
        familyAdapter.setData(items)

        // Hides the loading bar that the retry action in showErrorLoadMembers turns back on.
        binding.pgbListMemberships.visibility = View.GONE

        // Everything below runs only for the first list delivered to this fragment instance.
        if (flowStarted) return
        flowStarted = true

        if (shouldOpenMemberStatsFlow) {
            // members.first() needs a non-empty list; an empty one throws NoSuchElementException.
            openMemberStats(members.first())
        }
    }

    override fun openMemberStats(member: MemberModel) {
    }

    override fun showDialogPermissionDenied(familyName: String) {
        WeirdCasePermissionDialogFragment
            .newInstance(familyName)
            .show(requireFragmentManager(), null)
    }

    /**
     * Opens MyFamiliesActivity at the invite step for the given family and role. The extra keys
     * are plain string literals, written out again in initDefaultFamilyFlow and
     * initCreateOwnFamilyFlow.
     */
    override fun addNewMember(familyId: Int, familyRole: Int) {
        startActivity(Intent(requireContext(), MyFamiliesActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putSerializable("entry.point", MyFamiliesActivityEntryPoint.INVITE_MEMBER)
            bundle.putInt("family.id", familyId)
            bundle.putInt("family.member.role", familyRole)
            bundle.putSerializable("open.invite.source", InviteMemberSource.ADD_MEMBER_BUTTON)
            putExtras(bundle)
        })
    }

    private fun deleteAdminFamilyDialog() {
        // The type is computed once, used for the dialog body and sent to the presenter, so
        // deleteOrLeaveFamilySuccess receives the same type that chose the text.
        val t = getTypeDelete()
        val bodyText = when (t) {
            TypeDelete.OPTION_1 -> R.string.delete_own_family_body_option1
            TypeDelete.OPTION_2 -> R.string.delete_own_family_body_option2
            TypeDelete.OPTION_3 -> R.string.delete_own_family_body_option3
        }
        val cyvafenActionDialogFragment = CyvafenActionDialogFragment.newInstance(
            getString(R.string.delete_own_family_title),
            getString(bodyText, family.name),
            getString(R.string.delete_own_family_positive_text),
            getString(R.string.action_nevermind),
            showCloseIcon = true
        )

        cyvafenActionDialogFragment.show(requireFragmentManager(), null)
        // Subscribed after show. A positive tap asks the presenter to delete this family, and the
        // outcome comes back through deleteOrLeaveFamilySuccess.
        cyvafenActionDialogFragment.positiveClicks.subscribe {
            presenter.deleteFamily(family.id, t)
        }
    }

    private fun leaveFamilyDialog() {
        // Same flow as deleteAdminFamilyDialog, but the title includes the family name and the
        // presenter also gets this user's memberId.
        val t = getTypeDelete()
        val bodyText = when (t) {
            TypeDelete.OPTION_1 -> {
                R.string.leave_family_body_text_option_2
            }
            TypeDelete.OPTION_2 -> {
                R.string.leave_family_body_text_option_2
            }
            TypeDelete.OPTION_3 -> {
                R.string.leave_family_body_text_option_3
            }
        }
        val cyvafenActionDialogFragment = CyvafenActionDialogFragment.newInstance(
            getString(R.string.leave_family_title_text, family.name),
            getString(bodyText, family.name),
            getString(R.string.leave_family_positive_text),
            getString(R.string.action_nevermind),
            showCloseIcon = true
        )

        cyvafenActionDialogFragment.show(requireFragmentManager(), null)
        cyvafenActionDialogFragment.positiveClicks.subscribe {
            presenter.leaveFamily(family.id, family.memberId, t)
        }
    }

    /**
     * Chooses where to go after a delete or a leave, based on the type picked when the dialog
     * opened.
     */
    override fun deleteOrLeaveFamilySuccess(typeDelete: TypeDelete) {
        when (typeDelete) {
            TypeDelete.OPTION_1 -> {
                // With exactly two families, the other one becomes the default directly;
                // idSecondFamily must be non-null or !! throws. With more families, the user picks
                // a new default in MyFamiliesActivity.
                if (family.totalFamilies == 2) {
                    presenter.setDefaultFamily(family.idSecondFamily!!, true)
                } else {
                    initDefaultFamilyFlow()
                }
            }
            TypeDelete.OPTION_2 -> {
                // Checks the family's default flag at callback time, not when the dialog opened. A
                // non-default family just closes the screen.
                if (family.isDefaultFamily) {
                    initDefaultFamilyFlow()
                } else {
                    requireActivity().finish()
                }
            }
            TypeDelete.OPTION_3 -> {
                // The only family is gone, so the user is sent to create their own family.
                initCreateOwnFamilyFlow()
            }
        }
    }

    /**
     * Relaunches SplashActivity on a cleared task, so no earlier screen stays on the back stack.
     */
    override fun markDefaultAndRestartApp() {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
    }

    /**
     * Both flow starters open MyFamiliesActivity at a given entry point with no invite source,
     * then finish this activity so it leaves the back stack.
     */
    private fun initDefaultFamilyFlow() {
        startActivity(Intent(requireContext(), MyFamiliesActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putSerializable("entry.point", MyFamiliesActivityEntryPoint.FLOW_DEFAULT_FAMILY)
            bundle.putSerializable("open.invite.source", InviteMemberSource.NONE)
            putExtras(bundle)
        })
        requireActivity().finish()
    }

    private fun initCreateOwnFamilyFlow() {
        startActivity(Intent(requireContext(), MyFamiliesActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putSerializable("entry.point", MyFamiliesActivityEntryPoint.CREATE_MY_OWN_FAMILY)
            bundle.putSerializable("open.invite.source", InviteMemberSource.NONE)
            putExtras(bundle)
        })
        requireActivity().finish()
    }

    /**
     * default and not unique gives OPTION_1; not default and not unique gives OPTION_2; unique
     * gives OPTION_3 whether or not it is the default. The four if-branches cover every pair of
     * the two flags.
     */
    private fun getTypeDelete(): TypeDelete {
        return if (family.isDefaultFamily && !family.isUniqueFamily) {
            TypeDelete.OPTION_1
        } else if (!family.isDefaultFamily && family.isUniqueFamily) {
            TypeDelete.OPTION_3
        } else if (family.isDefaultFamily && family.isUniqueFamily) {
            TypeDelete.OPTION_3
        } else if (!family.isDefaultFamily && !family.isUniqueFamily) {
            TypeDelete.OPTION_2
        } else {
            TypeDelete.OPTION_1
        }
    }

    /**
     * A positive tap asks the presenter to make this family the default, with false as the second
     * argument. The direct switch in deleteOrLeaveFamilySuccess passes true instead.
     */
    private fun makeWithDefaultFamily() {
        val cyvafenActionDialogFragment = CyvafenActionDialogFragment.newInstance(
            getString(R.string.make_default_family_title, family.name),
            getString(R.string.make_default_family_body, family.name),
            getString(R.string.make_default_family_positive_text),
            getString(R.string.action_nevermind),
            showCloseIcon = true
        )

        cyvafenActionDialogFragment.show(requireFragmentManager(), null)
        cyvafenActionDialogFragment.positiveClicks.subscribe {
            presenter.setDefaultFamily(family.id, false)
        }
    }

    override fun makeDefaultFamilySuccess(familyName: String) {
        binding.actionMakeDefaultFamily.visibility = View.GONE
        // Changes the shared model so that later delete and leave decisions treat this family as
        // the default.
        family.isDefaultFamily = true

        view?.let {
            Snackbar.make(it, R.string.make_default_family_success_message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showInviteSent() {
        view?.let {
            Snackbar.make(it, com.cyvafen.menu.R.string.invite_sent_title, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Anchors the snackbar to the focused view, falling back to the root, so the error is always
     * shown.
     */
    override fun showErrorMakeDefaultFamily(errorType: ErrorExceptionType) {
        (requireActivity().currentFocus ?: binding.root).let {
            Snackbar.make(it, errorType.string, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun openPricesActivity() {
        logTapCallToActionEvent()
        startActivity(onPremiumProcessNavigationProvider.providePremiumProcess(requireActivity(), Source.ADD_BABY))
    }

    private fun logTapCallToActionEvent() {
        eventLogger.logEvent(
            AnalyticEvent.PP_TAP_CALL_TO_ACTION,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.PAYMENT_PATH to Source.ADD_BABY.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * The adapter's MemberDetail and AddMember rows produce these actions; the presenter gets them
     * through this method.
     */
    override fun handleFamilyActions(): Observable<DetailFamilyAction> {
        return familyAdapter.getDetailFamilyActionClicks()
    }

    override fun successUpdateFamily() {
        // Publishes InfoChange on the injected family event bus after a successful save.
        familyEventBus.accept(FamilyEvents.MenuHomeEvent.InfoChange)
        enableBtnAction()
        Toast.makeText(requireActivity(), com.cyvafen.utilitiesandroid.R.string.saved, Toast.LENGTH_SHORT).show()
    }

    private fun enableBtnAction() {
        binding.actionDefault.btnActionDefault.text = getString(com.cyvafen.menu.R.string.menu_edit_profile_save_changes)
        binding.actionDefault.pgActionDefault.visibility = View.GONE
    }

    override fun showErrorUpdateFamily(errorType: ErrorExceptionType) {
        enableBtnAction()
        // The snackbar shows only when some view has focus; without focus, the restored button is
        // the only feedback.
        requireActivity().currentFocus?.let {
            Snackbar.make(it, errorType.string, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The indefinite snackbar stays until the user acts. Retry shows the loading bar again and
     * reloads the members.
     */
    override fun showErrorLoadMembers(errorType: ErrorExceptionType) {
        binding.pgbListMemberships.visibility = View.GONE
        (requireActivity().currentFocus ?: binding.root).let {
            Snackbar
                .make(it, errorType.string, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) {
                    binding.pgbListMemberships.visibility = View.VISIBLE
                    presenter.loadMembersFamily(family.id)
                }.show()
        }
    }

    /**
     * Launches the cropper with no source URI and with guidelines turned on. The result comes back
     * through cropImage.
     */
    private fun startCropImage() {
        cropImage.launch(
            CropImageContractOptions(null, CropImageOptions(guidelines = CropImageView.Guidelines.ON))
        )
    }

    /**
     * Registered as a property initializer, which runs while the fragment is constructed. The
     * Activity Result API requires registration before the fragment is created.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        processCropImage(result)
    }

    /**
     * On success the preview shows the cropped URI and avatarFile points to a file path from the
     * result. getUriFilePath must not return null, or !! throws. deleteOnExit only schedules
     * removal when the JVM exits.
     */
    private fun processCropImage(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            binding.ivFamilyPicture.setImageURI(result.uriContent)
            avatarFile = File(result.getUriFilePath(requireContext(), true)!!).also {
                it.deleteOnExit()
            }
        } else if (result is CropImage.CancelledResult) {
            Timber.i("cropping image was cancelled by the user")
        } else {
            Timber.i("cropping image failed")
        }
    }

    companion object {

        /**
         * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
         */
        private const val KEY_FAMILY = "family.model"
        private const val KEY_OPEN_FLOW = "open.member.stats.flow"
        /**
         * Request code sent with the storage permission request and matched in
         * onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_ACCESS_STORAGE = 2011
        private val PREMIUM_PLAN = com.cyvafen.menu.R.string.menu_profile_account_plan_name_premium
        private val BASIC_PLAN = com.cyvafen.menu.R.string.menu_profile_account_plan_name_basic
        private val PLAN_SUBSCRIPTION_RES = com.cyvafen.utilitiesandroid.R.string.family_has_plan_account

        /**
         * bundleOf stores the FamilyModel as a Serializable, which is why onCreate reads it back
         * with getSerializable and a cast.
         */
        fun newInstance(family: FamilyModel, openMemberStatsFlow: Boolean): DetailFamilyFragment =
            DetailFamilyFragment().apply {
                arguments = bundleOf(
                    KEY_FAMILY to family,
                    KEY_OPEN_FLOW to openMemberStatsFlow
                )
            }
    }
}
