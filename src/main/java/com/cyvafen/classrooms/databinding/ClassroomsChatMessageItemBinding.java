/*
 * Wraps an inflated chat message row whose root is a FrameLayout, giving typed references to its
 * attachment list, date, text, user name and nick name views and to a nested reply preview
 * binding. The static bind method looks up each required view under the given root in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.cyvafen.classrooms.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvafen.classrooms.R;

public final class ClassroomsChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child.
   */
  @NonNull
  public final FrameLayout messageBackground;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ClassroomsChatMessageReplayLayoutBinding replayMessagePreview;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickName;

  /**
   * The three guidelines are required by bind and passed in here, but no field keeps them.
   */
  private ClassroomsChatMessageItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attachments, @NonNull Guideline classroomsGuidelineEnd,
      @NonNull Guideline classroomsGuidelineStart, @NonNull Guideline classroomsGuidelineTop,
      @NonNull FrameLayout messageBackground, @NonNull TextView messageDate,
      @NonNull ClassroomsChatMessageReplayLayoutBinding replayMessagePreview,
      @NonNull TextView userMessage, @NonNull TextView userName, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.messageBackground = messageBackground;
    this.messageDate = messageDate;
    this.replayMessagePreview = replayMessagePreview;
    this.userMessage = userMessage;
    this.userName = userName;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatMessageItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that returned null.
    int id;
    missingId: {
      id = R.id.attachments;
      RecyclerView attachments = rootView.findViewById(id);
      if (attachments == null) {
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

      // A root that is not a FrameLayout throws ClassCastException here, and only after
      // attachments and the three guidelines were found.
      FrameLayout messageBackground = (FrameLayout) rootView;

      id = R.id.messageDate;
      TextView messageDate = rootView.findViewById(id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.replayMessagePreview;
      View replayMessagePreview = rootView.findViewById(id);
      if (replayMessagePreview == null) {
        break missingId;
      }
      // A missing child inside the nested layout throws from that bind, naming the inner id,
      // before userMessage and the later ids are checked.
      ClassroomsChatMessageReplayLayoutBinding binding_replayMessagePreview = ClassroomsChatMessageReplayLayoutBinding.bind(replayMessagePreview);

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

      return new ClassroomsChatMessageItemBinding((FrameLayout) rootView, attachments,
          classroomsGuidelineEnd, classroomsGuidelineStart, classroomsGuidelineTop,
          messageBackground, messageDate, binding_replayMessagePreview, userMessage, userName,
          userNickName);
    }
    // Example: if only userName is absent, id still equals R.id.userName, and the message ends
    // with a name of the form package:id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
