/*
 * Composable sample that shows a contact list inside a surface. It remembers an index starting at
 * 0, derives a state from the list and that index, and launches a coroutine that receives the
 * index state and the list. The derived state feeds InviteHeaderContent, which is passed in as the
 * surface content. When Compose returns a recompose scope, the function registers a recomposer
 * that calls it again with the same arguments.
 */
package app.invite;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;

import actions.SwitchLambda;
import app.util.CollectionUtils;
import app.compose.ComposerGroups;
import app.purchase.ContactListRecomposer;

public abstract class ContactListSample {
    /**
     * Fixed list of thirty string entries.
     */
    public static final List sampleNames = CollectionUtils.listOf(new String[]{"Ethan Johnson", "Olivia Smith", "Noah Williams", "Ava Brown", "Liam Jones", "Emma Davis", "Mason Miller", "Sophia Wilson", "Benjamin Moore", "Isabella Taylor", "", "Mia Thomas", "James Jackson", "Charlotte White", "William Harris", "Amelia Martinez", "Alexander Thompson", "Harper Garcia", "Michael Robinson", "Evelyn Lewis", "Daniel Walker", "Abigail Hill", "Matthew Scott", "Emily Green", "Lucas Phillips", "Elizabeth Evans", "Henry Turner", "Madison King", "Jackson Lee", "Grace Clark"});

    public static final void ContactList(Modifier modifier, List list, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(-812340277);
        // If bits 1 to 3 of i carry no state for modifier, it asks the composer and sets 4 when
        // modifier changed or 2 when it did not; for example, an i of 0 with a changed modifier
        // gives a dirty of 4.
        int dirty = (i & 14) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | i : i;
        composerImpl.startReplaceableGroup(-2102333816);
        Object indexValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The first composition finds the empty sentinel, creates the int state at 0 and stores
        // it; later compositions get the same state back.
        if (indexValue == empty) {
            indexValue = SnapshotIntStateKt.mutableIntStateOf(0);
            composerImpl.updateRememberedValue(indexValue);
        }
        MutableIntState mutableIntState = (MutableIntState) indexValue;
        Object nameValue = ComposerGroups.nextGroupValue(composerImpl, false, -2102331693);
        if (nameValue == empty) {
            // derivedStateOf recomputes only when the states it reads change, and it notifies its
            // readers only when the computed result differs.
            nameValue = SnapshotStateKt.derivedStateOf(new SwitchLambda(16, list, mutableIntState));
            composerImpl.updateRememberedValue(nameValue);
        }
        final State state = (State) nameValue;
        // Closes the group opened before the remembered values; the start and end calls must pair,
        // or the composer's slot table falls out of step.
        composerImpl.endReplaceableGroup();
        // Keyed on Unit, so the effect starts once when this call enters composition and is not
        // restarted by recomposition.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new InviteTickerCoroutine(mutableIntState, list, null), composerImpl, 0);
        SurfaceKt.a(modifier, RoundedCornerShapeKt.a(), Color.b(ColorsKt.b(MaterialTheme.a(composerImpl).a(), composerImpl), 0.4f), 0L, null, 0.0f, ComposableLambdaKt.b(composerImpl, 459955215, new InviteHeaderContent(state)), composerImpl, (dirty & 14) | 1572864, 56);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The scope re-runs ContactList with the original i, modifier and list when Compose
            // invalidates it.
            recomposeScope.updateScope(new ContactListRecomposer(i, modifier, list, 5));
        }
    }
}
