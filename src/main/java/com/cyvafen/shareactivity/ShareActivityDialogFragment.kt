/*
 * Shows a dialog that offers to share an activity through Facebook Messenger, WhatsApp or the
 * system share sheet. The instance id, activity id and image URL come from the arguments set by
 * newInstance. Button taps go to ShareActivityViewModel.onShareButtonPressed, and the fragment
 * reacts to the view model's LiveData: a loading flag swaps the content for a progress bar, a
 * share event launches the matching send intent, and close and error events dismiss the dialog or
 * show a toast. Dependencies are injected in onAttach before the view model is created in
 * onCreate. Click subscriptions are held in the injected CompositeDisposable, which is cleared
 * along with the binding in onDestroyView.
 */
package com.cyvafen.shareactivity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvafen.shareactivity.ShareActivityViewModel.ShareData
import com.cyvafen.shareactivity.ShareActivityViewModel.ShareType
import com.cyvafen.shareactivity.databinding.ShareActivityFragmentShareActivityDialogBinding
import com.cyvafen.shareactivity.util.InstalledAppsChecker
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Fragment to offer to share an activity
 */
class ShareActivityDialogFragment : DialogFragment() {
    /**
     * Used by provideViewModel, so it must be injected before onCreate runs, which onAttach
     * ensures.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the button click subscriptions made in onViewCreated.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var installedAppsChecker: InstalledAppsChecker

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: ShareActivityFragmentShareActivityDialogBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: ShareActivityViewModel
    /**
     * Overwritten from the arguments in onCreate, where getInt yields 0, not -1, for a missing
     * key.
     */
    private var instanceId = -1
    private var activityId = -1
    private lateinit var imageUrl: String

    companion object {
        private val TAG = ShareActivityDialogFragment::class.java.simpleName

        fun newInstance(instanceId: Int, activityId: Int, imageUrl: String) =
            ShareActivityDialogFragment().apply {
                arguments = bundleOf(
                    "INSTANCE_ID" to instanceId,
                    "ACTIVITY_ID" to activityId,
                    "IMAGE_URL" to imageUrl
                )
            }
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        requireArguments().let {
            instanceId = it.getInt("INSTANCE_ID")
            activityId = it.getInt("ACTIVITY_ID")
            // The !! cannot fail for instances built by newInstance, whose imageUrl parameter is a
            // non-null String that is always put in the bundle.
            imageUrl = it.getString("IMAGE_URL")!!
        }
        viewModel = provideViewModel()
        // Observed with the fragment as owner, and LiveData delivers only while the fragment is
        // started, by which point onCreateView has set the binding. A true flag makes the content
        // INVISIBLE, which keeps its layout space, and shows the progress bar.
        viewModel.loadingIndicatorStatus().observe(this) { loadingIndicatorStatus ->
            binding.contentViews.visibility = if (loadingIndicatorStatus) View.INVISIBLE else View.VISIBLE
            binding.progressBar.visibility = if (loadingIndicatorStatus) View.VISIBLE else View.GONE
        }
        viewModel.shareActivityEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let { data ->
                when (data) {
                    is ShareData.NativeShare -> nativeShare(data.shareUrl)
                    is ShareData.AppShare -> thirdPartyAppShare(data.app, data.shareUrl)
                }
            }
        }
        viewModel.closeDialogEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let { dismissAllowingStateLoss() }
        }
        viewModel.showErrorEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), it.resources().message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ShareActivityFragmentShareActivityDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the non-loading state until the view model's loading flag says otherwise.
        binding.contentViews.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }

        with(binding.facebookShareBtn) {
            this.button.setImageResource(R.drawable.share_activity_fb_icon)
            // The Messenger and WhatsApp buttons are shown only when InstalledAppsChecker reports
            // the app as installed, while the native button is always visible.
            this.root.visibility =
                if (installedAppsChecker.isInstalled(InstalledAppsChecker.App.FACEBOOK_MESSENGER)) View.VISIBLE else View.GONE
            this.root.click().subscribe { viewModel.onShareButtonPressed(instanceId, activityId, ShareType.ThirdParty(InstalledAppsChecker.App.FACEBOOK_MESSENGER)) }.addTo(disposable)
        }

        with(binding.whatsAppShareBtn) {
            this.button.setImageResource(R.drawable.share_activity_whatsapp_icon)
            this.root.visibility =
                if (installedAppsChecker.isInstalled(InstalledAppsChecker.App.WHATS_APP)) View.VISIBLE else View.GONE
            this.root.click().subscribe { viewModel.onShareButtonPressed(instanceId, activityId, ShareType.ThirdParty(InstalledAppsChecker.App.WHATS_APP)) }.addTo(disposable)
        }
        with(binding.nativeShareBtn) {
            this.button.setImageResource(R.drawable.share_activity_native_icon)
            this.root.visibility = View.VISIBLE
            this.root.click().subscribe { viewModel.onShareButtonPressed(instanceId, activityId, ShareType.Native) }.addTo(disposable)
        }
        // Falls back to the bundled drawable when the URL is empty or the literal text "null". The
        // type is Any because Glide's load takes either a String or a resource id.
        val imageUri: Any = if (imageUrl.isNotEmpty() && imageUrl != "null") imageUrl else com.cyvafen.utilitiesandroid.R.drawable.baby_paint
        // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk, not the
        // original download.
        Glide.with(this).load(imageUri).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.activityImage)
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to full width with wrapped height, and this is done in onStart
        // because the dialog's window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        _binding = null
        // clear disposes the current subscriptions but leaves the container usable for the next
        // onViewCreated.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Sends shareUrl as plain text straight to the app's package. If no activity there can handle
     * it, for example because the app was removed after the visibility check, a toast names the
     * missing app instead of crashing.
     */
    private fun thirdPartyAppShare(app: InstalledAppsChecker.App, shareUrl: String) {
        val whatsappIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            this.setPackage(app.packageName)
            this.putExtra(Intent.EXTRA_TEXT, shareUrl)
        }

        try {
            startActivity(whatsappIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getAppNotInstalledText(app), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This when is used as an expression without else, so each App value needs its own case here.
     */
    private fun getAppNotInstalledText(app: InstalledAppsChecker.App) = when (app) {
        InstalledAppsChecker.App.WHATS_APP -> getString(R.string.share_activity_whatsapp_not_installed)
        InstalledAppsChecker.App.FACEBOOK_MESSENGER -> getString(R.string.share_activity_facebook_not_installed)
    }

    private fun nativeShare(shareUrl: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            this.putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        // The chooser, titled with the shared share string, lets the user pick any app that
        // accepts plain text.
        startActivity(Intent.createChooser(shareIntent, getString(com.cyvafen.utilitiesandroid.R.string.share)))
    }

    /**
     * Scoped to this fragment, so a configuration change returns the same view model instance and
     * its pending events.
     */
    fun provideViewModel() = ViewModelProvider(this, viewModelFactory)[ShareActivityViewModel::class.java]

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }
}
