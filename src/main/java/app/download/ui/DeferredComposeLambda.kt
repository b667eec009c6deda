/*
 * Wraps three composable calls in one Compose restart lambda. [kind] picks the target at invoke
 * time, and six untyped captured slots plus the changed mask are cast back to that target's
 * parameter types. The seven-argument constructor always yields kind 1, the banner. The general
 * constructor takes kind from its caller: 0 means the chapter list and every other value means the
 * reward task list. The composer passed to invoke is either handed straight to the banner or used
 * as the receiver for runComposable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.download.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.comics.ChapterListContent
import app.compose.runComposable
import com.mellato.comics.common.model.RewardTask
import app.clockin.RewardTaskList
import app.reader.SpecialUnlimitedBanner

/**
 * Restarts one of several composables on recomposition; [kind] selects which one
 * and the captured values are passed on as its arguments.
 */
class DeferredComposeLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * Holds the Modifier for kind 1 and a function for the other kinds, so its meaning depends on
     * [kind].
     */
    val fourth: Any
    val first: Any
    val fifth: Any
    val second: Any
    val third: Function<*>
    val sixth: Function<*>
    val changed: Int

    constructor(
        modifier: Modifier,
        first: Function0<*>,
        text: String,
        second: Function0<*>,
        third: Function0<*>,
        sixth: Function1<*, *>,
        changed: Int
    ) {
        kind = 1
        this.fourth = modifier
        this.first = first
        this.fifth = text
        this.second = second
        this.third = third
        this.sixth = sixth
        this.changed = changed
    }

    constructor(
        first: Any,
        second: Any,
        third: Function<*>,
        fourth: Function<*>,
        fifth: Function<*>,
        sixth: Function<*>,
        changed: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.changed = changed
    }

    /**
     * Casts to function types check only the runtime Function arity, so an argument with the right
     * arity but wrong parameter types fails later, inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // ORs bit 0 into the saved mask before calling updateChangedFlags; for example, a
                // saved 6 becomes 7.
                val updatedFlags = updateChangedFlags(changed or 1)
                composer.runComposable { ChapterListContent(
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    fifth as () -> Unit,
                    sixth as () -> Unit,
                ) }
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                // Unlike the other branches, this call receives the composer and the adjusted
                // flags explicitly.
                SpecialUnlimitedBanner.showBanner(
                    fourth as Modifier,
                    first as () -> Unit,
                    fifth as String,
                    second as () -> Unit,
                    third as () -> Unit,
                    sixth as (Any?) -> Unit,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                composer.runComposable { RewardTaskList(
                    first as String,
                    second as List<RewardTask>,
                    third as (RewardTask) -> String?,
                    fourth as (RewardTask) -> Boolean,
                    fifth as (RewardTask) -> Unit,
                    sixth as (RewardTask) -> Unit,
                ) }
            }
        }
    }
}
