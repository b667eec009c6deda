/*
 * Stores every HomeSection argument and its three flag words so that Compose can rerun HomeSection
 * for the same call site. invoke takes the composer supplied at recomposition, null-checks the
 * Integer argument and calls HomeSection with the stored values. HomeSection creates a new
 * instance whenever it ends with a restart scope, so the stored arguments follow its latest run.
 */
package app.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionRecomposer implements Function2 {
    public final List items;
    public final boolean loading;
    public final Function0 onRefresh;
    public final Function0 onRetry;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onMore;
    public final Function1 onSelect;
    public final Function1 onLongSelect;
    public final List extras;
    public final Function1 onPageChange;
    public final Function1 onItemBind;
    public final Function0 onHeaderClick;
    /**
     * changed and changedFlags are the change words of the last call; changed2 is the defaults
     * mask that decides which arguments HomeSection replaces.
     */
    public final int changed;
    public final int changedFlags;
    public final int changed2;

    public HomeSectionRecomposer(List items2, boolean loading2, Function0 onRefresh2, Function0 onRetry2, Function0 onAction2, Function0 onDismiss2, Function0 onMore2, Function1 onSelect2, Function1 onLongSelect2, List extras2, Function1 onPageChange2, Function1 onItemBind2, Function0 onHeaderClick2, int changed2, int changedFlags2, int changed22) {
        super();
        items = items2;
        loading = loading2;
        onRefresh = onRefresh2;
        onRetry = onRetry2;
        onAction = onAction2;
        onDismiss = onDismiss2;
        onMore = onMore2;
        onSelect = onSelect2;
        onLongSelect = onLongSelect2;
        extras = extras2;
        onPageChange = onPageChange2;
        onItemBind = onItemBind2;
        onHeaderClick = onHeaderClick2;
        changed = changed2;
        changedFlags = changedFlags2;
        this.changed2 = changed22;
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer)param;
        Integer NextParam = (Integer)changed;
        NextParam.getClass();
        // Only changed gets its lowest bit set before updateChangedFlags, and changedFlags is
        // adjusted without it; changed2 is passed through raw because it selects defaults rather
        // than tracking changes.
        var changed2 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1));
        var changedFlags2 = RecomposeScopeImplKt.updateChangedFlags((int)changedFlags);
        var items2 = items;
        var loading2 = loading;
        var onRefresh2 = onRefresh;
        var onRetry2 = onRetry;
        var onAction2 = onAction;
        var onDismiss2 = onDismiss;
        var onMore2 = onMore;
        var onSelect2 = onSelect;
        var onLongSelect2 = onLongSelect;
        var extras2 = extras;
        var onPageChange2 = onPageChange;
        var onItemBind2 = onItemBind;
        var onHeaderClick2 = onHeaderClick;
        var changed22 = this.changed2;
        // The argument order mirrors HomeSection: the composer follows onHeaderClick and comes
        // before the three flag words.
        HomeSectionContent.HomeSection(items2, loading2, onRefresh2, onRetry2, onAction2, onDismiss2, onMore2, onSelect2, onLongSelect2, extras2, onPageChange2, onItemBind2, onHeaderClick2, composer, changed2, changedFlags2, changed22);
        return Unit.INSTANCE;
    }
}
