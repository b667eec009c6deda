/*
 * Composable body that replays one call with a fixed set of arguments: it holds sixteen callbacks
 * and two flag ints, and each invoke passes them to g.a along with the composer. The argument
 * order matches the constructor, not the field declarations. Because every argument is stored, the
 * same call can run again on the composer it is handed.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final Function1 onItemClick;
    public final Function1 onQueryChange;
    public final Function0 onRefresh;
    public final Function0 onSearch;
    public final Function1 onSubmit;
    public final Function0 onTabChange;
    public final Function0 onTextChange;
    public final Function0 thirdAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function1 firstHandler;
    public final Function1 lastHandler;
    /**
     * Stored from the first call and passed on with bit 1 ORed in on every replay.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order is the exact order the invoke call uses, so reordering it here changes
     * which callback lands in which slot.
     */
    public ToolbarContent(Function0 onRefresh, Function0 onSearch, Function0 thirdAction, Function0 onTextChange, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, Function1 firstHandler, Function1 onQueryChange, Function1 onSubmit, Function1 onItemClick, Function0 onTabChange, Function1 lastHandler, int changedFlags, int defaultFlags) {
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.thirdAction = thirdAction;
        this.onTextChange = onTextChange;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.firstHandler = firstHandler;
        this.onQueryChange = onQueryChange;
        this.onSubmit = onSubmit;
        this.onItemClick = onItemClick;
        this.onTabChange = onTabChange;
        this.lastHandler = lastHandler;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changedFlags gets bit 1 set before updateChangedFlags, and defaultFlags goes through
        // updateChangedFlags as is. The result is always Unit.INSTANCE.
        com.facebook.appevents.g.a(this.onRefresh, this.onSearch, this.thirdAction, this.onTextChange, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction, this.tenthAction, this.firstHandler, this.onQueryChange, this.onSubmit, this.onItemClick, this.onTabChange, this.lastHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
