package androidx.compose.ui.viewbinding;

public final class R {

    public static final class id {
    }
}
