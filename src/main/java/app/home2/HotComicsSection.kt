/*
 * Renders a ranked comic section. A header row shows a gradient title and an icon button, followed
 * by one row per comic that pairs a colored rank badge with a comic card. The badge colors depend
 * only on each comic's position in the provider's list, and the first three positions get distinct
 * colors. Clicking a card passes that comic to onComicClick.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mellato.comics.common.model.ComicData
import app.comics.ui.VipItemCard
import actions.toAnnotatedString

/**
 * comicsProvider is called during composition, so the list is read again each time this section
 * recomposes.
 */
@Composable
fun LazyItemScope.HotComicsSection(
    comicsProvider: () -> List<ComicData>,
    onComicClick: (ComicData) -> Unit,
) {
    // IntrinsicSize.Max sizes the box to the tallest intrinsic height of its contents, and
    // navigationBarsPadding keeps the last rows clear of the system navigation bar.
    Box(
        modifier =
            Modifier
                .height(IntrinsicSize.Max)
                .navigationBarsPadding(),
    ) {
        Column {
            // 标题部分
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .padding(start = 16.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 渐变标题
                val gradientBrush =
                    remember {
                        // remember keeps a single brush, so the two-stop horizontal gradient is
                        // not rebuilt on each recomposition.
                        Brush.horizontalGradient(
                            colors = listOf(Color(0xFFFA61FF), Color(0xFFE33B62)),
                        )
                    }
                // weight(1f) gives the title all the width left after the icon button, which
                // pushes the button to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = "🔥Hot Comics",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    style = TextStyle(brush = gradientBrush),
                )

                // 按钮
                IconButton(
                    onClick = { comicsProvider() },
                ) {
                    Icon(Icons.Filled.FavoriteBorder, null)
                }
            }

            // 作品列表
            comicsProvider().forEachIndexed { index, comic ->
                val themeColor = MaterialTheme.colors.onSurface
                // remember has no key here, so each badge color is computed once per loop position
                // and kept while that position stays composed. Indexes 0 to 2 each get a fixed
                // color. From index 3 onward the badge uses onSurface at 5% alpha, so the fourth
                // comic's badge is a faint tint of the theme's text color.
                val tabContainerColor =
                    remember {
                        when (index) {
                            0 -> Color(0xFFF55D49) // 红色
                            1 -> Color(0xFFAB49F5) // 紫色
                            2 -> Color(0xFF4994F5) // 蓝色
                            else -> themeColor.copy(alpha = 0.05f)
                        }
                    }
                // The three top badges use white content, and every later badge uses onSurface at
                // 60% alpha.
                val tabContentColor =
                    remember {
                        when (index) {
                            0, 1, 2 -> Color.White
                            else -> themeColor.copy(alpha = 0.6f)
                        }
                    }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The badge and the card sit side by side, with 8dp between them.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The row aligns to the top by default, so the extra top and start padding
                        // offsets the badge down and inward from the card's top-left corner.
                        Surface(
                            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                            shape = RoundedCornerShape(8.dp),
                            color = tabContainerColor,
                        ) {
                            // Receives the zero-based index and the content color chosen above.
                            TabContent(index, tabContentColor)
                        }

                        // clip rounds the card's corners to 8dp. The click lambda captures this
                        // iteration's comic, so each card reports its own item.
                        VipItemCard(
                            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                            color = Color.Transparent,
                            onClick = { onComicClick.invoke(comic) },
                            width = 100f,
                            imageData = comic.cover,
                            title = comic.name.toAnnotatedString(),
                            subtitle = comic.description,
                            tags = comic.category,
                        )
                    }
                    // Adds an 8dp gap below every comic row, including the last one.
                    Spacer(Modifier.height(8.dp).fillMaxWidth())
                }
            }
        }
    }
}
