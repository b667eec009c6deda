/*
 * Provides the body of a padded container as a lazy, vertically spaced list whose items come from
 * RewardListContent. The class implements PaddingContent (imported here under another name), so
 * the host calls invoke with its content padding. That padding goes through
 * ComposeHelpers.contentPadding with IndexedLambda(9) before the list uses it. The four actions,
 * two states and four item-content functions are stored as given and passed to RewardListContent
 * in the same order.
 */
package app.clockin

import actions.ComposeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.clockin.PaddingContent as LazyItemContent
import app.reader.IndexedLambda
import app.reward.RewardListContent

class ClockInListContent(
     private val onFirstAction: () -> Unit,
     private val onSecondAction: () -> Unit,
     private val onThirdAction: () -> Unit,
     private val onFourthAction: () -> Unit,
     private val firstState: MutableState<Any?>,
     private val firstItemContent: Function2<*, *, *>,
     private val secondItemContent: Function2<*, *, *>,
     private val thirdItemContent: Function2<*, *, *>,
     private val fourthItemContent: Function2<*, *, *>,
     private val secondState: MutableState<Any?>
) : LazyItemContent {
     @Composable
     override fun invoke(padding: PaddingValues) {
          // spacedBy puts 16 dp only between neighbouring items, not before the first or after the
          // last.
          LazyColumn(
               contentPadding = ComposeHelpers.contentPadding(
                    padding,
                    transform = IndexedLambda(9)
               ),
               verticalArrangement = Arrangement.spacedBy(16.dp),
               // The list content is rebuilt only when one of the captured values changes.
               content = remember(
                    onFirstAction,
                    onSecondAction,
                    onThirdAction,
                    onFourthAction,
                    firstState,
                    firstItemContent,
                    secondItemContent,
                    thirdItemContent,
                    fourthItemContent,
                    secondState
               ) {
                    // remember compares every key, so passing in any new action or content object
                    // that is not equal to the old one rebuilds this content, even if it behaves
                    // the same.
                    RewardListContent(
                         onFirstAction,
                         onSecondAction,
                         onThirdAction,
                         onFourthAction,
                         firstState,
                         firstItemContent,
                         secondItemContent,
                         thirdItemContent,
                         fourthItemContent,
                         secondState
                    )
               }
          )
     }
}
