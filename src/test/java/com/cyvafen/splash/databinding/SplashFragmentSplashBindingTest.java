package com.cyvafen.splash.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cyvafen.splash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The linked resources (aapt, res/, public.xml): a first-commit binding inflates its own layout
 * under the theme that the manifest gives the application and finds every view it binds, with
 * the ids that the first commit's R gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashFragmentSplashBindingTest {

  @Test
  public void inflatesUnderTheAppThemeAndFindsItsViews() {
    Application app = RuntimeEnvironment.getApplication();
    int theme = app.getApplicationInfo().theme;
    assertNotEquals(0, theme);
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, theme));

    SplashFragmentSplashBinding binding = SplashFragmentSplashBinding.inflate(inflater, null, false);

    assertSame(binding.ivSplashAnimation, binding.getRoot().findViewById(2131362765));
    assertSame(binding.tvLoadingDots, binding.getRoot().findViewById(2131363556));
    assertEquals(2131560014, R.layout.splash_fragment_splash);
  }
}
