/*
 * Hosts the edit-profile screen, where a member's first and family names, birthday, email,
 * relationship role and avatar are shown and edited, and hands each change to an injected
 * presenter. onViewCreated wires the clicks into one shared CompositeDisposable and attaches the
 * presenter. The presenter then drives the screen through the render callbacks: idle, saving,
 * success, failure, email confirmation and logout. The save click builds a SaveUiEvent from the
 * text fields and two pieces of shared state: birthDate, set by the date picker, and avatarFile,
 * set by the crop result. onDestroyView tears all of this down, and after it any render call would
 * throw through the binding accessor.
 */
package com.cyvafen.menu.editprofile

import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImage.CancelledResult
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analyticsandroid.MixpanelHelper
import com.cyvafen.common.R.drawable
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IPermanentPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.util.IPrefsHelper
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.MenuFragmentEditProfileBinding
import com.cyvafen.menu.editprofile.changeemail.ChangeEmailConfirmationDialog
import com.cyvafen.menu.editprofile.changeemail.event.ChangeEmailEvent
import com.cyvafen.menu.permissions.cyvafenAlertPermissionDialog
import com.cyvafen.menu.permissions.cyvafenCheckSelfPermission
import com.cyvafen.menu.permissions.getCyvafenPermissions
import com.cyvafen.menu.permissions.cyvafenShowRequestPermissionRationale
import com.cyvafen.menu.permissions.openSettingsApp
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilities.formatReadableDate
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R.style
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.once.Once
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements EditProfileView so the presenter can call the render methods. It is also the
 * OnDateSetListener, so the birthday dialog reports back to onDateSet.
 */
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(), EditProfileView, DatePickerDialog.OnDateSetListener {

    /**
     * Holds a value only between onCreateView and onDestroyView, and is reset to null in
     * onDestroyView.
     */
    private var _binding: MenuFragmentEditProfileBinding? = null

    /**
     * The non-null accessor throws a NullPointerException if used outside that window, for example
     * by a render call that arrives after the view is destroyed.
     */
    private val binding get() = _binding!!

    /**
     * This is the birthday sent on save. It starts at the current time, is copied from
     * renderIdleState, and is replaced in onDateSet.
     */
    private val birthDate = Calendar.getInstance()

    /**
     * Set only by a successful crop. A null value means no new picture was chosen, and it is
     * passed into SaveUiEvent as it is.
     */
    private var avatarFile: File? = null

    @Inject
    lateinit var presenter: EditProfilePresenter

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var changeEmailEvent: ChangeEmailEvent

    @Inject
    lateinit var prefsHelper: IPrefsHelper

    @Inject
    lateinit var mixpanelHelper: MixpanelHelper

    @Inject
    lateinit var once: Once

    @Inject
    lateinit var classroomsPrefs: IClassroomsPrefs

    @Inject
    lateinit var permanentPrefs: IPermanentPrefs

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuFragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding.toolbar.title.text = getString(R.string.menu_are_you_wish_to_log_out)
        // The back arrow pops this fragment off the back stack.
        binding.toolbar.arrowBack.click().subscribe {
            requireFragmentManager().popBackStack()
        }.addTo(disposable)

        binding.ivPhoto.click().subscribe {
            // The permission path runs only on Android Q (API 29) and older, and only when
            // cyvafenCheckSelfPermission returns true. On newer versions, or when that check
            // returns false, cropping starts at once.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && cyvafenCheckSelfPermission(requireActivity())) {
                if (cyvafenShowRequestPermissionRationale(requireActivity())) {
                    cyvafenAlertPermissionDialog(requireContext(),requireActivity())
                } else {
                    // The system result comes back through onRequestPermissionsResult under the
                    // same request code.
                    requestPermissions(
                        getCyvafenPermissions(),
                        CAMERA_AND_READ_EXTERNAL_STORAGE_REQUEST_CODE
                    )
                }
            } else {
                startCropImage()
            }
        }.addTo(disposable)

        // With TYPE_NULL no keyboard opens, so the birthday can only be changed through the date
        // picker dialog.
        binding.editBirthDate.inputType = InputType.TYPE_NULL
        // The view is attached only after the binding exists, because every render callback writes
        // into it.
        presenter.attachView(this)

        binding.btnLayout.clicks().subscribe {
            // Clears any earlier error before the new attempt.
            binding.tvError.text = ""
            // The birthday comes from the shared birthDate and not from the text field. The
            // spinner position is turned into a Member id, so position 2 sends Member.Grandma.id.
            presenter.confirmAndSaveData(
                EditProfileUiEvent.SaveUiEvent(
                    name = binding.editYourName.text.toString(),
                    lastname = binding.editFamilyName.text.toString(),
                    birthday = birthDate.formatDateForCyvafenBackend(),
                    avatarFile,
                    email = binding.editEmail.text.toString(),
                    relationship = getMemberFromPosition(binding.roleSpinner.selectedItemPosition)
                )
            )
        }.addTo(disposable)
    }

    override fun onDestroyView() {
        // Subscriptions are cleared and the presenter detached before the binding is nulled, so no
        // click handler or render call can reach a null binding.
        disposable.clear()
        presenter.detachView()
        _binding = null
        super.onDestroyView()
    }

    override fun renderIdleState(
        name: String,
        lastname: String,
        birthday: Calendar,
        avatar: String?,
        gender: Gender?,
        email: String,
        member: Int
    ) {
        binding.btnLayout.setText(getString(R.string.menu_edit_profile_save_changes))
        binding.btnLayout.setLoading(false)

        binding.editEmail.setText(email)
        // Compares the signup provider with "cyvafen" ignoring case. A null or different provider
        // gives a white background and, on the next line, a disabled field.
        if (userPrefsV2.getSignupProvider()?.lowercase(Locale.getDefault()) != "cyvafen".lowercase(Locale.getDefault())) {
            binding.editEmail.setBackgroundColor(Color.WHITE)
        }
        // Only accounts registered directly with email/password can change their email
        binding.editEmail.isEnabled =
            userPrefsV2.getSignupProvider()?.lowercase(Locale.getDefault()) == "cyvafen".lowercase(Locale.getDefault())

        // The watcher is added after the email is set, so this first setText does not fire it.
        // Every later edit clears the error, including the setText calls in renderSaveFailedState
        // and the email-dialog handler. Each call of this method adds one more watcher.
        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvError.text = ""
            }
        })

        binding.editYourName.setText(name)
        binding.editFamilyName.setText(lastname)
        binding.editBirthDate.setText(birthday.formatReadableDate())
        // The dialog opens on the birthday passed to this call, not on any date picked since then.
        // Each call of this method adds one more click subscription.
        binding.editBirthDate.click().subscribe {
            val datePicker = DatePickerDialog(
                requireContext(),
                style.CyvafenDatePickerSpinner,
                this,
                birthday.get(Calendar.YEAR),
                birthday.get(Calendar.MONTH),
                birthday.get(Calendar.DAY_OF_MONTH)
            )
            // Setting the maximum to now blocks birthdays in the future.
            datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePicker.show()
        }.addTo(disposable)

        // Only the millis are copied, so later changes to birthDate do not touch the caller's
        // Calendar.
        birthDate.timeInMillis = birthday.timeInMillis

        // The order of the items in this string array must match the position tables in
        // getRelationshipFromBackend and getMemberFromPosition.
        binding.roleSpinner.adapter =
            ArrayAdapter.createFromResource(
                requireContext(),
                R.array.menu_edit_profile_member_role,
                R.layout.menu_spinner_item
            ).apply {
                setDropDownViewResource(R.layout.menu_spinner_item_drop)
            }

        binding.roleSpinner.setSelection(
            getRelationshipFromBackend(member),
            false
        )
        // The string "missing" marks a member without an avatar. A null avatar is not equal to it,
        // so null still goes to Glide.
        if (avatar != "missing") {
            Glide.with(requireContext())
                .load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.ivPhoto)
        } else {
            binding.ivPhoto.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    when (gender) {
                        // When there is no avatar, a placeholder is chosen by gender, and a null
                        // or other gender gets the unisex drawable.
                        Gender.MALE -> drawable.family_member_man
                        Gender.FEMALE -> drawable.family_member_woman
                        else -> drawable.family_member_unisex
                    }
                )
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this fragment's own request code are handled. Any other code is
        // ignored.
        when (requestCode) {
            CAMERA_AND_READ_EXTERNAL_STORAGE_REQUEST_CODE -> {
                // An empty grantResults means the request was interrupted, so nothing is started.
                if (grantResults.isEmpty()) return
                // Cropping starts only if no entry is denied. For example, [GRANTED, DENIED] takes
                // the denied branch.
                if (grantResults.filter { it == PackageManager.PERMISSION_DENIED }
                        .isEmpty()) {
                    //Granted
                    startCropImage()
                } else {
                    // A denied request shows the rationale dialog again when the rationale check
                    // allows it. Otherwise it shows a snackbar whose action opens the app's system
                    // settings.
                    if (cyvafenShowRequestPermissionRationale(requireActivity())) {
                        cyvafenAlertPermissionDialog(requireContext(),requireActivity())
                    } else {
                        // view?.let skips the snackbar if the view is already gone.
                        view?.let { view ->
                            Snackbar.make(
                                view,
                                R.string.menu_permission_picture_snack_message,
                                Snackbar.LENGTH_SHORT
                            )
                                .setAction(R.string.menu_permission_picture_snack_action) {
                                    openSettingsApp(requireActivity())
                                }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a backend Member id to a spinner position from 0 to 7, so Member.Grandma.id gives 2. An
     * unknown id falls back to 7, the same position as Nanny.
     */
    private fun getRelationshipFromBackend(member: Int): Int {
        return when {
            member == Member.Mom.id -> 0
            member == Member.Dad.id -> 1
            member == Member.Grandma.id -> 2
            member == Member.Grandpa.id -> 3
            member == Member.Auntie.id -> 4
            member == Member.Uncle.id -> 5
            member == Member.Other.id -> 6
            member == Member.Nanny.id -> 7
            else -> 7
        }
    }

    /**
     * Reverses getRelationshipFromBackend. A position outside 0..7 gives Member.Other.id. An
     * unknown backend id therefore comes back as Nanny after one round trip (id → 7 →
     * Member.Nanny.id).
     */
    private fun getMemberFromPosition(relationship: Int): Int {
        return when (relationship) {
            0 -> Member.Mom.id
            1 -> Member.Dad.id
            2 -> Member.Grandma.id
            3 -> Member.Grandpa.id
            4 -> Member.Auntie.id
            5 -> Member.Uncle.id
            6 -> Member.Other.id
            7 -> Member.Nanny.id
            else -> Member.Other.id
        }
    }


    override fun renderChangeEmailConfirmationDialog(data: EditProfileUiEvent.SaveUiEvent) {
        // Opens for an email change. The pending SaveUiEvent is kept in the subscription below and
        // used only if the user confirms.
        val dialog = ChangeEmailConfirmationDialog.newInstance(
            newEmail = data.email
        )
        // OK saves and then logs the user out. Any other event puts the stored email back into the
        // field, which also clears the error through the watcher. The dialog is dismissed either
        // way.
        changeEmailEvent
            .consume()
            .subscribe { emailEvent ->
                if (emailEvent is ChangeEmailEvent.ChangeEmail.OK) {
                    presenter.saveDataAndLogOut(data)
                } else {
                    binding.editEmail.setText(userPrefsV2.getUserEmail())
                }
                dialog.dismiss()
            }
            .addTo(disposable)
        // The subscription is set up before the dialog is shown, so the handler is in place before
        // the dialog can send an event.
        dialog.show(parentFragmentManager, dialog.tag)
    }

    override fun renderSavingState() {
        // The text is emptied so only the loading state of the button shows.
        binding.btnLayout.setText("")
        binding.btnLayout.setLoading(true)
    }

    override fun renderSaveSuccessState() {
        binding.btnLayout.setText(getString(R.string.menu_edit_profile_save_changes))
        binding.btnLayout.setLoading(false)

        // The toast uses the activity, so it stays on screen after the fragment is popped on the
        // next line.
        Toast.makeText(
            this.requireActivity(),
            R.string.menu_edit_profile_save_success,
            Toast.LENGTH_SHORT
        ).show()

        requireFragmentManager().popBackStackImmediate()
    }

    override fun renderSaveFailedState(
        name: String,
        lastname: String,
        birthday: Calendar,
        avatar: String?,
        gender: Gender?,
        email: String,
        member: Int,
        error: Int
    ) {
        // Only the text fields and the image are refilled with the presenter's values. The spinner
        // selection, birthDate and avatarFile keep their current values.
        binding.btnLayout.setText(getString(R.string.menu_edit_profile_save_changes))
        binding.btnLayout.setLoading(false)

        binding.editEmail.setText(email)
        binding.editYourName.setText(name)
        binding.editFamilyName.setText(lastname)
        binding.editBirthDate.setText(birthday.formatReadableDate())
        if (avatar != "missing") {
            Glide.with(requireContext())
                .load(avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.ivPhoto)
        } else {
            binding.ivPhoto.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    when (gender) {
                        Gender.MALE -> drawable.family_member_man
                        Gender.FEMALE -> drawable.family_member_woman
                        else -> drawable.family_member_unisex
                    }
                )
            )
        }

        // error is a string resource id. It is set after the setText calls above, because those
        // calls trigger the watcher, which would otherwise clear the message.
        binding.tvError.text = getString(error)

        Toast.makeText(
            this.requireActivity(),
            R.string.menu_edit_profile_save_failed,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The error here is already text. The fields are left as the user typed them.
     */
    override fun renderUpdateEmailFailedState(error: String) {
        binding.btnLayout.setText(getString(R.string.menu_edit_profile_save_changes))
        binding.btnLayout.setLoading(false)

        binding.tvError.text = error
    }

    /**
     * month is zero-based, following Calendar, so (2001, 0, 15) means 15 January 2001. The time of
     * day keeps the current time from getInstance.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }
        birthDate.timeInMillis = date.timeInMillis

        // The safe call has no effect here, since the binding accessor never returns null and
        // throws instead.
        binding.editBirthDate?.setText(birthDate.formatReadableDate())
    }


    private fun startCropImage() {
        // Launches the cropper with no source uri and with guidelines turned on. The result comes
        // back to processCropImage through the cropImage launcher.
        cropImage.launch(
            CropImageContractOptions(null, CropImageOptions(guidelines = CropImageView.Guidelines.ON))
        )
    }

    private fun processCropImage(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            // use the cropped image
            binding.ivPhoto.setImageURI(result.uriContent)
            // getUriFilePath is called with true. The !! throws if it returns null. deleteOnExit
            // only marks the file for deletion when the JVM exits.
            val file = File(result.getUriFilePath(requireContext(), true)!!)
            avatarFile = file
            avatarFile!!.deleteOnExit()
        } else {
            // A cancelled or failed crop is only logged, and avatarFile keeps its earlier value.
            if (result is CancelledResult) {
                Timber.i("cropping image was cancelled by the user")
            } else {
                Timber.i("cropping image failed")
            }
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        processCropImage(it)
    }

    /**
     * Clears the stored prefs, the analytics identity and the Once records, sets two flags and
     * resets the language to the device default. All of this is written before the app relaunches,
     * which is the last step.
     */
    override fun logOutUser() {
        prefsHelper.deletePrefs()
        mixpanelHelper.resetData()
        once.clearAll()
        classroomsPrefs.dropLocalEvents = true
        permanentPrefs.useServiceLocale = true
        userPrefsV2.setLanguage(Locale.getDefault().language)
        navigator.reLaunchApp()
    }

    companion object {
        private val TAG = EditProfileFragment::class.java.simpleName

        /**
         * Matches the request in onViewCreated with its result in onRequestPermissionsResult.
         */
        private const val CAMERA_AND_READ_EXTERNAL_STORAGE_REQUEST_CODE = 2011

        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }

}
