package com.cyvafen.auth.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cyvafen.auth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The linked resources (aapt, res/, public.xml): a first-commit binding inflates its own layout
 * under the theme that the manifest gives the application (its Material views need a
 * MaterialComponents theme) and finds every view it binds, with the first commit's ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentLoginBindingTest {

  @Test
  public void inflatesUnderTheAppThemeAndFindsItsViews() {
    Application app = RuntimeEnvironment.getApplication();
    int theme = app.getApplicationInfo().theme;
    assertNotEquals(0, theme);
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, theme));

    FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, null, false);

    assertSame(binding.edEmail, binding.tiEmail.getEditText());
    assertSame(binding.edPassword, binding.tiPassword.getEditText());
    assertSame(binding.btnLogin, binding.getRoot().findViewById(2131362040));
    assertEquals(2131558920, R.layout.fragment_login);
  }
}
