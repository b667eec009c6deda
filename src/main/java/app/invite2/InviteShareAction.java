/*
 * Handles a share-invite tap. It reads a link and an invite code from two providers. When both are
 * present, it formats a share message containing the app name, the code and the link, runs the
 * launcher on the request, and passes the request's key, the message and the link to the request's
 * sender. If the link is null or blank, or the code is null, it shows an Invite_link_not_found
 * toast instead.
 */
package app.invite2;

import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;

import util.ActivityTracker;

import android.content.Context;

import app.ui.comics.HomeLambda;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class InviteShareAction implements Function0 {

    /**
     * Called on every invoke, so each tap reads the current link; the result is cast to String, so
     * a provider returning another type throws ClassCastException.
     */
    public final Function0 linkProvider;
    public final Function0 codeProvider;
    public final HomeLambda launcher;
    public final ItemModel request;
    public final Context context;

    public InviteShareAction(Function0 linkProvider, Function0 codeProvider, HomeLambda launcher, ItemModel request, Context context) {
        this.linkProvider = linkProvider;
        this.codeProvider = codeProvider;
        this.launcher = launcher;
        this.request = request;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        String link = (String) this.linkProvider.invoke();
        // A null link, or one that StringsKt.isBlank accepts, counts as missing.
        if (link == null || StringsKt.isBlank(link)) {
            link = null;
        }
        String code = (String) this.codeProvider.invoke();
        String message = null;
        // Only null is rejected for the code, so an empty code still produces a message with an
        // empty invite code.
        if (code != null && link != null) {
            message = String.format("Tap the link\n  ⬇️\nDownload %s app\n  ⬇️\nGo to Profile page\n  ⬇️\nEnter invite code: ^%s^\n\nGet gift pack with me!\uD83C\uDF81\uD83C\uDF81\nTap to download⏬\n%s", new Object[]{this.context.getString(R.string.app_name), code, link});
        }
        HomeLambda homeLambda = this.launcher;
        ItemModel itemModel = this.request;
        // A non-null message already implies a non-null link; the launcher runs before the sender,
        // and keyProvider is read only at this moment.
        if (message != null && link != null) {
            homeLambda.invoke(itemModel);
            itemModel.sender.invoke(itemModel.keyProvider.invoke(), message, link);
        } else {
            ToastMessage toast = new ToastMessage();
            toast.style = new ToastStyle(5);
            toast.duration = 3000;
            // The toast text comes from the tracked current activity, not from this.context.
            toast.text = ActivityTracker.current().getString(R.string.Invite_link_not_found);
            ToastUtil.show(toast);
        }
        return Unit.INSTANCE;
    }
}
