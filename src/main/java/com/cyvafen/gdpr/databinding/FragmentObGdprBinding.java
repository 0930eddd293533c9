/*
 * Holds direct references to the views of one inflated layout whose root is a ScrollView, so
 * callers read them as fields instead of searching by id. inflate builds the view tree and hands
 * it to bind. bind looks up 39 child views by id in a fixed order, checks each for null, and
 * passes them with the root to the private constructor. If any lookup fails, bind throws instead
 * of returning a partial object, so a built instance has all its child fields set. getRoot returns
 * the ScrollView those lookups searched.
 */
package com.cyvafen.gdpr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvafen.baseandroid.LoadingIndicatorButton;
import com.cyvafen.gdpr.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentObGdprBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which returns the narrower ScrollView type
   * instead of the interface's View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field types follow the classes that bind assigns to them. A final field cannot be reassigned,
   * so replacing a view in the tree later leaves this reference pointing at the old view.
   */
  @NonNull
  public final FrameLayout actionContainer;

  /**
   * Declared as LoadingIndicatorButton rather than a platform widget, so the view with this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final LoadingIndicatorButton button;

  /**
   * By name, the container and content layouts form four pairs (collect, information, reach us,
   * share), matching the four arrow images. This class only stores them and sets no visibility,
   * text or listener.
   */
  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final LinearLayout collectContent;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final LinearLayout informationContent;

  @NonNull
  public final ImageView ivArrowCollect;

  @NonNull
  public final ImageView ivArrowInformation;

  @NonNull
  public final ImageView ivArrowReachUs;

  @NonNull
  public final ImageView ivArrowShare;

  @NonNull
  public final ImageView ivBabyCellphone;

  @NonNull
  public final LinearLayout reachUsContainer;

  @NonNull
  public final LinearLayout reachUsContent;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final LinearLayout shareContent;

  /**
   * No text is set on these views here; any text they show comes from the layout or from code that
   * uses the binding.
   */
  @NonNull
  public final TextView tvCollectAppendix1;

  @NonNull
  public final TextView tvCollectAppendix2;

  @NonNull
  public final TextView tvCollectAppendix3;

  @NonNull
  public final TextView tvCollectAppendix4;

  @NonNull
  public final TextView tvCollectAppendix5;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvInfoAppendix1;

  @NonNull
  public final TextView tvInfoAppendix2;

  @NonNull
  public final TextView tvInformationTitle;

  @NonNull
  public final TextView tvPPDesc;

  @NonNull
  public final TextView tvPPTakeTime;

  @NonNull
  public final TextView tvPPTitle;

  @NonNull
  public final TextView tvReachUsAppendix1;

  @NonNull
  public final TextView tvReachUsAppendix2;

  @NonNull
  public final TextView tvReachUsAppendix3;

  @NonNull
  public final TextView tvReachUsAppendixEmail;

  @NonNull
  public final TextView tvReachUsTitle;

  @NonNull
  public final TextView tvShareAppendix1;

  @NonNull
  public final TextView tvShareAppendix2;

  @NonNull
  public final TextView tvShareAppendix3;

  @NonNull
  public final TextView tvShareAppendix5;

  @NonNull
  public final TextView tvShareAppendix6;

  @NonNull
  public final TextView tvShareAppendix7;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The argument
   * order must match the call at the end of bind, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private FragmentObGdprBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout actionContainer, @NonNull LoadingIndicatorButton button,
      @NonNull LinearLayout collectContainer, @NonNull LinearLayout collectContent,
      @NonNull LinearLayout informationContainer, @NonNull LinearLayout informationContent,
      @NonNull ImageView ivArrowCollect, @NonNull ImageView ivArrowInformation,
      @NonNull ImageView ivArrowReachUs, @NonNull ImageView ivArrowShare,
      @NonNull ImageView ivBabyCellphone, @NonNull LinearLayout reachUsContainer,
      @NonNull LinearLayout reachUsContent, @NonNull LinearLayout shareContainer,
      @NonNull LinearLayout shareContent, @NonNull TextView tvCollectAppendix1,
      @NonNull TextView tvCollectAppendix2, @NonNull TextView tvCollectAppendix3,
      @NonNull TextView tvCollectAppendix4, @NonNull TextView tvCollectAppendix5,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvInfoAppendix1,
      @NonNull TextView tvInfoAppendix2, @NonNull TextView tvInformationTitle,
      @NonNull TextView tvPPDesc, @NonNull TextView tvPPTakeTime, @NonNull TextView tvPPTitle,
      @NonNull TextView tvReachUsAppendix1, @NonNull TextView tvReachUsAppendix2,
      @NonNull TextView tvReachUsAppendix3, @NonNull TextView tvReachUsAppendixEmail,
      @NonNull TextView tvReachUsTitle, @NonNull TextView tvShareAppendix1,
      @NonNull TextView tvShareAppendix2, @NonNull TextView tvShareAppendix3,
      @NonNull TextView tvShareAppendix5, @NonNull TextView tvShareAppendix6,
      @NonNull TextView tvShareAppendix7, @NonNull TextView tvShareTitle) {
    // These are plain assignments with no checks. The null tests in bind, not this constructor,
    // guarantee the values are present.
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.button = button;
    this.collectContainer = collectContainer;
    this.collectContent = collectContent;
    this.informationContainer = informationContainer;
    this.informationContent = informationContent;
    this.ivArrowCollect = ivArrowCollect;
    this.ivArrowInformation = ivArrowInformation;
    this.ivArrowReachUs = ivArrowReachUs;
    this.ivArrowShare = ivArrowShare;
    this.ivBabyCellphone = ivBabyCellphone;
    this.reachUsContainer = reachUsContainer;
    this.reachUsContent = reachUsContent;
    this.shareContainer = shareContainer;
    this.shareContent = shareContent;
    this.tvCollectAppendix1 = tvCollectAppendix1;
    this.tvCollectAppendix2 = tvCollectAppendix2;
    this.tvCollectAppendix3 = tvCollectAppendix3;
    this.tvCollectAppendix4 = tvCollectAppendix4;
    this.tvCollectAppendix5 = tvCollectAppendix5;
    this.tvCollectTitle = tvCollectTitle;
    this.tvInfoAppendix1 = tvInfoAppendix1;
    this.tvInfoAppendix2 = tvInfoAppendix2;
    this.tvInformationTitle = tvInformationTitle;
    this.tvPPDesc = tvPPDesc;
    this.tvPPTakeTime = tvPPTakeTime;
    this.tvPPTitle = tvPPTitle;
    this.tvReachUsAppendix1 = tvReachUsAppendix1;
    this.tvReachUsAppendix2 = tvReachUsAppendix2;
    this.tvReachUsAppendix3 = tvReachUsAppendix3;
    this.tvReachUsAppendixEmail = tvReachUsAppendixEmail;
    this.tvReachUsTitle = tvReachUsTitle;
    this.tvShareAppendix1 = tvShareAppendix1;
    this.tvShareAppendix2 = tvShareAppendix2;
    this.tvShareAppendix3 = tvShareAppendix3;
    this.tvShareAppendix5 = tvShareAppendix5;
    this.tvShareAppendix6 = tvShareAppendix6;
    this.tvShareAppendix7 = tvShareAppendix7;
    this.tvShareTitle = tvShareTitle;
  }

  /**
   * Returns the same ScrollView that was passed to bind. Adding it to a parent or removing it
   * changes the live tree that all the fields point into.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree from the fragment_ob_gdpr layout and binds it. When attachToParent is
   * true, parent must not be null, because addView is called on it. When it is false, parent may
   * be null and is only passed to the inflater, which can use it to build layout params for the
   * root.
   */
  @NonNull
  public static FragmentObGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so the returned value is the
    // inflated ScrollView itself. Passing true would make inflate return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ob_gdpr, parent, false);
    // addView without an index appends, so with attachToParent true the root becomes the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only under root, so attaching first does
    // not change which views are found.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding without inflating. It works for a root built by
   * inflate or for one already in a hierarchy, and it never returns null: it either returns a full
   * binding or throws.
   */
  @NonNull
  public static FragmentObGdprBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: a break leaves it, skips the return and reaches the exception below with id
    // still holding the failed lookup's id. For example, if actionContainer and button are found
    // but collectContainer is not, id equals R.id.collectContainer at the break.
    missingId: {
      id = R.id.actionContainer;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment. A
      // view of another class under this id throws ClassCastException here rather than producing
      // null.
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // Every lookup starts again from rootView, so 39 separate searches run over the tree. The
      // returned views are references into that tree.
      id = R.id.button;
      LoadingIndicatorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.collectContent;
      LinearLayout collectContent = ViewBindings.findChildViewById(rootView, id);
      if (collectContent == null) {
        break missingId;
      }

      id = R.id.informationContainer;
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.informationContent;
      LinearLayout informationContent = ViewBindings.findChildViewById(rootView, id);
      if (informationContent == null) {
        break missingId;
      }

      id = R.id.ivArrowCollect;
      ImageView ivArrowCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCollect == null) {
        break missingId;
      }

      id = R.id.ivArrowInformation;
      ImageView ivArrowInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInformation == null) {
        break missingId;
      }

      id = R.id.ivArrowReachUs;
      ImageView ivArrowReachUs = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowReachUs == null) {
        break missingId;
      }

      id = R.id.ivArrowShare;
      ImageView ivArrowShare = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowShare == null) {
        break missingId;
      }

      // The image lookups follow the same pattern. A plain ImageView local accepts any ImageView
      // subclass found under the id.
      id = R.id.ivBabyCellphone;
      ImageView ivBabyCellphone = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyCellphone == null) {
        break missingId;
      }

      id = R.id.reachUsContainer;
      LinearLayout reachUsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reachUsContainer == null) {
        break missingId;
      }

      id = R.id.reachUsContent;
      LinearLayout reachUsContent = ViewBindings.findChildViewById(rootView, id);
      if (reachUsContent == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareContent;
      LinearLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.tvCollectAppendix1;
      TextView tvCollectAppendix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAppendix1 == null) {
        break missingId;
      }

      id = R.id.tvCollectAppendix2;
      TextView tvCollectAppendix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAppendix2 == null) {
        break missingId;
      }

      id = R.id.tvCollectAppendix3;
      TextView tvCollectAppendix3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAppendix3 == null) {
        break missingId;
      }

      id = R.id.tvCollectAppendix4;
      TextView tvCollectAppendix4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAppendix4 == null) {
        break missingId;
      }

      id = R.id.tvCollectAppendix5;
      TextView tvCollectAppendix5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAppendix5 == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tvInfoAppendix1;
      TextView tvInfoAppendix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAppendix1 == null) {
        break missingId;
      }

      id = R.id.tvInfoAppendix2;
      TextView tvInfoAppendix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAppendix2 == null) {
        break missingId;
      }

      id = R.id.tvInformationTitle;
      TextView tvInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }

      id = R.id.tvPPDesc;
      TextView tvPPDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPPDesc == null) {
        break missingId;
      }

      id = R.id.tvPPTakeTime;
      TextView tvPPTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPPTakeTime == null) {
        break missingId;
      }

      id = R.id.tvPPTitle;
      TextView tvPPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPPTitle == null) {
        break missingId;
      }

      id = R.id.tvReachUsAppendix1;
      TextView tvReachUsAppendix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUsAppendix1 == null) {
        break missingId;
      }

      id = R.id.tvReachUsAppendix2;
      TextView tvReachUsAppendix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUsAppendix2 == null) {
        break missingId;
      }

      id = R.id.tvReachUsAppendix3;
      TextView tvReachUsAppendix3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUsAppendix3 == null) {
        break missingId;
      }

      // A null here ends binding for the whole layout. No field may be absent, so a layout variant
      // without this id cannot be bound by this class.
      id = R.id.tvReachUsAppendixEmail;
      TextView tvReachUsAppendixEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUsAppendixEmail == null) {
        break missingId;
      }

      id = R.id.tvReachUsTitle;
      TextView tvReachUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReachUsTitle == null) {
        break missingId;
      }

      id = R.id.tvShareAppendix1;
      TextView tvShareAppendix1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppendix1 == null) {
        break missingId;
      }

      id = R.id.tvShareAppendix2;
      TextView tvShareAppendix2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppendix2 == null) {
        break missingId;
      }

      id = R.id.tvShareAppendix3;
      TextView tvShareAppendix3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppendix3 == null) {
        break missingId;
      }

      id = R.id.tvShareAppendix5;
      TextView tvShareAppendix5 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppendix5 == null) {
        break missingId;
      }

      id = R.id.tvShareAppendix6;
      TextView tvShareAppendix6 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppendix6 == null) {
        break missingId;
      }

      id = R.id.tvShareAppendix7;
      TextView tvShareAppendix7 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAppendix7 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all 39 null checks passed.
      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // This is the only construction point. rootView is cast to ScrollView here, after the
      // lookups, so a wrong root type surfaces as a ClassCastException only once every id has been
      // found.
      return new FragmentObGdprBinding((ScrollView) rootView, actionContainer, button,
          collectContainer, collectContent, informationContainer, informationContent,
          ivArrowCollect, ivArrowInformation, ivArrowReachUs, ivArrowShare, ivBabyCellphone,
          reachUsContainer, reachUsContent, shareContainer, shareContent, tvCollectAppendix1,
          tvCollectAppendix2, tvCollectAppendix3, tvCollectAppendix4, tvCollectAppendix5,
          tvCollectTitle, tvInfoAppendix1, tvInfoAppendix2, tvInformationTitle, tvPPDesc,
          tvPPTakeTime, tvPPTitle, tvReachUsAppendix1, tvReachUsAppendix2, tvReachUsAppendix3,
          tvReachUsAppendixEmail, tvReachUsTitle, tvShareAppendix1, tvShareAppendix2,
          tvShareAppendix3, tvShareAppendix5, tvShareAppendix6, tvShareAppendix7, tvShareTitle);
    }
    // The full resource name is reported rather than the raw integer, for example
    // "com.cyvafen.gdpr:id/button" when the button lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name appended. If the id itself has no resource
    // name, getResourceName throws Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
