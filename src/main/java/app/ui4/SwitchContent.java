/*
 * One composable body class that draws one of four screens, chosen by classId. Its three Object
 * fields are cast to different types in each case. Case 0 calls title and subtitle as Function0 to
 * get chip text and a chip list, then wraps onTabSelected in a remembered CallbackAdapter for
 * SelectableChips. Case 1 draws a ComicsTopBar titled by the MutableState in onTabSelected, with
 * AppBarActions built from the two Function0 fields. Case 2 builds a WalletScreen from a String, a
 * List and a MutableState. Any other id invokes title as a ComposableLambdaImpl with a
 * LoadingState and a MutableState. Fields that do not match the case make the casts throw
 * ClassCastException.
 */
package app.ui4;

import app.ui.ComicsTopBarKt;
import app.ui.comics.AppBarActions;
import app.home.CallbackAdapter;
import app.dialog.LoadingState;
import app.wallet.screen.WalletScreen;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final Object onTabSelected;
    public final Object subtitle;
    /**
     * Selects the case in invoke; only 0, 1 and 2 have their own branch, and every other value
     * runs the default.
     */
    public final int classId;
    public final Object title;

    /**
     * Fields are stored unchanged. Their types must match what the case for i casts them to.
     */
    public SwitchContent(int i, Object obj, Object obj2, Object obj3) {
        this.classId = i;
        this.title = obj;
        this.subtitle = obj2;
        this.onTabSelected = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The suppliers are called on every recomposition, so text and chips reflect
                    // current values.
                    final String text = (String) ((Function0) this.title).invoke();
                    List chips = (List) ((Function0) this.subtitle).invoke();
                    final Function1 onSelect = (Function1) this.onTabSelected;
                    // The replaceable group scopes the remembered CallbackAdapter slot to this
                    // call site.
                    composer.startReplaceableGroup(1047002319);
                    boolean changed = composer.changed(onSelect);
                    Object remembered = composer.rememberedValue();
                    // A new CallbackAdapter is made only when the check on onSelect is true or the
                    // slot still holds Composer.Companion.getEmpty(); otherwise the stored adapter is
                    // reused across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CallbackAdapter(2, onSelect);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onSelect2 = (Function1) remembered;
                    composer.endReplaceableGroup();
                    // No modifier is passed, so the default applies.
                    ChipSelectorKt.SelectableChips(null, text, chips, onSelect2, composer, 512, 1);
                }
                break;
            case 1:
                // Cases 1 and 2 test the flags masked with 3, not 0xb as in case 0 and the
                // default.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A new composableLambda wrapping AppBarActions is requested on each run under
                    // a fixed key.
                    ComicsTopBarKt.ComicsTopBar(null, false, (String) ((MutableState) this.onTabSelected).getValue(), 0L, null, ComposableLambdaKt.composableLambda(composer, 1782611546, true, new AppBarActions((Function0) this.title, (Function0) this.subtitle, 1)), null, composer, 196608, 91);
                }
                break;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A WalletScreen is built on each recomposition and drawn at once through
                    // OnSurface.
                    new WalletScreen((String) this.title, (List) this.subtitle, (MutableState) this.onTabSelected).OnSurface(composer, 0);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ComposableLambdaImpl) this.title).invoke((LoadingState) this.subtitle, (MutableState) this.onTabSelected, composer, Integer.valueOf(54));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shorthand for case 1: the state goes to onTabSelected and the two suppliers go to title and
     * subtitle.
     */
    public SwitchContent(MutableState mutableState, Function0 function0, Function0 function02) {
        this.classId = 1;
        this.onTabSelected = mutableState;
        this.title = function0;
        this.subtitle = function02;
    }
}
