/*
 * Renders one row of a lazy list whose element type is fixed by kind: comic cards in two styles,
 * reader page images, chapter purchase rows, coin detail rows, coin order rows, or a clickable
 * action badge. The list is held as List<Any>, so invoke casts items[index] to the type its kind
 * expects. A mismatched type throws ClassCastException, and an index past the list throws
 * IndexOutOfBoundsException. Click handlers are built inside remember keyed on the item, so
 * recomposing with the same item reuses the same handler rather than allocating a new one.
 */
package app.signin.ui

import actions.MarkHighlighter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.comics.ui.ComicCard
import app.comics.ui.VipItemCard
import app.home3.HomeComponents.Badge
import reader.ReaderDefaults
import app.wallet.screen.RecordRowContent
import app.wallet.screen.RewardItem2 as RewardRow
import app.wallet.screen.PurchasedChapters as WalletOrderRow
import lambdas.AnimatedContentLambda
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.model.dto.ChapterOrderOrderArr
import com.britevo.comics.model.dto.CoinsDetailModel
import com.britevo.comics.model.dto.CoinsOrderOrderArr
import com.britevo.comics.model.po.PagePo
import download.ProviderFunction
import image.AppIcon
import action.ActionEvent

/** Lazy list item content; [kind] selects which list the item belongs to. */
class ComicListItemContent(
    val items: List<Any>,
    val kind: Int,
) : AnimatedContentLambda {

    /**
     * The when on kind picks both the cast and the composable, so every item in one instance is
     * drawn the same way.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val data = items[index] as ComicData
                // The title goes through MarkHighlighter.toAnnotatedString, while kind 1 shows the
                // plain name. Both kinds use ComicItemClickHandler but pass it different second
                // arguments: 0 here and 2 in kind 1.
                VipItemCard(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    imageData = data.cover, width = 0f,
                    title = MarkHighlighter.toAnnotatedString(data.name),
                    subtitle = data.description,
                    tags = data.category,
                    onClick = remember(data) { ComicItemClickHandler(data, 0) },
                )
            }

            1 -> {
                val data = items[index] as ComicData
                ComicCard(
                    imageData = data.cover,
                    title = data.name,
                    subtitle = data.description,
                    chipNames = data.category,
                    onClick = remember(data) { ComicItemClickHandler(data, 2) },
                )
            }

            2 -> {
                val po = items[index] as PagePo
                // Prefer the downloaded copy of the page when there is one
                val coil = po.localUrl ?: po.pageUrl
                // The page image fills the width and keeps its aspect ratio through
                // ContentScale.FillWidth. Load errors go to the shared ReaderDefaults.onFailure.
                AppIcon(
                    iconId = coil,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    onFailure = ReaderDefaults.onFailure,
                )
            }

            3 -> {
                val arr = items[index] as ChapterOrderOrderArr
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Every nullable field has a default, so the row always renders. The title
                    // falls back from mangaName to buyBookName and then to an empty string, and
                    // the numbers fall back to 0 or an empty list.
                    WalletOrderRow(
                        title = arr.mangaName ?: arr.buyBookName ?: "",
                        purchasedChaptersIdx = arr.buyChapter ?: emptyList(),
                        selectedIndex = arr.spend ?: 0,
                        number = arr.nowCoins ?: 0,
                        ts = arr.buyTime ?: 0,
                    )
                    // This is a 1.dp divider under the row, tinted with the content color for
                    // primary at 5% alpha. Kinds 4 and 5 draw the same divider.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.05f),
                                shape = RectangleShape,
                            ),
                    )
                }
            }

            4 -> {
                val model = items[index] as CoinsDetailModel
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // isPositive is true only when crease equals exactly "increase". Any other
                    // value, including null or a different letter case, gives false. A null
                    // payType is shown as "unknown".
                    RewardRow(
                        payType = model.payType ?: "unknown",
                        amount = model.coinsNum,
                        timestamp = model.timestamp,
                        isPositive = model.crease == "increase",
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.05f),
                                shape = RectangleShape,
                            ),
                    )
                }
            }

            5 -> {
                val arr = items[index] as CoinsOrderOrderArr
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // status falls back to -1 when orderData or its purchaseState is null.
                    // purchaseTimeMillis is a string, so a null or non-numeric value such as "abc"
                    // becomes 0L instead of throwing.
                    RecordRowContent(
                        amount = arr.product,
                        status = arr.orderData?.purchaseState ?: -1,
                        ts = arr.orderData?.purchaseTimeMillis?.toLongOrNull() ?: 0L,
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.05f),
                                shape = RectangleShape,
                            ),
                    )
                }
            }

            else -> {
                // Any kind other than 0 to 5, negative ones included, lands here and expects
                // ActionEvent items.
                val event = items[index] as ActionEvent
                // The click lambda is remembered per event. Each click builds a new
                // ProviderFunction from the event and 14 and invokes it at once.
                Badge(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = remember(event) { { ProviderFunction(event, 14)() } }),
                    painter = painterResource(event.iconRes),
                    label = event.description,
                )
            }
        }
    }
}
