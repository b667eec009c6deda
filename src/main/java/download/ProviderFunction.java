package download;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.britevo.comics.MainDatabase;
import com.britevo.comics.activity.ChapterDownloadActivity;
import com.britevo.comics.activity.FeedbackActivity;
import com.britevo.comics.activity.ListActivity;
import com.britevo.comics.activity.LoginActivity;
import com.britevo.comics.activity.MainActivity;
import com.britevo.comics.activity.SchemeFilterActivity;
import com.britevo.comics.activity.SettingActivity;
import com.britevo.comics.activity.SpecialGoodsDialogActivity;
import com.britevo.comics.activity.SpecialGoodsSuccessDialogActivity;
import com.britevo.comics.services.DownloadPageService;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import action.ActionEvent;
import app.logging.EventTracker;
import context.CoroutineContextKey;
import descriptor.ScopeMemberResolver;
import descriptor.TypeVariableInfo;
import app.location.KoinScopeAccess;
import app.dialog.DialogHost;
import com.wyjson.router.RouterConfig;
import resolver.ViewModelResolver;
import com.wyjson.router.GoRouter;
import app.sharing.ShareUtils;
import com.wyjson.router.Navigator;
import app.comics.DownloadQueueViewModel;
import app.comics.FeedbackViewModel;
import app.comics.HomeViewModel2;
import app.comics.PurchaseViewModel2;
import app.comics.UserViewModel;
import app.comics.VipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * One Function0 that branches on kind. Each case casts target to its own type, so a kind paired
 * with the wrong target throws ClassCastException.
 */
public final class ProviderFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 and 7 to 13 look the class up in the scope KoinScopeAccess.scopeOf
                // returns for the target. Cases 5 and 6 instead pass the activity's own
                // ViewModelStore and default creation extras.
                return KoinScopeAccess.scopeOf((DownloadPageService) this.target).get(Reflection.getOrCreateKotlinClass(MainDatabase.class), null, null);
            case 1:
                // Cases 1 and 4 hand back target unchanged, so the function works as a constant
                // supplier.
                return (Integer) this.target;
            case 2:
                TypeParameterEntry entry = (TypeParameterEntry) this.target;
                // The scope's label carries the type parameter's name, and its contents come from
                // that parameter's upper bounds.
                return ShareUtils.chainedScope("Scope for type parameter " + ((CoroutineContextKey) entry.name).asString(), ((TypeVariableInfo) entry.descriptor).getUpperBounds());
            case 3:
                ScopeMemberResolver scopeMemberResolver = (ScopeMemberResolver) this.target;
                // A plain HashSet, so a member found under several names appears once and
                // iteration order is not kept.
                final HashSet linkedHashSet = new HashSet();
                for (CoroutineContextKey upperBound : (Set<CoroutineContextKey>) scopeMemberResolver.declarations.allNames.invoke()) {
                    // A null name is reported with code 5, then throw null raises
                    // NullPointerException.
                    if (upperBound == null) {
                        ScopeMemberResolver.reportNull(5);
                        throw null;
                    }
                    // Both member sources are queried for every name, primary first.
                    linkedHashSet.addAll((Collection) scopeMemberResolver.primaryMembers.invoke(upperBound));
                    linkedHashSet.addAll((Collection) scopeMemberResolver.secondaryMembers.invoke(upperBound));
                }
                return linkedHashSet;
            case 4:
                return (List) this.target;
            case 5:
                ChapterDownloadActivity chapterDownloadActivity = (ChapterDownloadActivity) this.target;
                ViewModelStore viewModelStore = chapterDownloadActivity.getViewModelStore();
                CreationExtras extras = chapterDownloadActivity.getDefaultViewModelCreationExtras();
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadQueueViewModel.class), viewModelStore, null, extras, null, KoinScopeAccess.scopeOf(chapterDownloadActivity), null);
            case 6:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                ViewModelStore feedbackStore = feedbackActivity.getViewModelStore();
                CreationExtras feedbackExtras = feedbackActivity.getDefaultViewModelCreationExtras();
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), feedbackStore, null, feedbackExtras, null, KoinScopeAccess.scopeOf(feedbackActivity), null);
            case 7:
                return KoinScopeAccess.scopeOf((ListActivity) this.target).get(Reflection.getOrCreateKotlinClass(HomeViewModel2.class), null, null);
            case 8:
                return KoinScopeAccess.scopeOf((LoginActivity) this.target).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 9:
                return KoinScopeAccess.scopeOf((MainActivity) this.target).get(Reflection.getOrCreateKotlinClass(DialogHost.class), null, null);
            case 10:
                return KoinScopeAccess.scopeOf((SchemeFilterActivity) this.target).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 11:
                return KoinScopeAccess.scopeOf((SettingActivity) this.target).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 12:
                return KoinScopeAccess.scopeOf((SpecialGoodsDialogActivity) this.target).get(Reflection.getOrCreateKotlinClass(PurchaseViewModel2.class), null, null);
            case 13:
                return KoinScopeAccess.scopeOf((SpecialGoodsSuccessDialogActivity) this.target).get(Reflection.getOrCreateKotlinClass(UserViewModel.class), null, null);
            default:
                // Any kind above 13 lands here. The target is an ActionEvent whose link is a route
                // string.
                ActionEvent actionEvent = (ActionEvent) this.target;
                String str = (String) actionEvent.link;
                String eventName;
                // Only these four links produce an analytics event. Every other link still
                // navigates, just untracked.
                switch (str) {
                    case "/pages/home/more":
                        eventName = "home_free_click";
                        break;
                    case "/pages/premium":
                        eventName = "home_premium_click";
                        break;
                    case "/pages/task":
                        eventName = "home_rewards_click";
                        break;
                    case "/pages/invite":
                        eventName = "home_invite_click";
                        break;
                    default:
                        eventName = null;
                        break;
                }
                if (eventName != null) {
                    EventTracker.track(eventName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388606);
                }
                RouterConfig config = GoRouter.config;
                // Navigation runs for every link, tracked or not.
                Navigator.navigate(GoRouter.navigator, (String) actionEvent.link, null);
                // Unlike the other branches, this one yields no value, only Unit.
                return Unit.INSTANCE;
        }
    }
}
