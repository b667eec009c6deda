/*
 * Renders three pieces of a manga screen straight against the Compose runtime: a centered loading
 * spinner, a cropped thumbnail, and a detail screen. Each function opens a restart group and
 * merges its arguments' change state into dirty bit masks. If every argument compares equal and
 * the composer is skipping, the body is skipped. Otherwise it emits nodes or delegates to other
 * composables. MangaDetailScreen resolves defaulted callbacks from the defaults mask and creates
 * one LazyListState. It shares that state with the top bar and the page list, and the three
 * lambdas are handed to SurfaceComposables.ThemedSurface. After each group ends, a restart lambda
 * is registered that calls the same function again with the resolved arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui3

import app.compose.runComposable
import android.content.Context
import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import app.comics.home.HomeScreenContent
import coil.request.ImageRequest
import coil.request.ImageRequest.Builder
import app.ui.ActionLambda
import app.ui.SurfaceComposables
import app.ui.comics.ComposableDispatchLambda
import app.ui.comics.HomeLambda
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp

object MangaComposables {

    /**
     * No parameters besides changed. A nonzero changed always redraws, while 0 allows the skip
     * when impl.skipping is true.
     */
    fun LoadingIndicator(
        changed: Int,
        composer: Composer
    ) {
        val impl = composer.startRestartGroup(83310549)

        if (changed == 0 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val companion = Modifier
            // The box fills the width and aspectRatio(1f) makes it square, so the spinner area is
            // as tall as it is wide.
            val boxModifier = companion.fillMaxWidth(1.0f).aspectRatio(1.0f)
            val center = Alignment.Center

            impl.startReplaceableGroup(733328855)

            // The box policy aligns children to center, and false means the box does not pass its
            // minimum constraints down to them.
            val measurePolicy = impl.runComposable { rememberBoxMeasurePolicy(center, false) }

            impl.startReplaceableGroup(-1323940314)

            val keyHash = impl.compoundKeyHash

            val localMap = impl.currentCompositionLocalMap

            val nodeFactory = ComposeUiNode.Constructor

            val materializer = materializerOf(boxModifier)

            impl.startReusableNode()

            // A new node is created on first composition, and later passes reuse the stored one.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }

            Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)

            Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)

            val setKeyHash = ComposeUiNode.SetCompositeKeyHash

            // The write runs on a new node (impl.inserting) or when the stored value differs from keyHash,
            // so an unchanged key costs no write.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
            }

            // The materializer applies boxModifier to the node before the spinner is emitted as
            // its child.
            impl.runComposable { materializer(SkippableUpdater(impl)) }; impl.startReplaceableGroup(2058660585)

            // A 48dp spinner is placed at the box's center through the box scope's align.
            impl.runComposable { CircularProgressIndicator(
                with(BoxScopeInstance) { companion.align(center) }.size(48.dp)
                
            ) }

            // The closings run in the reverse order of the opens above: the content group, the
            // node, the layout group and the box group.
            impl.endReplaceableGroup(); impl.endNode(); impl.endReplaceableGroup(); impl.endReplaceableGroup()
        }

        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart passes changed or 1, so a restarted call always has a nonzero changed
            // and never takes the skip path of the check above.
            scope.updateScope { c: Composer, _: Int -> LoadingIndicator(changed or 1, c) }
        }
    }

    fun ThumbnailImage(
        changed: Int,
        composer: Composer,
        imageUrl: Function0<String>
    ) {
        val impl = composer.startRestartGroup(-847663790)

        // imageUrl owns bits 0xE. For example, changed 0 with impl.changedInstance(imageUrl) true gives dirty 4,
        // which blocks the skip below.
        val dirty = if ((changed and 0xE) == 0) (if (impl.changedInstance(imageUrl)) 4 else 2) or changed else changed

        // 0xB masks bit 0x1 and the 0x2 and 0x8 bits of imageUrl's slot. Dirty 2 or 6 with
        // impl.skipping true skips, and 4 alone redraws.
        if ((dirty and 0xB) == 2 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            // The context comes from LocalContext, because ImageRequest.Builder needs it.
            val context = impl.consume(LocalContext) as Context

            // imageUrl is invoked on every non-skipped pass, and the state object keeps the latest
            // string.
            val resolvedUrl = impl.runComposable { rememberUpdatedState(imageUrl.invoke()) }

            val remembered = resolvedUrl.value

            impl.startReplaceableGroup(-1528958257)

            // impl.changed compares the string with the one stored at this slot on the previous
            // pass and stores the new one.
            val urlChanged = impl.changed(remembered)

            var request = impl.rememberedValue()

            // the request is rebuilt only when the image source changed
            if (urlChanged || request == Composer.Empty) {
                val builder = ImageRequest.Builder(context)

                builder.data(resolvedUrl.value)

                builder.crossfade(300)

                // The request loads the resolved URL and crossfades over 300 milliseconds when the
                // image arrives.
                request = builder.build()

                impl.updateRememberedValue(request)
            }

            // The slot holds either the request just built or the one remembered from an earlier
            // pass, never Composer.Empty.
            val imageRequest = request as ImageRequest

            impl.endReplaceableGroup()

            // The image is full width at a 1.5 aspect ratio, cropped to fill it, and has an empty
            // content description.
            impl.runComposable { AsyncImage(
                imageRequest, "",
                Modifier.aspectRatio(1.5f).fillMaxWidth(1.0f),
                contentScale = ContentScale.Crop
            ) }
        }

        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposableDispatchLambda(changed, 2, imageUrl))
        }
    }

    fun MangaDetailScreen(
        mangaId: String,
        onOpen: Function0<Unit>,
        onDownload: Function0<Unit>,
        onShare: Function0<Unit>,
        onRead: Function0<Unit>,
        onSave: Function0<Unit>,
        onDelete: Function0<Unit>,
        onRate: Function0<Unit>,
        onRefresh: Function0<Unit>,
        onFollow: Function0<Unit>,
        onMore: Function0<Unit>,
        onBack: Function0<Unit>,
        onSearch: Function0<Unit>,
        onFilter: Function0<Unit>,
        onSort: Function0<Unit>,
        onMark: Function0<Unit>,
        onPrevious: Function1<String, Unit>,
        onItemClick: Function1<String, Unit>,
        content: Function2<Composer?, Int, Unit>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val impl = composer.startRestartGroup(-231248592)

        // change flags per argument; a bit set in defaults selects that argument's fallback
        var dirty = if ((changed and 0x70) == 0) (if (impl.changedInstance(onOpen)) 32 else 16) or changed else changed

        // A set defaults bit marks both lower bits of the slot, here 0x180. The skip mask keeps
        // only the 0x80 of these, which equals the "same" bit, so a defaulted argument never
        // blocks a skip.
        val downloadDefault = defaults and 4
        if (downloadDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (impl.changedInstance(onDownload)) 256 else 128
        }

        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (impl.changedInstance(onShare)) 2048 else 1024
        }

        if ((changed and 0xe000) == 0) {
            dirty = dirty or if (impl.changedInstance(onRead)) 16384 else 8192
        }

        val saveDefault = defaults and 0x20
        if (saveDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or if (impl.changedInstance(onSave)) 131072 else 65536
        }

        if ((changed and 0x380000) == 0) {
            dirty = dirty or if (impl.changedInstance(onDelete)) 1048576 else 524288
        }

        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or if (impl.changedInstance(onRate)) 8388608 else 4194304
        }

        if ((changed and 0xe000000) == 0) {
            dirty = dirty or if (impl.changedInstance(onRefresh)) 67108864 else 33554432
        }

        val followDefault = defaults and 0x200
        if (followDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x70000000) == 0) {
            dirty = dirty or if (impl.changedInstance(onFollow)) 536870912 else 268435456
        }

        val moreDefault = defaults and 0x400
        // dirty1 restarts the slot numbering at bits 0xe for onMore and covers onMore through
        // content.
        var dirty1 = if (moreDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            changed1 or if (impl.changedInstance(onMore)) 4 else 2
        } else {
            changed1
        }

        if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onBack)) 32 else 16
        }

        val searchDefault = defaults and 0x1000
        if (searchDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x380) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onSearch)) 256 else 128
        }

        val filterDefault = defaults and 0x2000
        if (filterDefault != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0x1c00) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onFilter)) 2048 else 1024
        }

        val sortDefault = defaults and 0x4000
        if (sortDefault != 0) {
            dirty1 = dirty1 or 0x6000
        } else if ((changed1 and 0xe000) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onSort)) 16384 else 8192
        }

        val markDefault = defaults and 0x8000
        if (markDefault != 0) {
            dirty1 = dirty1 or 0x30000
        } else if ((changed1 and 0x70000) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onMark)) 131072 else 65536
        }

        val previousDefault = defaults and 0x10000
        if (previousDefault != 0) {
            dirty1 = dirty1 or 0x180000
        } else if ((changed1 and 0x380000) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onPrevious)) 1048576 else 524288
        }

        val itemClickDefault = defaults and 0x20000
        if (itemClickDefault != 0) {
            dirty1 = dirty1 or 0xc00000
        } else if ((changed1 and 0x1c00000) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(onItemClick)) 8388608 else 4194304
        }

        val contentDefault = defaults and 0x40000
        if (contentDefault != 0) {
            dirty1 = dirty1 or 0x6000000
        } else if ((changed1 and 0xe000000) == 0) {
            dirty1 = dirty1 or if (impl.changedInstance(content)) 67108864 else 33554432
        }

        var downloadAction = onDownload
        var saveAction = onSave
        var followAction = onFollow
        var moreAction = onMore
        var searchAction = onSearch
        var filterAction = onFilter
        var sortAction = onSort
        var markAction = onMark
        var previousAction = onPrevious
        var itemClickAction = onItemClick
        var contentBlock = content

        // The targets 0x12492490 and 0x2492492 set only the "same" bit of every checked slot. The
        // skip therefore needs every compared callback unchanged, or defaulted, and bit 0 of
        // changed1 clear.
        if ((dirty and 0x5b6db6d1) == 306783376 && (dirty1 and 0xb6db6db) == 38347922 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            // Defaults are filled in only on this non-skipped path, and a skipped pass keeps
            // whatever the caller passed.
            if (downloadDefault != 0) {
                downloadAction = ActionLambda(24) as () -> Unit
            }
            if (saveDefault != 0) {
                saveAction = {}
            }
            if (followDefault != 0) {
                followAction = {}
            }
            if (moreDefault != 0) {
                moreAction = ActionLambda(25) as () -> Unit
            }
            if (searchDefault != 0) {
                searchAction = ActionLambda(26) as () -> Unit
            }
            if (filterDefault != 0) {
                filterAction = ActionLambda(21) as () -> Unit
            }
            if (sortDefault != 0) {
                sortAction = ActionLambda(22) as () -> Unit
            }
            if (markDefault != 0) {
                markAction = ActionLambda(23) as () -> Unit
            }
            if (previousDefault != 0) {
                previousAction = HomeLambda(12)
            }
            if (itemClickDefault != 0) {
                itemClickAction = HomeLambda(13)
            }
            if (contentDefault != 0) {
                contentBlock = { _: Composer?, _: Int -> }
            }

            // The list state is remembered across passes and shared with the top bar's
            // ItemsContent and the page list, so both work on one scroll position.
            val listState = impl.runComposable { rememberLazyListState() }

            // onDelete and markAction reach both the top bar and the page list content.
            val topBar = composableLambda(impl, -131620729, true, ItemsContent(onDelete, listState, markAction))

            val bottomBar = composableLambda(
                impl, 1694015048, true,
                HomeScreenContent(onOpen, onBack, filterAction, sortAction, 2)
            )

            // The page list receives fourteen values in this order, which is how PageListContent
            // maps them onto its own fields.
            val pageListContent = PageListContent(
                listState, saveAction, onShare, onOpen, onDelete, moreAction, onRate,
                onRefresh, followAction, searchAction, onRead, downloadAction, itemClickAction, previousAction
            )

            // The top bar, bottom bar and page list lambdas go to ThemedSurface with fixed flags.
            SurfaceComposables.ThemedSurface(
                0L, true, null, topBar, bottomBar,
                composableLambda(impl, 2011785740, true, pageListContent), impl, 224304, 5
            )

            // Shifting dirty1 right by 24 moves content's slot into bits 0xe. An unchanged content
            // (0x2000000) gives 2, and a defaulted one (0x6000000) gives 6.
            contentBlock.invoke(impl, (dirty1 shr 24) and 0xe)
        }

        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart passes the resolved actions and keeps the defaults mask, so defaulted
            // slots are filled in again on the restarted pass.
            scope.updateScope { c: Composer, _: Int -> MangaDetailScreen(
                mangaId, onOpen, downloadAction, onShare, onRead, saveAction, onDelete,
                onRate, onRefresh, followAction, moreAction, onBack, searchAction, filterAction, sortAction,
                markAction, previousAction, itemClickAction, contentBlock, c, changed or 1, changed1, defaults
            ) }
        }
    }
}
