/*
 * Composes the VIP pass screen. VipPassContent takes sixteen function parameters and replaces each
 * one flagged in its defaults mask with a built-in instance. It then builds a dialog state, a
 * remembered derived state for the expiry text, and a ThemedSurface whose slots hold ContentSlot
 * and ShopListContent. The expiry text comes from ExpiryTextProvider, which combines isPermanent,
 * onGetNow, expireMillis, the context and two string resources. ComicClickHandler is registered
 * afterwards to rerun the call. addVipPassItem adds one lazy-list item built from a shape, insets
 * and a header.
 */
package app.reward;

import app.ui.ActionLambda;
import app.ui.ContentSlot;
import app.ui.DialogLambda;
import app.ui.LazyItemContent3;
import app.ui.SurfaceComposables;
import app.dialog.DialogsKt;
import app.dialog.LoadingState;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.toonink.funcomics.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class VipPassScreen {

    /**
     * Bit i of defaults selects the default for the i-th parameter, counting from 0, so 0x4 means
     * expireMillis and 0x8000 means secondaryContent. onTopUp, bit 0x2, has no default. changed
     * carries 3-bit slots for the first group of parameters, and changed2 carries them for
     * onRestore through secondaryContent.
     */
    public static final void VipPassContent(Function0 onBuyGems, Function0 onTopUp, Function0 expireMillis, Function0 isPermanent, Function0 onGetNow, Function0 extraAction, Function0 extraAction2, Function2 dialogContent, Function0 primaryContent, Function0 secondaryAction, Function0 onRestore, Function0 onClaim, Function0 onClose, Function0 onRetry, Function0 onError, Function0 secondaryContent, Composer composer, int changed, int changed2, int defaults) {
        Function0 onBuyGems2;
        Function0 expireMillis2;
        Function0 isPermanent2;
        Function0 onGetNow2;
        Function0 extraAction3;
        Function0 extraAction4;
        Function2 dialogContent2;
        Function0 primaryContent2;
        Function0 secondaryAction2;
        Function0 onRestore2;
        Function0 onClaim2;
        Function0 onClose2;
        Function0 onRetry2;
        Function0 onError2;
        Function0 secondaryContent2;
        int dirty2;
        int dirty1;
        // Opens the restart group closed by endRestartGroup below; both branches must reach that
        // call.
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(368781549);
        // A defaulted slot is given pattern 6, which the skip mask reads as unchanged, so the
        // composer is not asked about it.
        if ((defaults & 1) != 0) {
            dirty1 = changed | 6;
        } else {
            dirty1 = changed;
            if ((changed & 0xe) == 0) {
                dirty1 |= composerImpl.changedInstance(onBuyGems) ? 4 : 2;
            }
        }
        // onTopUp is always compared because it cannot be defaulted.
        if ((changed & 0x70) == 0) {
            dirty1 |= composerImpl.changedInstance(onTopUp) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            // 384 is 6 in slot 2; under the skip mask it leaves 128, exactly the "same" pattern
            // expected there, so a defaulted expireMillis never blocks skipping.
            dirty1 |= 384;
        } else if ((changed & 0x380) == 0) {
            dirty1 |= composerImpl.changedInstance(expireMillis) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty1 |= 3072;
        } else if ((changed & 0x1c00) == 0) {
            dirty1 |= composerImpl.changedInstance(isPermanent) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty1 |= composerImpl.changedInstance(onGetNow) ? 16384 : 8192;
        }
        // 0x400000 is 2 in slot 7, the dialogContent slot. When dialogContent is supplied, this
        // slot is never filled and keeps whatever the caller passed.
        if ((defaults & 0x80) != 0) {
            dirty1 |= 0x400000;
        }
        if ((defaults & 0x100) != 0) {
            // 0x6000000 is 6 in slot 8, for primaryContent; when it is supplied, the composer
            // answers 67108864 for changed or 33554432 for the same value.
            dirty1 |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty1 |= composerImpl.changedInstance(primaryContent) ? 67108864 : 33554432;
        }
        if ((defaults & 0x400) != 0) {
            // The second flag word restarts slot numbering at onRestore, so its slot 0 uses the
            // same 6, 4 and 2 values as onBuyGems.
            dirty2 = changed2 | 6;
        } else {
            dirty2 = changed2;
            if ((changed2 & 0xe) == 0) {
                dirty2 |= composerImpl.changedInstance(onRestore) ? 4 : 2;
            }
        }
        if ((defaults & 0x800) != 0) {
            dirty2 |= 48;
        } else if ((changed2 & 0x70) == 0) {
            dirty2 |= composerImpl.changedInstance(onClaim) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty2 |= 384;
        } else if ((changed2 & 0x380) == 0) {
            dirty2 |= composerImpl.changedInstance(onClose) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty2 |= 3072;
        } else if ((changed2 & 0x1c00) == 0) {
            dirty2 |= composerImpl.changedInstance(onRetry) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0xe000) == 0) {
            dirty2 |= composerImpl.changedInstance(onError) ? 16384 : 8192;
        }
        if ((defaults & 0x8000) != 0) {
            // 196608 is 6 in slot 5 of the second word, for secondaryContent.
            dirty2 |= 196608;
        } else if ((changed2 & 0x70000) == 0) {
            dirty2 |= composerImpl.changedInstance(secondaryContent) ? 131072 : 65536;
        }
        // Skip recomposition only when nothing tracked changed
        if ((defaults & 0x80) != 0 && (dirty1 & 0xb40b6db) == 0x2402492 && (dirty2 & 0x5b6db) == 0x12492 && composerImpl.getSkipping()) {
            // Skipping also needs defaults bit 0x80, so a call that passes its own dialogContent
            // always recomposes. Within the masks, a slot holding 2 or 6 passes, while a 4 blocks
            // the skip.
            composerImpl.skipToGroupEnd();
            // On the skip path nothing is resolved, so the restart lambda captures the caller's
            // own arguments.
            onBuyGems2 = onBuyGems;
            expireMillis2 = expireMillis;
            isPermanent2 = isPermanent;
            onGetNow2 = onGetNow;
            extraAction3 = extraAction;
            extraAction4 = extraAction2;
            dialogContent2 = dialogContent;
            primaryContent2 = primaryContent;
            secondaryAction2 = secondaryAction;
            onRestore2 = onRestore;
            onClaim2 = onClaim;
            onClose2 = onClose;
            onRetry2 = onRetry;
            onError2 = onError;
            secondaryContent2 = secondaryContent;
        } else {
            // On the compose path, each defaulted parameter gets a fresh built-in instance and the
            // others pass through unchanged.
            if ((defaults & 1) != 0) {
                onBuyGems2 = NullSupplier.instance;
            } else {
                onBuyGems2 = onBuyGems;
            }
            if ((defaults & 4) != 0) {
                expireMillis2 = new ConstantLambda(25);
            } else {
                expireMillis2 = expireMillis;
            }
            if ((defaults & 8) != 0) {
                isPermanent2 = new ActionLambda(24);
            } else {
                isPermanent2 = isPermanent;
            }
            if ((defaults & 0x10) != 0) {
                onGetNow2 = new ActionLambda(24);
            } else {
                onGetNow2 = onGetNow;
            }
            if ((defaults & 0x20) != 0) {
                extraAction3 = new ActionLambda(24);
            } else {
                extraAction3 = extraAction;
            }
            if ((defaults & 0x40) != 0) {
                extraAction4 = new ActionLambda(2);
            } else {
                extraAction4 = extraAction2;
            }
            if ((defaults & 0x80) != 0) {
                // The default dialogContent is a ConsumeSuspendLambda with no completion attached.
                dialogContent2 = new ConsumeSuspendLambda(2, null);
            } else {
                dialogContent2 = dialogContent;
            }
            if ((defaults & 0x100) != 0) {
                primaryContent2 = new ConstantLambda(0);
            } else {
                primaryContent2 = primaryContent;
            }
            if ((defaults & 0x200) != 0) {
                secondaryAction2 = new ConstantLambda(1);
            } else {
                secondaryAction2 = secondaryAction;
            }
            if ((defaults & 0x400) != 0) {
                onRestore2 = new ConstantLambda(2);
            } else {
                onRestore2 = onRestore;
            }
            if ((defaults & 0x800) != 0) {
                onClaim2 = new ConstantLambda(3);
            } else {
                onClaim2 = onClaim;
            }
            if ((defaults & 0x1000) != 0) {
                onClose2 = new ConstantLambda(26);
            } else {
                onClose2 = onClose;
            }
            if ((defaults & 0x2000) != 0) {
                onRetry2 = new ConstantLambda(27);
            } else {
                onRetry2 = onRetry;
            }
            if ((defaults & 0x4000) != 0) {
                onError2 = new ConstantLambda(28);
            } else {
                onError2 = onError;
            }
            if ((defaults & 0x8000) != 0) {
                secondaryContent2 = new ConstantLambda(29);
            } else {
                secondaryContent2 = secondaryContent;
            }
            // dialogContent2 is wrapped in a DialogLambda inside a composable lambda, so the
            // dialog body always uses the resolved value.
            LoadingState dialogState = DialogsKt.rememberDialogState(null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambda(composerImpl, -1120446513, true, new DialogLambda(dialogContent2, 5)), composerImpl, 384, 3);
            // The context is read from the composition and handed to ExpiryTextProvider below.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String expireFormat = StringResources_androidKt.stringResource(R.string.premium_expire_s, composerImpl, 0);
            String permanentText = StringResources_androidKt.stringResource(R.string.permanent_pass, composerImpl, 0);
            // Keyless remember: the derived state is built only on the first composition at this
            // position, and later passes reuse it with the providers, context and strings captured
            // then.
            composerImpl.startReplaceableGroup(1572055948);
            Object expiryTextProviderState = composerImpl.rememberedValue();
            if (expiryTextProviderState == Composer.Companion.getEmpty()) {
                // derivedStateOf recomputes the text only when snapshot state read inside
                // ExpiryTextProvider changes, and readers see a new value only when the result
                // differs.
                expiryTextProviderState = SnapshotStateKt.derivedStateOf(new ExpiryTextProvider(isPermanent2, permanentText, onGetNow2, context, expireMillis2, expireFormat));
                composerImpl.updateRememberedValue(expiryTextProviderState);
            }
            State expiryTextProvider = (State) expiryTextProviderState;
            composerImpl.endReplaceableGroup();
            // ContentSlot receives primaryContent2 and secondaryContent2. ShopListContent receives
            // the purchase and claim callbacks, the expiry text state and the dialog state.
            SurfaceComposables.ThemedSurface(0L, true, ComicKeyFunction.instance, ComposableLambdaKt.composableLambda(composerImpl, 1928596612, true, new ContentSlot(primaryContent2, secondaryContent2, 1)), null, ComposableLambdaKt.composableLambda(composerImpl, 1693386441, true, new ShopListContent(onBuyGems2, onTopUp, onGetNow2, onClaim2, expiryTextProvider, onRestore2, onClose2, onRetry2, dialogState, onError2)), composerImpl, 200112, 17);
        }
        RecomposeScopeImpl lambda = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (lambda != null) {
            // The restart handler receives the resolved callbacks together with the original
            // changed, changed2 and defaults words.
            lambda.updateScope(new ComicClickHandler(onBuyGems2, onTopUp, expireMillis2, isPermanent2, onGetNow2, extraAction3, extraAction4, dialogContent2, primaryContent2, secondaryAction2, onRestore2, onClaim2, onClose2, onRetry2, onError2, secondaryContent2, changed, changed2, defaults));
        }
    }

    /**
     * Adds exactly one item with a null key and content type; its body is a LazyItemContent3 built
     * with tag 3 from the shape, insets and header.
     */
    public static final void addVipPassItem(LazyListScope lazyListScope, Modifier itemInsets, Shape shape, Function2 header) {
        LazyItemContent3 itemContent = new LazyItemContent3(3, shape, itemInsets, header);
        // A new ComposableLambdaImpl is created on every call, so callers should invoke this once
        // per list build.
        lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) new ComposableLambdaImpl(431335454, true, itemContent));
    }
}
