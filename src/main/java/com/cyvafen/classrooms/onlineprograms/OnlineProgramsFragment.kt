/*
 * Shows a list of online programs and routes each chosen program either to an external deep link
 * or to an in-app detail screen, logging analytics on the way. newInstance packs the arguments,
 * onCreate reads them, and onCreateView builds the view and sends its UI actions to
 * dispatchUiAction. onViewCreated loads an optional banner ad, streams view-model state into the
 * view, observes one-shot effects and starts loading. A view tap and a NavigateToDetail effect
 * both end in handleOnlineProgram. onDestroyView clears subscriptions and drops the view
 * reference.
 */
package com.cyvafen.classrooms.onlineprograms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.ads.banner.IBannerAdProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CheckoutProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.navigation.IClassroomsNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.removeFormatCharactersAndTrim
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class OnlineProgramsFragment : DaggerFragment() {

	companion object {
		private val TAG = OnlineProgramsFragment::class.java.simpleName
		private val TRY_AGAIN_LATER_TEXT = R.string.error_saving_try_later

		private const val PROGRAM_TYPE = "program_type_key"
		private const val SOURCE = "source"
		private const val PROGRAM_DETAIL_ID = "program_detail_key"

		/**
		 * programDetailId may be null; when set, onViewCreated also asks the view model for that
		 * single program. The Source enum is stored as a Serializable and read back in onCreate.
		 */
		fun newInstance(programType: Int, source: Source, programDetailId: Int?) =
			OnlineProgramsFragment().apply {
				arguments = bundleOf(
					PROGRAM_TYPE to programType,
					SOURCE to source,
					PROGRAM_DETAIL_ID to programDetailId,
				)
			}
	}

	/**
	 * Resolved lazily through the injected factory, so it must not be touched before injection has
	 * run.
	 */
	private val viewModel by viewModels<OnlineProgramsViewModel> { viewModelFactory }

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var eventLogger: IEventLogger

	@Inject
	lateinit var disposables: CompositeDisposable

	@Inject
	lateinit var classroomNavigationProvider: IClassroomsNavigationProvider

	@Inject
	lateinit var onBoardingNavigationProvider: IOnboardingNavigationProvider

	@Inject
	lateinit var userExperienceHelper: UserExperienceHelper

	@Inject
	lateinit var navigator: INavigator

	@Inject
	lateinit var bannerAdProvider: IBannerAdProvider

	@Inject
	lateinit var leanPlumHelper: LeanPlumHelper

	@Inject
	lateinit var userPrefs: IUserPrefsV2

	@Inject
	lateinit var babyPrefs: IBabyPrefs

	@Inject
	lateinit var admobConfig: IAdMobConfig

	/**
	 * programType and source are set only in onCreate, so reading them earlier throws;
	 * onlineProgramsView is non-null only between onCreateView and onDestroyView.
	 */
	private lateinit var programType: ProgramsTypes
	private lateinit var source: Source
	private var programId: Int? = null
	private var onlineProgramsView: OnlineProgramsView? = null

	private fun handleJoinByCodeClick() {
		// Replaces the activity's whole content area rather than this fragment's container, and
		// adds to the back stack so Back returns to this list.
		requireActivity().supportFragmentManager.beginTransaction().apply {
			setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
			replace(
				android.R.id.content,
				onBoardingNavigationProvider.provideClassroomsInviteByCodeFragment(
					source = Source.LEAD_GENERATOR,
					isSessionBeforeStart = false,
					isFromProviderLogin = false,
					showLoginCta = false
				)
			)
			addToBackStack(null)
			// Commits even after the state has been saved, at the risk of the transaction being
			// dropped on restore.
			commitAllowingStateLoss()
		}
	}

	private fun loadStripeOnlineProgram(onlineProgramId: Int) {
		// Same transaction pattern as the join-by-code screen, passing the stored source on to the
		// detail fragment.
		requireActivity().supportFragmentManager.beginTransaction().apply {
			setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
			replace(
				android.R.id.content,
				classroomNavigationProvider.provideOnlineProgramDetailFragment(
					roomId = onlineProgramId,
					source = source
				)
			)

			addToBackStack(null)
			commitAllowingStateLoss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		lifecycle.addObserver(LifecycleLogger(TAG))
		requireArguments().let { args ->
			programType = ProgramsTypes.fromInt(args.getInt(PROGRAM_TYPE))
			source = args.getSerializable(SOURCE) as Source
			programId = args[PROGRAM_DETAIL_ID] as Int?
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = OnlineProgramsAndroidView(inflater, container, disposables, programType)
		view.setOnUiActionListener(::dispatchUiAction)
		onlineProgramsView = view

		return view.rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initAd()
		// Collection runs only while the view lifecycle is at least CREATED and is cancelled when
		// the view is destroyed, so renderState is never called on a released view.
		viewLifecycleOwner.lifecycleScope.launchWhenCreated {
			viewModel.state.collect(onlineProgramsView!!::renderState)
		}
		viewModel.effect.observe(viewLifecycleOwner) { event ->
			event.getContentIfNotHandled()?.let { handleEffect(it) }
		}
		viewModel.loadOnlinePrograms()
		// Runs only when a detail id was passed in newInstance.
		programId?.let { onlineProgramId ->
			viewModel.loadOnlineProgram(onlineProgramId)
		}
		sendShowCoachingHome()
	}

	private fun sendShowCoachingHome() {
		eventLogger.logView(
			event = AnalyticEvent.S_COACHING_HOME,
			providers = setOf(
				AnalyticProvider.MIXPANEL,
				AnalyticProvider.FIREBASE
			)
		)
	}

	private fun initAd() {
		val shouldDisplayAd = leanPlumHelper.isAdsActive(requireContext())

		// Ads are gated by the LeanPlum flag; without it the ad container stays untouched.
		if (!shouldDisplayAd) return

		val container = onlineProgramsView?.adContainerView ?: return

		bannerAdProvider.loadBannerContainerAd(requireContext(), container, getBannerId())
	}

	private fun getBannerId(): String {
		// Prenatal users get a separate banner unit id from the same config.
		return if (babyPrefs.isPrenatal) {
			admobConfig.nbyLiveSectionBannerId
		} else {
			admobConfig.liveSectionBannerId
		}
	}

	private fun sendCoachClick(provider: CheckoutProvider, coachingId: Int) {
		eventLogger.logEvent(
			event = AnalyticEvent.COACHING_CARD_CLICK,
			providers = setOf(
				AnalyticProvider.MIXPANEL,
				AnalyticProvider.FIREBASE
			),
			params = mapOf(
				EventParam.CHECKOUT_PROVIDER to provider.value,
				EventParam.COACHING_ID to coachingId,
				EventParam.SOURCE to source.value
			)
		)
	}

	private fun handleEffect(effect: Effect) {
		// Effects other than these two are ignored here.
		when (effect) {
			is Effect.OnlineProgram.NavigateToDetail -> {
				handleOnlineProgram(effect.onlineProgram)
			}
			is Effect.OnlineProgram.Failure -> {
				Snackbar.make(requireView(), getString(TRY_AGAIN_LATER_TEXT), Snackbar.LENGTH_LONG)
					.show()
			}
			else -> {}
		}
	}

	private fun dispatchUiAction(action: OnlineProgramsUiAction) {
		when (action) {
			OnlineProgramsUiAction.OnRetryClick -> {
				viewModel.onRetryClick()
			}
			OnlineProgramsUiAction.JoinByCodeClick -> {
				handleJoinByCodeClick()
			}
			is OnlineProgramsUiAction.OnlineProgramClick -> {
				handleOnlineProgram(action.onlineProgram)
			}
			else -> {}
		}
	}

	private fun handleOnlineProgram(onlineProgramResponse: OnlineProgramResponse) {
		// The analytics event is sent before navigating, whichever provider is chosen.
		val provider = if (onlineProgramResponse.isPodia) {
			CheckoutProvider.Podia
		} else {
			CheckoutProvider.Stripe
		}
		sendCoachClick(provider, onlineProgramResponse.id)
		if (onlineProgramResponse.isPodia) {
			// Premium branches are checked in order, so a user counted as both learn and play
			// premium gets the learn link. Non-premium users and every remaining case get
			// programBtnApplyLink. A null field yields a null link.
			val link = when {
				userExperienceHelper.isLearnPremiumUser -> {
					onlineProgramResponse.learn
				}
				userExperienceHelper.isPlayPremiumUser -> {
					onlineProgramResponse.play
				}
				!userExperienceHelper.isPremiumUser -> {
					onlineProgramResponse.programBtnApplyLink
				}
				else -> onlineProgramResponse.programBtnApplyLink
			}?.removeFormatCharactersAndTrim()

			// A null link leads to an error log and a retry-later snackbar instead of navigation.
			if (link != null) {
				navigator.handleDeepLink(DeepLinkData(link))
			} else {
				Timber.e("Wrong url $onlineProgramResponse to coach id ${onlineProgramResponse.id}")
				Snackbar.make(requireView(), getString(TRY_AGAIN_LATER_TEXT), Snackbar.LENGTH_LONG)
					.show()
			}
		} else {
			// Programs that are not Podia open the in-app detail screen by id.
			loadStripeOnlineProgram(onlineProgramResponse.id)
		}
	}

	override fun onDestroyView() {
		// Subscriptions tied to this view are cleared before the view is released. The reference
		// is nulled after super so the fragment does not hold a destroyed view.
		disposables.clear()
		onlineProgramsView?.clear()
		super.onDestroyView()
		this.onlineProgramsView = null
	}
}
