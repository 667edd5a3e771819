package com.google.firebase.inappmessaging;

/** Stand-in for the In-App Messaging SDK part that no registry serves: the reasons a display fails and the ways a message is dismissed. */
public interface FirebaseInAppMessagingDisplayCallbacks {
  enum InAppMessagingErrorReason {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
  }

  enum InAppMessagingDismissType {
    AUTO,
    CLICK,
    SWIPE,
    UNKNOWN_DISMISS_TYPE
  }
}
