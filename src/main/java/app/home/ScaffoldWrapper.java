/*
 * Function2 that calls ScaffoldContent.content again with fourteen captured callbacks and two
 * changed-flag words, in the same order it received them. It keeps no state beyond these fields,
 * and each invoke makes exactly one call.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.scaffold.ScaffoldContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The field names do not decide which ScaffoldContent parameter each value fills; only position
 * does. Reordering the fields or the constructor arguments changes which callback lands where.
 */
public final class ScaffoldWrapper implements Function2 {
    public final Function0 onLoad;
    public final Function1 onOpen;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onToggle;
    public final Function1 onShare;
    public final Function1 onDelete;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function1 onSearch;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final Function1 onResult;
    public final int changed;
    public final int changed1;

    public ScaffoldWrapper(Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function0 function02, Function0 function03, Function1 function110, Function1 function111, int i, int i2) {
        this.onLoad = function0;
        this.onOpen = function1;
        this.onSelect = function12;
        this.onChange = function13;
        this.onToggle = function14;
        this.onShare = function15;
        this.onDelete = function16;
        this.onFilter = function17;
        this.onSort = function18;
        this.onSearch = function19;
        this.onRefresh = function02;
        this.onBack = function03;
        this.onNavigate = function110;
        this.onResult = function111;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 set; the second goes through updateChangedFlags as
        // stored. For example, stored values 4 and 0 become updateChangedFlags(5) and
        // updateChangedFlags(0).
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 function1 = this.onNavigate;
        Function1 function12 = this.onResult;
        // onNavigate and onResult are copied into locals first, but the call still passes all
        // fourteen callbacks in field order, followed by the two updated flag words.
        ScaffoldContent.content(this.onLoad, this.onOpen, this.onSelect, this.onChange, this.onToggle, this.onShare, this.onDelete, this.onFilter, this.onSort, this.onSearch, this.onRefresh, this.onBack, function1, function12, composer, a, a2);
        return Unit.INSTANCE;
    }
}
