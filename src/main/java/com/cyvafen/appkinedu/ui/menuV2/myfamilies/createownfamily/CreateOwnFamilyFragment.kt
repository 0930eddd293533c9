/*
 * Lets the user choose a relationship and a last name, optionally crop a picture as an avatar, and
 * send these to the presenter to create a family. Camera taps either go through a runtime
 * permission request, answered in onRequestPermissionsResult, or open the cropper directly. A
 * successful crop stores the avatar file for the next submit. The presenter is attached in onStart
 * and detached in onStop, and calls back createFamilySuccess or showErrorCreateFamily. Click
 * subscriptions live in the injected CompositeDisposable, which is cleared together with the
 * binding in onDestroyView.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.appkinedu.R
import com.cyvafen.appkinedu.databinding.FragmentMenuV2CreateOwnFamilyBinding
import com.cyvafen.appkinedu.util.cyvafenAlertPermissionDialog
import com.cyvafen.appkinedu.util.cyvafenCheckSelfPermission
import com.cyvafen.appkinedu.util.cyvafenPermissions
import com.cyvafen.appkinedu.util.cyvafenShowRequestPermissionRationale
import com.cyvafen.appkinedu.util.openSettingsApp
import com.cyvafen.common.resources.MemberResources
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.io.File
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class CreateOwnFamilyFragment : Hilt_CreateOwnFamilyFragment(),
    CreateOwnFamilyView {

    companion object {
        /**
         * The flag is stored under the same key that onCreate reads back, and it decides whether
         * the toolbar back arrow is shown.
         */
        fun newInstance(
            goBack: Boolean
        ): CreateOwnFamilyFragment {
            val bundle = Bundle()
            bundle.putBoolean("show.go_back.option", goBack)

            val createOwnFamilyFragment = CreateOwnFamilyFragment()
            createOwnFamilyFragment.arguments = bundle

            return createOwnFamilyFragment
        }

        private val TAG = CreateOwnFamilyFragment::class.java.simpleName
    }

    private var _binding: FragmentMenuV2CreateOwnFamilyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then nulled;
     * reading it outside that window throws a NullPointerException.
     */
    private val binding: FragmentMenuV2CreateOwnFamilyBinding get() = _binding!!
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var disposable: CompositeDisposable
    @Inject lateinit var presenter: CreateOwnFamilyPresenter
    @Inject lateinit var userPrefs: IUserPrefsV2
    private var showGoBack: Boolean = false
    private var avatarFile: File? = null
    /**
     * Registered as a property initializer so it exists before the fragment reaches STARTED, as
     * registerForActivityResult requires; every crop outcome is delivered to processCropImage.
     */
    private val cropImage = registerForActivityResult(CropImageContract(), ::processCropImage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // requireArguments throws if the fragment was created without arguments, for example not
        // through newInstance.
        showGoBack = requireArguments().getBoolean("show.go_back.option")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuV2CreateOwnFamilyBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // Entries follow MemberResources.values() order, so a spinner position maps back to the
        // same enum constant when the user submits.
        binding.sprCreateFamOwn.adapter = with(requireActivity()) {
            ArrayAdapter(this,
                R.layout.cyvafen_spinner_item,
                MemberResources.values().map { getString(it.string) }).also { adapter ->
                adapter.setDropDownViewResource(com.cyvafen.utilitiesandroid.R.layout.cyvafen_spinner)
            }
        }
        binding.ivIconOwnCamera.click().subscribe {
            // On API 29 (Q) and below, a true result from cyvafenCheckSelfPermission sends the flow
            // through the permission path. Newer versions launch the cropper directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                cyvafenCheckSelfPermission(requireActivity())
            ) {
                // If a rationale should be shown, an explanatory dialog appears instead of the
                // system prompt.
                if (cyvafenShowRequestPermissionRationale(requireActivity())) {
                    cyvafenAlertPermissionDialog(requireContext(), requireActivity())
                } else {
                    // 2011: request code for the picture permissions
                    requestPermissions(cyvafenPermissions, 2011)
                }
            } else {
                startCropImage()
            }
        }.addTo(disposable)

        binding.toolbarCreateFamOwn.arrowBack.showIf(showGoBack)
        // The back arrow finishes the whole hosting activity rather than popping a back stack.
        binding.toolbarCreateFamOwn.arrowBack.click().subscribe {
            requireActivity().finish()
        }.addTo(disposable)
        binding.toolbarCreateFamOwn.title.text = getString(R.string.we_want_know_more)

        // Pre-fills the name field with the stored last name, which the user can still edit.
        binding.editLastName.setText(userPrefs.userLastName)

        val btnAction: Button = binding.actionButton.btnActionDefault
        btnAction.text = getString(R.string.continue_)
        btnAction.click().subscribe {

            // The spinner position indexes the same values() array that filled the adapter, e.g.
            // position 2 gives the third constant, whose id is sent as the relationship.
            val resources = MemberResources
                .values()[binding.sprCreateFamOwn.selectedItemPosition]

            val progressBar: View = binding.actionButton.pgActionDefault
            // The spinner replaces the button label while the request runs; showErrorCreateFamily
            // is what restores the label.
            progressBar.visibility = View.VISIBLE
            btnAction.text = ""

            // avatarFile stays null unless a crop has succeeded, so the family can be created
            // without a picture.
            presenter.createMyFamily(
                CreateFamilyBody(
                    relationship = resources.id,
                    name = binding.editLastName.text.toString(),
                    avatar = avatarFile
                )
            )
        }.addTo(disposable)
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop, so presenter callbacks only reach the view while the
        // fragment is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear() disposes the click subscriptions but leaves the container usable, so the next
        // onViewCreated can add new ones.
        disposable.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2011) {
            // The request passes only if no entry is PERMISSION_DENIED. An empty grantResults
            // array means the request was interrupted, so nothing is started.
            if (grantResults.isEmpty()) return
            // For example, [GRANTED, DENIED] filters to one entry, the list is not empty, and the
            // flow goes to the denial branch.
            if (grantResults.filter { it == PackageManager.PERMISSION_DENIED }.isEmpty()) {
                startCropImage()
            } else {
                if (cyvafenShowRequestPermissionRationale(requireActivity())) {
                    cyvafenAlertPermissionDialog(requireContext(), requireActivity())
                } else {
                    // view is null once the view is destroyed; in that case no snackbar is shown.
                    view?.let { view ->
                        Snackbar
                            .make(
                                view,
                                com.cyvafen.menu.R.string.menu_permission_picture_snack_message,
                                Snackbar.LENGTH_SHORT
                            )
                            .setAction(com.cyvafen.menu.R.string.menu_permission_picture_snack_action) {
                                openSettingsApp(requireActivity())
                            }
                            .show()
                    }
                }
            }
        }
    }

    override fun createFamilySuccess() {
        // After the family is created, onboarding continues at the baby-creation step with
        // hasBabies set to true.
        navigator.goToOnboarding(
            entryPoint = EntryPoint.CreateBaby,
            hasBabies = true,
            source = Source.OB,
        )
    }

    override fun showErrorCreateFamily(errorType: ErrorExceptionType) {
        // Undoes the loading state from the continue click so the user can submit again.
        val progressBar: View = binding.actionButton.pgActionDefault
        progressBar.visibility = View.GONE
        binding.actionButton.btnActionDefault.text = getString(R.string.continue_)
        // The snackbar is anchored to the focused view; if nothing has focus, no error message
        // appears.
        requireActivity().currentFocus?.let {
            Snackbar.make(it, errorType.string, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun startCropImage() {
        // Launches the cropper with a null source URI and with crop guidelines turned on.
        cropImage.launch(
            CropImageContractOptions(null, CropImageOptions(guidelines = CropImageView.Guidelines.ON))
        )
    }

    private fun processCropImage(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            binding.ivFamilyOwnPicture.setImageURI(result.uriContent)
            // The !! throws if no file path can be resolved for the cropped image.
            val path = result.getUriFilePath(requireContext(), true)!!
            // deleteOnExit only marks the file for removal when the JVM ends; the file stays
            // available to the next createMyFamily call.
            avatarFile = File(path).apply { deleteOnExit() }
        } else {
            // Both cases only log, so a file from an earlier successful crop is kept.
            if (result is CropImage.CancelledResult) {
                Timber.i("cropping image was cancelled by the user")
            } else {
                Timber.i("cropping image failed")
            }
        }
    }

}
