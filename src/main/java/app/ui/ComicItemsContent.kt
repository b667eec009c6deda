/*
 * Renders one lazy-list item of comic content and picks its layout from kind: 0 gives a grid of
 * entry cards, 1 a row of up to two cards, 3 a plain comic card, and 2 or any other value a VIP
 * card. Each invoke reads items at the given index and casts it to the type that kind expects, so
 * the list must be filled to match kind. Every card's click reports the underlying ComicData
 * through onItemClick.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import com.mellato.comics.common.model.ComicData
import app.comics.ui.ComicCard
import app.comics.ui.VipItemCard
import lambdas.AnimatedContentLambda
import app.theme.AlphaColors
import app.comics.ui.InfoCard
import actions.MarkHighlighter
import app.grid.GridColumns
import app.grid.VerticalGrid
import app.home.NewFlag
import app.home.UpFlag

class ComicItemsContent(
    private val items: ArrayList<Any?>,
    private val onItemClick: (ComicData) -> Unit,
    private val kind: Int,
) : AnimatedContentLambda {
    @Composable
    override fun invoke( scope: LazyItemScope, index: Int ) {

        // kind is fixed per instance, so every index drawn by one instance goes through the same
        // layout branch.
        when(kind) {
            0 -> {
                // An element that is not a List throws ClassCastException here, and the generic
                // element type is only checked when each entry is read.
                val resource = items.get( index ) as List<ComicEntry>
                VerticalGrid( columns = GridColumns(), modifier = Modifier.fillMaxWidth().padding( start = 16.dp, end = 16.dp, bottom =  12.dp ), horizontalArrangement = Arrangement.spacedBy( 12.dp ), ) {
                    for( m in resource ) {
                        InfoCard.showInfoCard( Modifier.fillMaxWidth(), 0.8467742f, m.cover, m.title, m.subtitle.value, flags = m.badge, onClick = { onItemClick.invoke( m.comic ) } )
                    }
                }
            }
            1 -> {
                val resource = items.get( index ) as List<ComicEntry>
                Row( modifier = Modifier.fillMaxWidth().padding( start = 16.dp, end = 16.dp, bottom =  12.dp ), horizontalArrangement = Arrangement.spacedBy( 12.dp ), verticalAlignment = Alignment.Top, ) {
                    for( m in resource ) {
                        // weight(1f) splits the row evenly among its children, so the cards and
                        // any padding spacers below get equal widths.
                        InfoCard.showInfoCard( Modifier.weight( 1.0f ), 0.84f, m.cover, m.title, tags = m.tags, maxTags = 2, flags = m.badge, onClick = { onItemClick.invoke( m.comic ) } )
                    }
                    // Pad a short row with empty cells so the cards keep their width
                    if( resource.size < 2 ) {
                        // Counts the missing slots up to two. One card gives 1 spacer and an empty
                        // list gives 2, so a lone card stays half the row wide.
                        val size = (resource.size until 2).count()
                        for( index in 0 until size ) {
                            Spacer( modifier = Modifier.weight( 1.0f ) )
                        }
                    }
                }
            }
            2 ->  {
                val resource = items.get( index ) as ComicData
                // remember is keyed on onItemClick and resource, so the same lambda is kept across
                // recompositions and a new one is built only when either changes.
                val onClick = remember( onItemClick, resource ) { { onItemClick.invoke( resource ) } }
                VipItemCard( modifier = Modifier.padding( horizontal = 8.dp ), width = 0f, imageData = resource.cover, title = MarkHighlighter.annotate( resource.name ), subtitle = resource.description, tags = resource.category, onClick = onClick )
            }
            3 -> {
                val resource = items.get( index ) as ComicData
                // isNew wins over isUp when both are set, and with neither the card gets an empty
                // list.
                val tags = if( resource.isNew ) listOf( NewFlag ) else if( resource.isUp ) listOf( UpFlag ) else emptyList()
                ComicCard( imageData = resource.cover, title = resource.name, subtitle = resource.description, chipNames = resource.category, maxChips = 3, titleLines = tags, onClick = { onItemClick.invoke( resource ) } )
            }
            else -> {
                val resource = items.get( index ) as ComicData
                Column( modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally ) {
                    val cover = resource.cover
                    val title = MarkHighlighter.highlightMatches( resource.name )
                    val categories = resource.category
                    // The subtitle puts a localized string resource in front of the author.
                    VipItemCard( width = 0f, imageData = cover, title = title, subtitle = stringResource( R.string.author_tips ) + resource.author, tags = categories, onClick = { onItemClick.invoke( resource ) } )

                    // An 8dp full-width strip at 5% background alpha sits under each card as a
                    // separator between items.
                    Spacer( modifier = Modifier.fillMaxWidth().height( 8.dp ).background( AlphaColors.backgroundAlpha( 0.050000001f ) ) )
                }
            }
        }
    }
}
