// Stand-in for Firebase In-App Messaging: keeps the suppression flag; no campaigns are ever
// fetched, so no message is shown.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private volatile boolean messagesSuppressed;

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }

    // Listeners are kept by identity, as the SDK does; since no message is ever shown, none is
    // ever called.
    private final java.util.Map<FirebaseInAppMessagingImpressionListener, Boolean> impressionListeners =
            new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<FirebaseInAppMessagingClickListener, Boolean> clickListeners =
            new java.util.concurrent.ConcurrentHashMap<>();

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.put(listener, Boolean.TRUE);
    }

    public void removeImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.remove(listener);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.put(listener, Boolean.TRUE);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

}
