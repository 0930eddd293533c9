/*
 * Binds the chat screen's ConstraintLayout to its toolbar, message list, compose controls, loading
 * and state views, and four nested layouts that have their own bindings. inflate builds the view
 * tree from R.layout.classrooms_chat_fragment and hands it to bind. bind walks twenty child ids in
 * a fixed order, and for each nested layout it calls that layout's own bind on the view it found.
 * A missing view inside a nested layout therefore also aborts the whole binding. Callers then
 * reach nested views through fields such as actionMenu, emptyState and errorState.
 */
package com.cyvafen.classrooms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvafen.classrooms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClassroomsChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the action menu's own binding rather than a raw view. Its getRoot returns the
   * FrameLayout found under R.id.actionMenu.
   */
  @NonNull
  public final ClassroomsActionMenuBinding actionMenu;

  @NonNull
  public final CircleImageView addAttachment;

  @NonNull
  public final RecyclerView chat;

  @NonNull
  public final ImageButton chatArrowBack;

  @NonNull
  public final ProgressBar chatLoading;

  @NonNull
  public final LinearLayout chatToolbarContainer;

  @NonNull
  public final ImageView classroomGroupAvatar;

  @NonNull
  public final TextView classroomGroupName;

  @NonNull
  public final ImageView conversationIcon;

  /**
   * This is the nested binding, whose own emptyState field is the root of that subtree. The same
   * LinearLayout can be reached as emptyState.getRoot() and as emptyState.emptyState.
   */
  @NonNull
  public final ClassroomsChatEmptyStateBinding emptyState;

  @NonNull
  public final ClassroomsChatErrorStateBinding errorState;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final TextView groupMemberCount;

  @NonNull
  public final EditText message;

  @NonNull
  public final ClassroomsChatMessageReportedLayoutBinding messageReportedBanner;

  @NonNull
  public final ClassroomsChatReplayMessagePreviewLayoutBinding replayMessagePreview;

  @NonNull
  public final ImageView send;

  @NonNull
  public final CircleImageView sendBackgroundButton;

  /**
   * compose and toolbar are parameters so that bind can pass every view it checked, but they get
   * no fields. All other arguments are stored as given.
   */
  private ClassroomsChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassroomsActionMenuBinding actionMenu, @NonNull CircleImageView addAttachment,
      @NonNull RecyclerView chat, @NonNull ImageButton chatArrowBack,
      @NonNull ProgressBar chatLoading, @NonNull LinearLayout chatToolbarContainer,
      @NonNull ImageView classroomGroupAvatar, @NonNull TextView classroomGroupName,
      @NonNull LinearLayout compose, @NonNull ImageView conversationIcon,
      @NonNull ClassroomsChatEmptyStateBinding emptyState,
      @NonNull ClassroomsChatErrorStateBinding errorState, @NonNull FloatingActionButton fabChat,
      @NonNull TextView groupMemberCount, @NonNull EditText message,
      @NonNull ClassroomsChatMessageReportedLayoutBinding messageReportedBanner,
      @NonNull ClassroomsChatReplayMessagePreviewLayoutBinding replayMessagePreview,
      @NonNull ImageView send, @NonNull CircleImageView sendBackgroundButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.addAttachment = addAttachment;
    this.chat = chat;
    this.chatArrowBack = chatArrowBack;
    this.chatLoading = chatLoading;
    this.chatToolbarContainer = chatToolbarContainer;
    this.classroomGroupAvatar = classroomGroupAvatar;
    this.classroomGroupName = classroomGroupName;
    this.conversationIcon = conversationIcon;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.fabChat = fabChat;
    this.groupMemberCount = groupMemberCount;
    this.message = message;
    this.messageReportedBanner = messageReportedBanner;
    this.replayMessagePreview = replayMessagePreview;
    this.send = send;
    this.sendBackgroundButton = sendBackgroundButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomsChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so inflate returns the layout's own root rather than
    // parent, and bind needs that root. Adding to parent happens separately below.
    View root = inflater.inflate(R.layout.classrooms_chat_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomsChatFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionMenu;
      View actionMenu = rootView.findViewById(id);
      if (actionMenu == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A button missing inside the action menu
      // therefore throws from ClassroomsActionMenuBinding with that button's id, before any later
      // top-level id is checked.
      ClassroomsActionMenuBinding binding_actionMenu = ClassroomsActionMenuBinding.bind(actionMenu);

      id = R.id.addAttachment;
      CircleImageView addAttachment = rootView.findViewById(id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.chat;
      RecyclerView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatArrowBack;
      ImageButton chatArrowBack = rootView.findViewById(id);
      if (chatArrowBack == null) {
        break missingId;
      }

      id = R.id.chatLoading;
      ProgressBar chatLoading = rootView.findViewById(id);
      if (chatLoading == null) {
        break missingId;
      }

      id = R.id.chatToolbarContainer;
      LinearLayout chatToolbarContainer = rootView.findViewById(id);
      if (chatToolbarContainer == null) {
        break missingId;
      }

      id = R.id.classroomGroupAvatar;
      ImageView classroomGroupAvatar = rootView.findViewById(id);
      if (classroomGroupAvatar == null) {
        break missingId;
      }

      id = R.id.classroomGroupName;
      TextView classroomGroupName = rootView.findViewById(id);
      if (classroomGroupName == null) {
        break missingId;
      }

      // compose must be present even though the binding does not store it.
      id = R.id.compose;
      LinearLayout compose = rootView.findViewById(id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.conversationIcon;
      ImageView conversationIcon = rootView.findViewById(id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // Like the action menu, the empty-state subtree is bound at once. Its bind casts the found
      // view to LinearLayout and requires both of its text views.
      ClassroomsChatEmptyStateBinding binding_emptyState = ClassroomsChatEmptyStateBinding.bind(emptyState);

      id = R.id.errorState;
      View errorState = rootView.findViewById(id);
      if (errorState == null) {
        break missingId;
      }
      // The error-state binding requires a reloadMessages Button inside the errorState view, and
      // that check happens here, in the middle of the top-level lookups.
      ClassroomsChatErrorStateBinding binding_errorState = ClassroomsChatErrorStateBinding.bind(errorState);

      id = R.id.fabChat;
      FloatingActionButton fabChat = rootView.findViewById(id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.groupMemberCount;
      TextView groupMemberCount = rootView.findViewById(id);
      if (groupMemberCount == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageReportedBanner;
      View messageReportedBanner = rootView.findViewById(id);
      if (messageReportedBanner == null) {
        break missingId;
      }
      // This and the replay preview below follow the same pattern: find the nested root by id,
      // then let that layout's binding check its own children.
      ClassroomsChatMessageReportedLayoutBinding binding_messageReportedBanner = ClassroomsChatMessageReportedLayoutBinding.bind(messageReportedBanner);

      id = R.id.replayMessagePreview;
      View replayMessagePreview = rootView.findViewById(id);
      if (replayMessagePreview == null) {
        break missingId;
      }
      ClassroomsChatReplayMessagePreviewLayoutBinding binding_replayMessagePreview = ClassroomsChatReplayMessagePreviewLayoutBinding.bind(replayMessagePreview);

      id = R.id.send;
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendBackgroundButton;
      CircleImageView sendBackgroundButton = rootView.findViewById(id);
      if (sendBackgroundButton == null) {
        break missingId;
      }

      // toolbar is looked up last, so a layout without it fails only after every nested binding
      // has been built.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ClassroomsChatFragmentBinding((ConstraintLayout) rootView, binding_actionMenu,
          addAttachment, chat, chatArrowBack, chatLoading, chatToolbarContainer,
          classroomGroupAvatar, classroomGroupName, compose, conversationIcon, binding_emptyState,
          binding_errorState, fabChat, groupMemberCount, message, binding_messageReportedBanner,
          binding_replayMessagePreview, send, sendBackgroundButton, toolbar);
    }
    // Reached only when a top-level lookup fails, and id then names that top-level view. Errors
    // from nested bind calls leave through their own methods with their own messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
