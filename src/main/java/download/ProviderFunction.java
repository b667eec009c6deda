/*
 * A zero-argument function whose result depends on a kind number fixed at construction, with one
 * target object cast to whatever that kind needs. Kinds 0 and 7 to 13 ask an Android component's
 * Koin scope for a dependency. Kinds 5 and 6 resolve view models through the activity's view model
 * store, and kinds 1 and 4 return the target as it is. Kinds 2 and 3 build or collect Kotlin
 * reflection scopes. Any other kind treats the target as a home action: it logs a click event for
 * four known links and then navigates to the link.
 */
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
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.dialog.DialogHost;
import com.wyjson.router.RouterConfig;
import org.koin.viewmodel.GetViewModelKt;
import com.wyjson.router.GoRouter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;
import com.wyjson.router.Card;
import app.comics.DownloadQueueViewModel;
import app.comics.FeedbackViewModel;
import app.comics.HomeViewModel2;
import app.comics.PurchaseViewModel2;
import app.comics.UserViewModel;
import app.comics.VipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ProviderFunction implements Function0 {
    /**
     * Selects the branch in invoke; if the kind does not match the target's type, the cast in that
     * branch throws a ClassCastException.
     */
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
                // Resolves the database from the download service's Koin scope, with no qualifier
                // and no parameters.
                return AndroidKoinScopeExtKt.getKoinScope((DownloadPageService) this.target).get(Reflection.getOrCreateKotlinClass(MainDatabase.class), null, null);
            case 1:
                // Returns the boxed integer that was passed in, unchanged.
                return (Integer) this.target;
            case 2:
                ServiceProvider entry = (ServiceProvider) this.target;
                // Builds an intersection scope over the type parameter's upper bounds, labelled
                // with the receiver's name.
                return TypeIntersectionScope.create("Scope for type parameter " + ((Name) entry.receiver).asString(), ((AbstractTypeParameterDescriptor) entry.argument).getUpperBounds());
            case 3:
                MemberScope scopeMemberResolver = (MemberScope) this.target;
                // Collects every function and variable contributed under each function name, then
                // the variables under each variable name; being a set, it keeps only one copy of a
                // member found twice.
                final HashSet linkedHashSet = new HashSet();
                for (Name upperBound : scopeMemberResolver.getFunctionNames()) {
                    if (upperBound == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upperBound, "name");
                        throw null;
                    }
                    linkedHashSet.addAll(scopeMemberResolver.getContributedFunctions(upperBound, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                    linkedHashSet.addAll(scopeMemberResolver.getContributedVariables(upperBound, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                }
                for (Name variableName : scopeMemberResolver.getVariableNames()) {
                    linkedHashSet.addAll(scopeMemberResolver.getContributedVariables(variableName, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                }
                return linkedHashSet;
            case 4:
                return (List) this.target;
            case 5:
                ChapterDownloadActivity chapterDownloadActivity = (ChapterDownloadActivity) this.target;
                ViewModelStore viewModelStore = chapterDownloadActivity.getViewModelStore();
                CreationExtras extras = chapterDownloadActivity.getDefaultViewModelCreationExtras();
                // Going through the activity's own view model store and default creation extras
                // means an instance already held in that store is reused rather than created
                // again.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloadQueueViewModel.class), viewModelStore, null, extras, null, AndroidKoinScopeExtKt.getKoinScope(chapterDownloadActivity), null);
            case 6:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                ViewModelStore feedbackStore = feedbackActivity.getViewModelStore();
                CreationExtras feedbackExtras = feedbackActivity.getDefaultViewModelCreationExtras();
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), feedbackStore, null, feedbackExtras, null, AndroidKoinScopeExtKt.getKoinScope(feedbackActivity), null);
            case 7:
                return AndroidKoinScopeExtKt.getKoinScope((ListActivity) this.target).get(Reflection.getOrCreateKotlinClass(HomeViewModel2.class), null, null);
            case 8:
                // Kinds 8, 10 and 11 all fetch the same view model type, each from its own
                // activity's scope.
                return AndroidKoinScopeExtKt.getKoinScope((LoginActivity) this.target).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 9:
                return AndroidKoinScopeExtKt.getKoinScope((MainActivity) this.target).get(Reflection.getOrCreateKotlinClass(DialogHost.class), null, null);
            case 10:
                return AndroidKoinScopeExtKt.getKoinScope((SchemeFilterActivity) this.target).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 11:
                return AndroidKoinScopeExtKt.getKoinScope((SettingActivity) this.target).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 12:
                return AndroidKoinScopeExtKt.getKoinScope((SpecialGoodsDialogActivity) this.target).get(Reflection.getOrCreateKotlinClass(PurchaseViewModel2.class), null, null);
            case 13:
                return AndroidKoinScopeExtKt.getKoinScope((SpecialGoodsSuccessDialogActivity) this.target).get(Reflection.getOrCreateKotlinClass(UserViewModel.class), null, null);
            default:
                // The link must not be null, because switching on a null string throws a
                // NullPointerException.
                ActionEvent actionEvent = (ActionEvent) this.target;
                String str = (String) actionEvent.link;
                String eventName;
                // Links are matched exactly; only these four home routes are tracked, and any
                // other link still navigates but logs nothing.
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
                    // Only the event name is filled in; every other argument is null.
                    EventTracker.track(eventName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388606);
                }
                RouterConfig config = GoRouter.config;
                // Navigation runs for every link, tracked or not, and the function then returns
                // Unit.
                Card.navigate(GoRouter.build((String) actionEvent.link), null);
                return Unit.INSTANCE;
        }
    }
}
