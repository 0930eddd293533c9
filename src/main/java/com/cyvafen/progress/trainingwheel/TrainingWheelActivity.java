/*
 * Shows TrainingWheelFragment as the activity's whole screen, placing it in the root content view
 * in onCreate.
 */
package com.cyvafen.progress.trainingwheel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public final class TrainingWheelActivity extends AppCompatActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    TrainingWheelFragment trainingWheel = new TrainingWheelFragment();
    // replace removes any fragment already in that container, including one the system restored.
    transaction.replace(android.R.id.content, trainingWheel);
    transaction.commit();
  }
}
