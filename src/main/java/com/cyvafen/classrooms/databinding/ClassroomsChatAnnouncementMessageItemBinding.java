/*
 * Binds an announcement message row. Its ConstraintLayout root holds a navigation icon, an
 * attachments RecyclerView, and text views for the banner, date, title, message, user name and
 * nickname, framed by four guidelines. bind checks all twelve child ids one after another and
 * throws on the first one not found, so no partly filled binding is ever returned. The eight
 * content views become public final fields, while the guidelines only have to be present. Callers
 * fill the row by writing to those fields after bind returns.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatAnnouncementMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView announcementNavigation;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final TextView banner;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickName;

  /**
   * Takes the root, eight content views and four guidelines. Only the root and the content views
   * are assigned, and bind passes them in the same order it looked them up.
   */
  private ClassroomsChatAnnouncementMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView announcementNavigation, @NonNull RecyclerView attachments,
      @NonNull TextView banner, @NonNull Guideline classroomsGuidelineBottom,
      @NonNull Guideline classroomsGuidelineEnd, @NonNull Guideline classroomsGuidelineStart,
      @NonNull Guideline classroomsGuidelineTop, @NonNull TextView date, @NonNull TextView title,
      @NonNull TextView userMessage, @NonNull TextView userName, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.announcementNavigation = announcementNavigation;
    this.attachments = attachments;
    this.banner = banner;
    this.date = date;
    this.title = title;
    this.userMessage = userMessage;
    this.userName = userName;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatAnnouncementMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.announcementNavigation;
      ImageView announcementNavigation = rootView.findViewById(id);
      if (announcementNavigation == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = rootView.findViewById(id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.banner;
      TextView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The four guidelines come between the banner and the date. A layout that drops any of them
      // fails here, even though no field refers to it.
      id = R.id.classroomsGuidelineBottom;
      Guideline classroomsGuidelineBottom = rootView.findViewById(id);
      if (classroomsGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.classroomsGuidelineEnd;
      Guideline classroomsGuidelineEnd = rootView.findViewById(id);
      if (classroomsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.classroomsGuidelineStart;
      Guideline classroomsGuidelineStart = rootView.findViewById(id);
      if (classroomsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.classroomsGuidelineTop;
      Guideline classroomsGuidelineTop = rootView.findViewById(id);
      if (classroomsGuidelineTop == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userMessage;
      TextView userMessage = rootView.findViewById(id);
      if (userMessage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNickName;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other type throws ClassCastException after all
      // twelve lookups succeed.
      return new ClassroomsChatAnnouncementMessageItemBinding((ConstraintLayout) rootView,
          announcementNavigation, attachments, banner, classroomsGuidelineBottom,
          classroomsGuidelineEnd, classroomsGuidelineStart, classroomsGuidelineTop, date, title,
          userMessage, userName, userNickName);
    }
    // If userNickName is the only missing view, all eleven earlier checks pass, id ends at
    // R.id.userNickName, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
