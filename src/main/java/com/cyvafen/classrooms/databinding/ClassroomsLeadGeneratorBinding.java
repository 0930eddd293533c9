/*
 * Binds the views of the classrooms lead generator layout to typed fields so callers need not look
 * them up by ID. inflate builds the layout and then hands the root to bind. bind looks up 22
 * required views in a fixed order and throws NullPointerException naming the first one it cannot
 * find. The constructor receives every view found but keeps only twelve as public fields, plus the
 * root that getRoot returns.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText;
import com.cyvafen.classrooms.R;
import com.cyvafen.utilitiesandroid.ui.SquareImageView;

public final class ClassroomsLeadGeneratorBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, which is cast to NestedScrollView, so a layout whose root
   * is another type fails with ClassCastException.
   */
  private final NestedScrollView rootView;

  public final SquareImageView bannerImage;

  public final FixedTextInputEditText emailEditText;

  public final TextView firstBulletText;

  public final LoadingIndicatorButton inviteButton;

  public final ConstraintLayout inviteByCodeCard;

  public final TextView inviteDirector;

  public final LoadingIndicatorButton learnMoreButton;

  public final FixedTextInputEditText nameEditText;

  public final TextView secondBulletText;

  public final TextView thirdBulletText;

  public final TextView title;

  public final TextView tvInviteCardMsg;

  /**
   * Takes the root plus 22 looked-up views but stores only the twelve public ones; the back arrow,
   * banner logo, feature list, four guidelines, input form, card cover and lead generator title
   * are required to exist but are not kept.
   */
  private ClassroomsLeadGeneratorBinding(NestedScrollView rootView,
      ImageButton arrowBackToNewBabyProfile, SquareImageView bannerImage,
      ImageView bannerLogo, FixedTextInputEditText emailEditText,
      LinearLayout featuresList, TextView firstBulletText,
      Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop,
      LinearLayout inputForm, LoadingIndicatorButton inviteButton,
      ConstraintLayout inviteByCodeCard, TextView inviteDirector,
      ImageView ivInviteCardCover, TextView leadGeneratorTitle,
      LoadingIndicatorButton learnMoreButton, FixedTextInputEditText nameEditText,
      TextView secondBulletText, TextView thirdBulletText, TextView title,
      TextView tvInviteCardMsg) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.emailEditText = emailEditText;
    this.firstBulletText = firstBulletText;
    this.inviteButton = inviteButton;
    this.inviteByCodeCard = inviteByCodeCard;
    this.inviteDirector = inviteDirector;
    this.learnMoreButton = learnMoreButton;
    this.nameEditText = nameEditText;
    this.secondBulletText = secondBulletText;
    this.thirdBulletText = thirdBulletText;
    this.title = title;
    this.tvInviteCardMsg = tvInviteCardMsg;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent always false and adds the root by hand when asked, so parent must
   * be non-null whenever attachToParent is true; parent is still passed so the root gets layout
   * params suited to it.
   */
  public static ClassroomsLeadGeneratorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classrooms_lead_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so when a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout root; findViewById searches its subtree, and each cast throws
   * ClassCastException if a view with that ID has a different type.
   */
  public static ClassroomsLeadGeneratorBinding bind(View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block, skipping the return and falling through
    // to the throw; the return runs only when all 22 lookups succeed.
    missingId: {
      id = R.id.arrowBackToNewBabyProfile;
      ImageButton arrowBackToNewBabyProfile = (ImageButton) rootView.findViewById(id);
      if (arrowBackToNewBabyProfile == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      SquareImageView bannerImage = (SquareImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerLogo;
      ImageView bannerLogo = (ImageView) rootView.findViewById(id);
      if (bannerLogo == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      FixedTextInputEditText emailEditText = (FixedTextInputEditText) rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.featuresList;
      LinearLayout featuresList = (LinearLayout) rootView.findViewById(id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.firstBulletText;
      TextView firstBulletText = (TextView) rootView.findViewById(id);
      if (firstBulletText == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.inputForm;
      LinearLayout inputForm = (LinearLayout) rootView.findViewById(id);
      if (inputForm == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      LoadingIndicatorButton inviteButton = (LoadingIndicatorButton) rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteByCodeCard;
      ConstraintLayout inviteByCodeCard = (ConstraintLayout) rootView.findViewById(id);
      if (inviteByCodeCard == null) {
        break missingId;
      }

      id = R.id.inviteDirector;
      TextView inviteDirector = (TextView) rootView.findViewById(id);
      if (inviteDirector == null) {
        break missingId;
      }

      id = R.id.ivInviteCardCover;
      ImageView ivInviteCardCover = (ImageView) rootView.findViewById(id);
      if (ivInviteCardCover == null) {
        break missingId;
      }

      id = R.id.leadGeneratorTitle;
      TextView leadGeneratorTitle = (TextView) rootView.findViewById(id);
      if (leadGeneratorTitle == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      LoadingIndicatorButton learnMoreButton = (LoadingIndicatorButton) rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      FixedTextInputEditText nameEditText = (FixedTextInputEditText) rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.secondBulletText;
      TextView secondBulletText = (TextView) rootView.findViewById(id);
      if (secondBulletText == null) {
        break missingId;
      }

      id = R.id.thirdBulletText;
      TextView thirdBulletText = (TextView) rootView.findViewById(id);
      if (thirdBulletText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvInviteCardMsg;
      TextView tvInviteCardMsg = (TextView) rootView.findViewById(id);
      if (tvInviteCardMsg == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-NestedScrollView root is reported only after
      // every child lookup has passed.
      return new ClassroomsLeadGeneratorBinding((NestedScrollView) rootView,
          arrowBackToNewBabyProfile, bannerImage, bannerLogo, emailEditText, featuresList,
          firstBulletText, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, inputForm,
          inviteButton, inviteByCodeCard, inviteDirector, ivInviteCardCover, leadGeneratorTitle,
          learnMoreButton, nameEditText, secondBulletText, thirdBulletText, title, tvInviteCardMsg);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, so a
    // missing title view yields a message ending in the name of the title ID rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
