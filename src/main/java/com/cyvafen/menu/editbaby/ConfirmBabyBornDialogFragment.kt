/*
 * Shows a yes/no dialog asking whether the baby has been born. Either button logs an
 * S_BABY_IS_BORN view event to Mixpanel and Firebase, carrying the answer and the menu source. Yes
 * then navigates to the born flow, and No dismisses the dialog. The binding is inflated in
 * onCreateDialog, and the click subscriptions go into the injected disposables. onDestroyView
 * clears both the binding and the disposables.
 */
package com.cyvafen.menu.editbaby

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Window

import androidx.compose.runtime.internal.StabilityInferred

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.menu.databinding.DialogFragmentConfirmBabyBornBinding
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class ConfirmBabyBornDialogFragment : Hilt_ConfirmBabyBornDialogFragment() {

  private var binding: DialogFragmentConfirmBabyBornBinding? = null

  @Inject
  lateinit var navigator: INavigator

  @Inject
  lateinit var eventLogger: IEventLogger

  @Inject
  lateinit var disposables: CompositeDisposable

  companion object {
    val TAG: String = DialogFragmentConfirmBabyBornBinding::class.java.simpleName
    fun newInstance() = ConfirmBabyBornDialogFragment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    lifecycle.addObserver(LifecycleLogger(TAG))
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The binding is nullable, so the ?. calls below do nothing once onDestroyView has set it to
    // null.
    binding = DialogFragmentConfirmBabyBornBinding.inflate(requireActivity().layoutInflater)
    val dialog = AlertDialog.Builder(this.activity).setView(binding?.root).create()
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    // This must run after the binding is assigned; called earlier, binding would be null and no
    // button would get a listener.
    configDialogButtons()
    return dialog
  }

  /**
   * The response is "yes" or "no", passed by the two button handlers below.
   */
  private fun eventSBabyIsBorn(response: String) {
    val map = mapOf(
      EventParam.RESPONSE to response,
      EventParam.SOURCE to Source.MENU.value
    )
    eventLogger.logView(
      AnalyticEvent.S_BABY_IS_BORN,
      setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
      map
    )
  }

  private fun configDialogButtons() {
    binding?.apply {
      // Accept logs and navigates but does not call dismiss itself.
      prenatalBtnAccept.click().subscribe {
        eventSBabyIsBorn("yes")
        navigator.goToPrenatalWasBorn(Source.MENU)
      }.addTo(disposables)
      prenatalBtnCancel.click().subscribe {
        eventSBabyIsBorn("no")
        dismiss()
      }.addTo(disposables)
    }
  }

  override fun onDestroyView() {
    binding = null
    // clear disposes the click subscriptions but leaves the container usable, unlike dispose.
    disposables.clear()
    super.onDestroyView()
  }

}
