/*
 * Composable countdown banner titled "Special unlimited reading" that fades in and out. showBanner
 * first works out change flags for its parameters. It then remembers a colour state and a
 * countdown text state, both keyed on the expiry value from function02. Next it launches two
 * effects keyed on that value and on function0's result. The content shows only while the shared
 * bannerVisible state and function0 are both true.
 */
package app.reader;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.clockin.ComicScreens;
import app.download.ui.DeferredComposeLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public abstract class SpecialUnlimitedBanner {
    /**
     * Shared by every caller and starting false. Structural equality means that writing an equal
     * value does not notify readers.
     */
    public static final ParcelableSnapshotMutableState bannerVisible = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static final void showBanner(Modifier modifier, Function0 function0, String str, Function0 function02, Function0 function03, Function1 function1, Composer composer, int i) {
        int i2;
        String str2;
        Composer composerImpl = composer.startRestartGroup(-1136407856);
        // Each parameter whose flag bits the caller left unset is compared with its last value. A
        // changed modifier adds 4 and an unchanged one adds 2; the callbacks use 32/16, 2048/1024,
        // 16384/8192 and 131072/65536. The string is always marked 384, so it never blocks
        // skipping.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(function0) ? 32 : 16;
        }
        i2 |= 384;
        if ((i & 3072) == 0) {
            i2 |= composerImpl.changedInstance(function02) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerImpl.changedInstance(function03) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composerImpl.changedInstance(function1) ? 131072 : 65536;
        }
        // Skipping needs every checked parameter to carry its unchanged bit. A changed function03,
        // for example, sets 16384 instead of 8192, so the body runs.
        if ((74899 & i2) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            str2 = str;
        } else {
            long jLongValue = ((Number) function02.invoke()).longValue();
            // A fresh colour state, reset to its fixed starting colour, is made only when
            // function02's value differs from the last composition.
            composerImpl.startReplaceableGroup(1858236092);
            boolean zD = composerImpl.changed(jLongValue);
            Object objW = composerImpl.rememberedValue();
            if (zD || objW == Composer.Companion.getEmpty()) {
                objW = SnapshotStateKt.mutableStateOf(ColorKt.Color(4281975911L), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(objW);
            }
            MutableState mutableState = (MutableState) objW;
            composerImpl.endReplaceableGroup();
            long jLongValue2 = ((Number) function02.invoke()).longValue();
            composerImpl.startReplaceableGroup(1858239055);
            boolean zD2 = composerImpl.changed(jLongValue2);
            Object objW2 = composerImpl.rememberedValue();
            if (zD2 || objW2 == Composer.Companion.getEmpty()) {
                // Time left until expiry, shown as hh:mm:ss or mm:ss
                long jB = RangesKt.coerceAtLeast(((Number) function02.invoke()).longValue() - System.currentTimeMillis(), 0L);
                // Remaining time is clamped at zero. 3,725,000 ms gives 1 h, 2 min and 5 s, shown
                // as "01:02:05"; 125,000 ms gives "02:05"; a past expiry gives "00:00".
                long j = jB / 3600000;
                long j2 = (jB / 60000) % 60;
                long j3 = (jB / 1000) % 60;
                objW2 = SnapshotStateKt.mutableStateOf(j > 0 ? String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(j), Long.valueOf(j2), Long.valueOf(j3)}) : String.format("%02d:%02d", new Object[]{Long.valueOf(j2), Long.valueOf(j3)}), SnapshotStateKt.structuralEqualityPolicy());
                // This block only sets the starting text and does not advance it by itself.
                composerImpl.updateRememberedValue(objW2);
            }
            MutableState mutableState2 = (MutableState) objW2;
            composerImpl.endReplaceableGroup();
            Object lValueOf = function02.invoke();
            Object boolValueOf = function0.invoke();
            composerImpl.startReplaceableGroup(1858253047);
            Object objW3 = composerImpl.rememberedValue();
            // The expiry effect is recreated when function02's or function0's instance changed,
            // read from the 2048 and 32 flag bits.
            if ((((i2 & 7168) == 2048) | ((i2 & 112) == 32)) || objW3 == Composer.Companion.getEmpty()) {
                objW3 = new BannerExpiryEffect(function02, function0, null);
                composerImpl.updateRememberedValue(objW3);
            }
            composerImpl.endReplaceableGroup();
            // LaunchedEffect restarts, cancelling its previous run, whenever the expiry value or
            // function0's result differs.
            EffectsKt.LaunchedEffect(lValueOf, boolValueOf, (Function2) objW3, composerImpl, 0);
            Object lValueOf2 = function02.invoke();
            Object boolValueOf2 = function0.invoke();
            composerImpl.startReplaceableGroup(1858258823);
            // This effect also depends on both states and on function03, so a new state object or
            // a new callback rebuilds it.
            boolean zJ = composerImpl.changed(mutableState) | composerImpl.changed(mutableState2) | ((i2 & 57344) == 16384) | ((i2 & 7168) == 2048) | ((i2 & 112) == 32);
            Object objW4 = composerImpl.rememberedValue();
            if (zJ || objW4 == Composer.Companion.getEmpty()) {
                objW4 = new BrushDrawScope(function0, function02, function03, mutableState, mutableState2, null);
                composerImpl.updateRememberedValue(objW4);
            }
            composerImpl.endReplaceableGroup();
            EffectsKt.LaunchedEffect(lValueOf2, boolValueOf2, (Function2) objW4, composerImpl, 0);
            // Fades use spring damping 1.0 and stiffness 400. The content receives function0,
            // function1, the countdown and colour states, and the fixed title.
            AnimatedVisibilityKt.AnimatedVisibility(((Boolean) bannerVisible.getValue()).booleanValue() && ((Boolean) function0.invoke()).booleanValue(), modifier, EnterExitTransitionKt.fadeIn(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f), EnterExitTransitionKt.fadeOut(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, -554001160, true, new ComicScreens(function0, function1, mutableState2, "Special unlimited reading", mutableState)), composerImpl, ((i2 << 3) & 112) | 200064, 16);
            // str2 is what the restart lambda gets: the incoming str when the body was skipped,
            // and the fixed title once the body has run.
            str2 = "Special unlimited reading";
        }
        // A null scope means no recomposition is needed. Otherwise the scope gets a lambda rebuilt
        // from the same arguments and flags.
        ScopeUpdateScope recomposeScopeImplU = composerImpl.endRestartGroup();
        if (recomposeScopeImplU != null) {
            recomposeScopeImplU.updateScope(new DeferredComposeLambda(modifier, function0, str2, function02, function03, function1, i));
        }
    }
}
