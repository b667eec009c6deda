/*
 * Compose building blocks for a comic list screen. ComicGrid calls stateSource once per
 * composition and lays the comics out in three fixed columns, turning each ComicItem into a
 * ComicCard. Each card loads its cover with Coil and stacks an optional divider and a
 * SelectionOverlay on top, with title and subtitle text below. LoadingIndicator draws a pulsing
 * circle on a dim backdrop, and EmptyState shows an image, a message and a search button. The only
 * state is remembered per card: the interaction source and the image request.
 */
package app.ui.comics

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.toonink.funcomics.R
import app.comics.ui.GradientButton

/**
 * 圆角按钮组件
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RoundedButton(onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition and keeps tracking press
    // state for the Surface.
    val interactionSource = remember { MutableInteractionSource() }

    // The Surface overload that takes onClick is the clickable, experimental one, which is why the
    // function opts in to ExperimentalMaterialApi.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFF504569),
        elevation = 2.dp,
        onClick = onClick,
        interactionSource = interactionSource
    ) {
    }
}

/**
 * 漫画网格展示组件
 * @param onItemClick    项点击回调
 * @param onItemToggle   编辑模式下切换项的选中
 * @param onItemOpen     非编辑模式下打开漫画详情
 */
@Composable
fun ComicGrid(
    stateSource: () -> List<ComicItem>,
    onItemClick: () -> Unit,
    onItemLongClick: (ComicItem) -> Unit = {},
    onItemToggle: (ComicItem) -> Unit,
    onItemOpen: (ComicItem) -> Unit
) {
    // The list is read during composition, so if stateSource reads Compose state, a change to that
    // state recomposes the grid with the new list.
    val items = stateSource()

    // Column width is derived from the fixed three-column count. For example, on a 360dp wide
    // screen: 360 - 32 (padding) - 16 (two 8dp gaps) = 312, and 312 / 3 = 104dp per card.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items have no key, so cards are matched by position; ComicCard rebuilds its image
        // request whenever the cover at a position changes.
        items(items) { item ->
            ComicCard(
                modifier = Modifier.aspectRatio(1.2f),
                imageData = item.frontCover,
                title = item.name,
                subTitle = stringResource(id = R.string.update_to_episode, item.lastEpisodeIndex),
                showGradientButton = item.isSubscribed,
                showDivider = true,
                isSelected = false,
            ) {
                // Every tap runs all three callbacks in this order: onItemClick, then
                // onItemToggle, then onItemOpen. Any choice between edit and browse mode has to be
                // made inside the callbacks.
                onItemClick()
                onItemToggle(item); onItemOpen(item)
            }
        }

    }

}


/**
 * 漫画卡片组件
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicCard(
    modifier: Modifier,
    imageData: String,
    title: String,
    subTitle: String,
    showGradientButton: Boolean,
    showDivider: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // One interaction source is shared by the Column's clickable and the inner Surface. The Column
    // has no indication, so only the Surface shows press feedback, and both call the same onClick.
    val interactionSource = remember { MutableInteractionSource() }

    //图片
    val context = LocalContext.current
    // Keyed on imageData, so the request is rebuilt only when the cover URL changes, and the cover
    // fades in when loaded. The context is captured but is not part of the key.
    val imageRequest = remember(imageData) { ImageRequest.Builder(context).data(imageData).crossfade(true).build() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // 卡片背景容器
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = if (isSystemInDarkTheme()) Color(0xFF282828) else Color(0xFFDDDDDD),
            elevation = 2.dp,
            onClick = onClick,
            interactionSource = interactionSource
        ) {
            // Children draw in order, so the overlay covers both image and divider. The divider
            // sits 64dp above the bottom edge of the box.
            Box {
                // The caller's modifier is applied only to the image, so the grid's
                // aspectRatio(1.2f) sizes the cover. A 104dp wide card gets a cover about 86.7dp
                // tall, cropped to fill that area.
                AsyncImage(
                    modifier = modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    model = imageRequest,
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )

                //满足条件显示
                if (showDivider) {
                    // 分割线
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 64.dp),
                        color = MaterialTheme.colors.primary.copy(alpha = 0.2f)
                    )
                }

                // The overlay is shown based on showGradientButton, which the grid takes from
                // isSubscribed. isSelected only picks the icon and its tint.
                if (showGradientButton) {
                    // matchParentSize sizes the overlay to the box after the image is measured, so
                    // the overlay never changes the card's size.
                    SelectionOverlay(
                        modifier = Modifier.matchParentSize(),
                        isSelected = isSelected
                    )
                }
            }

        }//Surface

        // 文字内容区域
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The explicit font size and line height override those from subtitle1, and long
            // titles are cut to one line with an ellipsis.
            Text(
                text = title,
                color = contentColorFor(MaterialTheme.colors.background),
                fontSize = 12.sp,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
        }
        // The subtitle is a direct child of the Column, 8dp below the title row, and is drawn at
        // 40% of the content color.
        Text(
            text = subTitle,
            color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.4f),
            fontSize = 10.sp,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle2
        )
    }

}

/**
 * 加载状态指示器
 * @param modifier 修饰符
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The caller's modifier comes first, then the box fills the remaining space with a 50% black
    // scrim and centers its content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The empty labels only affect tooling and do not change the animation.
            val transition: InfiniteTransition = rememberInfiniteTransition(label = "")
            // Alpha rises from 0.6 to 1.0 over 2000ms and then falls back because of the Reverse
            // mode, so one full pulse takes 4000ms.
            val alpha by transition.animateFloat(
                initialValue = 0.6f, targetValue = 1.0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(2000, easing = FastOutLinearInEasing), // 动画持续时间
                    repeatMode = RepeatMode.Reverse // 循环模式
                ),
                label = ""
            )

            // drawCircle with no radius uses half the smaller side, giving a centered circle of
            // 20dp radius. Alpha is read inside the draw block, so each frame redraws without
            // recomposing.
            Canvas(
                modifier = Modifier
                    .size(40.dp)
                    .graphicsLayer { }
            ) {
                // 按动画透明度绘制指示器
                drawCircle(color = Color.White, alpha = alpha)
            }

        }//Column
    }

}


/**
 * 无订阅漫画时显示为空状态
 * @param onSearch 手动搜索按钮点击回调
 * */
@Composable
fun EmptyState(
    onSearch: () -> Unit
) {
    // The content starts 62dp below the top, is centered horizontally, and its items are spaced
    // 16dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 62.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 显示空状态图标
        Image(
            painter = painterResource(R.drawable.ic_empty_comics),
            contentDescription = ""
        )
        //空状态文字
        Text(
            text = stringResource(R.string.subscribe_empty),
            fontSize = 14.sp,
            color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.3f),
        )
        // The button colors invert the usual theme pairing, with onSurface at 80% as background
        // and surface as content, so the button contrasts with the page in both light and dark
        // themes.
        GradientButton(
            onClick = onSearch,
            backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
            contentColor = MaterialTheme.colors.surface,
            text = stringResource(R.string.search)
        )

    }

}

/**
 * 多选漫画时显示的图标
 * @param modifier 修饰符
 * @param isSelected 当前选中状态
 * */
@Composable
fun SelectionOverlay(
    modifier: Modifier,
    isSelected: Boolean
) {
    // A 50% black scrim over the whole cover, so the icon stays readable on any image.
    Surface(
        color = Color.Black.copy(alpha = 0.5f),
        modifier = modifier
    ) {
        // A selected item shows CheckCircle tinted with the primary color; an unselected item
        // shows AccountCircle in white.
        Icon(
            imageVector = if (isSelected) Icons.Default.CheckCircle else Icons.Default.AccountCircle,
            modifier = Modifier.padding(16.dp),
            contentDescription = null,
            tint = if (isSelected) MaterialTheme.colors.primary else Color.White
        )

    }

}
