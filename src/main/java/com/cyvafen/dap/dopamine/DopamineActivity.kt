/*
 * Shows a full-screen reward screen built from intent extras and closes when its button is tapped.
 * When the dopamine_code extra equals the trophy drawable, the trophy layout is used; otherwise
 * the common layout shows that code as an image, the title and text extras, and a gradient
 * background chosen by area. Both layouts hide the status and navigation bars in sticky immersive
 * mode.
 */
package com.cyvafen.dap.dopamine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvafen.dap.R
import com.cyvafen.utilitiesandroid.language.ContextWrapper

class DopamineActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )

    // Missing ints default to -1; an areaId of -1 falls through to the first gradient.
    val areaId = intent.getIntExtra("areaId", -1)
    val dopamineCode = intent.getIntExtra("dopamine_code", -1)
    val dopamineTitle = intent.getStringExtra("dopamine_title")
    val dopamineText = intent.getStringExtra("dopamine_text")

    // The code is a drawable resource id, so it is compared directly with the trophy drawable.
    if (R.drawable.personalization_trophy == dopamineCode) {
      setContentView(R.layout.dap_activity_dopamine_trophy)
      initTrophyDopamine()
    } else {
      setContentView(R.layout.dap_activity_dopamine)
      initCommonDopamine(
        when (areaId) {
          2 -> R.drawable.gradient_color_2
          3 -> R.drawable.gradient_color_3
          4 -> R.drawable.gradient_color_4
          else -> R.drawable.gradient_color_1
        }, dopamineCode, dopamineTitle.toString(), dopamineText.toString()
      )
    }

  }

  override fun attachBaseContext(newBase: Context?) {
    // Falls back to the current baseContext when the system passes null.
    super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
  }

  private fun initTrophyDopamine() {
    val button = findViewById<Button>(R.id.dopamineTrophyAction)
    button.setOnClickListener {
      finish()
    }
    findViewById<ConstraintLayout>(R.id.dopamineTrophyContainer).systemUiVisibility =
      hiddenUiVisibilityValues()
  }

  private fun initCommonDopamine(
    bgResourceId: Int,
    dopamineCode: Int,
    dopamineTitle: String,
    dopamineText: String
  ) {
    val button = findViewById<Button>(R.id.dopamineAction)
    button.setOnClickListener {
      finish()
    }
    val imageView = findViewById<ImageView>(R.id.dopamineImage)
    // The code extra is used as the drawable to show.
    imageView.setImageResource(dopamineCode)
    val title = findViewById<TextView>(R.id.dopamineTitle)
    title.text = dopamineTitle
    val subTitle = findViewById<TextView>(R.id.dopamineSubTitle)
    subTitle.text = dopamineText
    findViewById<RelativeLayout>(R.id.dopamineContainer).setBackgroundResource(bgResourceId)
    findViewById<RelativeLayout>(R.id.dopamineContainer).systemUiVisibility =
      hiddenUiVisibilityValues()
  }

  /**
   * Layout flags keep content laid out as if the bars were hidden; the hide flags remove both
   * bars, and sticky immersive lets a swipe show them briefly before they hide again. Suppressed
   * because these flags are deprecated.
   */
  @Suppress("DEPRECATION")
  private fun hiddenUiVisibilityValues(): Int {
    return View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
      View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
  }

}
