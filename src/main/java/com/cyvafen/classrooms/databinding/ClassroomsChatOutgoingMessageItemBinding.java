/*
 * Wraps the outgoing chat message row whose root is a ConstraintLayout, exposing its attachment
 * list, date, message text, send-error text and icon, and a nested reply preview. bind finds every
 * required child under the root in a fixed order. It binds the nested preview through
 * ClassroomsChatMessageReplayLayoutBinding.bind and throws a NullPointerException naming the first
 * id it cannot find. Callers reach the row itself through getRoot.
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

public final class ClassroomsChatOutgoingMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final TextView date;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout messageBackground;

  @NonNull
  public final ClassroomsChatMessageReplayLayoutBinding replayMessagePreview;

  @NonNull
  public final TextView sendMessageError;

  @NonNull
  public final ImageView sendMessageErrorIcon;

  @NonNull
  public final TextView userMessage;

  /**
   * bind requires halfVerticalGuideline and messageContent, but no field holds them; of the two
   * layouts, only the root-level background is exposed.
   */
  private ClassroomsChatOutgoingMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachments, @NonNull TextView date,
      @NonNull Guideline halfVerticalGuideline, @NonNull ConstraintLayout messageBackground,
      @NonNull ConstraintLayout messageContent,
      @NonNull ClassroomsChatMessageReplayLayoutBinding replayMessagePreview,
      @NonNull TextView sendMessageError, @NonNull ImageView sendMessageErrorIcon,
      @NonNull TextView userMessage) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.date = date;
    this.messageBackground = messageBackground;
    this.replayMessagePreview = replayMessagePreview;
    this.sendMessageError = sendMessageError;
    this.sendMessageErrorIcon = sendMessageErrorIcon;
    this.userMessage = userMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatOutgoingMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachments;
      RecyclerView attachments = rootView.findViewById(id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.halfVerticalGuideline;
      Guideline halfVerticalGuideline = rootView.findViewById(id);
      if (halfVerticalGuideline == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException, but only after
      // attachments, date and halfVerticalGuideline were found; messageContent is a separate child
      // looked up next.
      ConstraintLayout messageBackground = (ConstraintLayout) rootView;

      id = R.id.messageContent;
      ConstraintLayout messageContent = rootView.findViewById(id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.replayMessagePreview;
      View replayMessagePreview = rootView.findViewById(id);
      if (replayMessagePreview == null) {
        break missingId;
      }
      // A missing child of the nested preview throws from that bind with its own id, before
      // sendMessageError, sendMessageErrorIcon and userMessage are checked.
      ClassroomsChatMessageReplayLayoutBinding binding_replayMessagePreview = ClassroomsChatMessageReplayLayoutBinding.bind(replayMessagePreview);

      id = R.id.sendMessageError;
      TextView sendMessageError = rootView.findViewById(id);
      if (sendMessageError == null) {
        break missingId;
      }

      id = R.id.sendMessageErrorIcon;
      ImageView sendMessageErrorIcon = rootView.findViewById(id);
      if (sendMessageErrorIcon == null) {
        break missingId;
      }

      id = R.id.userMessage;
      TextView userMessage = rootView.findViewById(id);
      if (userMessage == null) {
        break missingId;
      }

      return new ClassroomsChatOutgoingMessageItemBinding((ConstraintLayout) rootView, attachments,
          date, halfVerticalGuideline, messageBackground, messageContent,
          binding_replayMessagePreview, sendMessageError, sendMessageErrorIcon, userMessage);
    }
    // Example: with only sendMessageErrorIcon absent, the last assignment left id at
    // R.id.sendMessageErrorIcon, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
