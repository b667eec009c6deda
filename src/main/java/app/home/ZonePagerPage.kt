/*
 * Renders one pager page per home zone. It looks up the zone at the page index, binds each
 * per-zone callback to that zone's id and passes them, together with the shared image and refresh
 * callbacks, to HomeTabsContent. The zones list is shared MutableState, and every page index the
 * pager asks for must lie within it.
 */
package app.home

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.tabs.HomeTabsContent
import app.ui3.StringActionThunk
import com.mellato.comics.common.model.home.MZone

class ZonePagerPage(
    private val onActionDismiss: (String) -> Any?,
    val onOpenSettings: (String) -> Any?,
    private val onOpenDetail: (String) -> Any?,
    private val onOpenSearch: (String) -> Any?,
    val onOpenCategory: (String) -> Any?,
    private val onOpenTag: (String) -> Any?,
    private val onOpenUser: (String) -> Any?,
    private val onOpenImage: (String) -> Unit,
    private val onRefresh: (String) -> Unit,
    val zones: MutableState<List<MZone>>,
) : @Composable (PagerScope, Int) -> Unit {
    /** Function4.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as PagerScope, p2 as Int) }

    @Composable
    override fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // This throws IndexOutOfBoundsException when the page is at or past the current list size,
        // so the pager's page count must follow the zones list.
        val zone = zones.value[page]
        val zoneId = zone.zoneId
        // Each callback is bound to the zone id of this page.
        val capturedAction00 = remember(onActionDismiss, zoneId) { StringActionThunk(onActionDismiss, zoneId, 1) }
        // Each remember is keyed on both its callback and the zone id. A page that now shows
        // another zone, or that receives a new callback, rebuilds its thunk, while recompositions
        // with the same inputs keep the same instance.
        val capturedOpenSettings = remember(onOpenSettings, zoneId) { StringActionThunk(onOpenSettings, zoneId, 2) }
        val capturedOpenDetail = remember(onOpenDetail, zoneId) { StringActionThunk(onOpenDetail, zoneId, 3) }
        val capturedOpenSearch = remember(onOpenSearch, zoneId) { StringActionThunk(onOpenSearch, zoneId, 4) }
        val capturedOpenCategory = remember (onOpenCategory, zoneId) { StringActionThunk(onOpenCategory, zoneId, 5) }
        val capturedOpenTag = remember(onOpenTag, zoneId) { StringActionThunk(onOpenTag, zoneId, 6) }
        val capturedOpenUser = remember(onOpenUser, zoneId) { StringActionThunk(onOpenUser, zoneId, 7) }
        // onOpenImage and onRefresh are passed through without binding the zone id, so they get
        // whatever string HomeTabsContent hands them.
        HomeTabsContent(
            zoneId,
            capturedAction00,
            capturedOpenSettings,
            capturedOpenDetail,
            capturedOpenSearch,
            capturedOpenCategory,
            capturedOpenTag,
            capturedOpenUser,
            onOpenImage,
            onRefresh,
        )
    }
}
