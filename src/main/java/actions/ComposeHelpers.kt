/*
 * Builds gradient brushes, adjusts padding per side, draws inner shadows, runs an auto-scrolling
 * pager and mirrors a Flow into Compose state. The top-level extension functions do the work, and
 * the ComposeHelpers object only forwards to them with plain parameters. The padding, palette,
 * image-request and pager helpers cache their results with remember, so they must be called from
 * composition. collectAsStateIn is the one plain function: it writes its state from a coroutine in
 * the scope it is given.
 */
package actions

import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.Flow

/**
 * No default is supplied, so reading this local without a provider above it throws through error.
 */
val LocalColorPalette = compositionLocalOf { error("Color palette should not be used Unprovided!") }

/**
 * Utility function to create diagonal gradient
 */
fun List<Color>.diagonalGradient(): Brush =
    Brush.linearGradient(this, start = Offset(0f, Float.POSITIVE_INFINITY), end = Offset(Float.POSITIVE_INFINITY, 0f))

/**
 * Both gradient stops hold the same colour, so the brush paints one flat colour across its whole
 * width.
 */
fun uniformGradient(color: Long): Brush = Brush.horizontalGradient(listOf(Color(color), Color(color)))

/**
 * Each side goes through its own function, and the identity defaults return the padding unchanged.
 * The functions are not remember keys, so new functions passed with the same padding and direction
 * still return the cached result.
 */
@Composable
fun PaddingValues.resolvePadding(
    normalizeStart: (Dp) -> Dp = { it },
    normalizeTop: (Dp) -> Dp = { it },
    normalizeEnd: (Dp) -> Dp = { it },
    normalizeBottom: (Dp) -> Dp = { it },
): PaddingValues {
    val direction = LocalLayoutDirection.current
    // The result is cached per receiver and layout direction; a new padding object or direction
    // recomputes it.
    return remember(this, direction) {
        PaddingValues(
            normalizeStart(calculateLeftPadding(direction)),
            normalizeTop(calculateTopPadding()),
            normalizeEnd(calculateRightPadding(direction)),
            normalizeBottom(calculateBottomPadding())
        )
    }
}

/**
 * Utility function to create horizontal gradient
 */
fun List<Color>.linearGradient(): Brush = Brush.horizontalGradient(this)

/**
 * The arguments reach BlurDrawCache in a different order, with a fixed 0f in fifth place;
 * drawWithCache keeps what it builds until the size or a read state changes.
 */
fun Modifier.innerShadow(color: Long,
                         spread: Float = 0f,
                         y: Float = 0f,
                         radius: Float,
                         x: Float = 0f,
                         inset: Boolean = false
): Modifier = drawWithCache(BlurDrawCache(radius, inset, color, spread, 0f, x, y))

@Composable
fun randomPaletteColor() : Color {
    val baseColors = remember { listOf(
        Color(0xFF6778B8), Color(0xFF67B794), Color(0xFFB867B2), Color(0xFFB86772),
        Color(0xFFC4AE6C), Color(0xFF796CC4), Color(0xFFB86772)
    )}
    // The pick is remembered, so the colour stays fixed while this call stays in composition and
    // is drawn again only when it re-enters.
    return remember { baseColors.random() }
}

/**
 * A composable function that remembers an image request for the given data
 */
@Composable
fun rememberImageLoader(
    data: Any?,
    builder: coil.request.ImageRequest.Builder.() -> coil.request.ImageRequest.Builder
): coil.request.ImageRequest {
    val context = LocalContext.current
    // Only data is a key, so a new context or builder keeps the old request. The builder runs
    // after data is set and can override it.
    return remember(data) { coil.request.ImageRequest.Builder(context).apply { data(data) }.builder().build() }
}

/**
 * Pager state that scrolls automatically while it is not dragged
 */
@Composable
fun rememberPagerState(
    pageCount: Int = 100,
    itemCount: Int = pageCount,
    autoScrollDelay: Long = 3000L
) : PagerState {
    // The pager starts mid-range: with the default 100 pages it opens on page 50. Its page count
    // is the larger of pageCount and itemCount.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(pageCount / 2) {
        maxOf(pageCount, itemCount)
    }
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    val animationSpec = remember {
        spring<Float>(stiffness = 200f)
    }
    // A drag takes the effect out of composition, which cancels any pending delay.
    if (!isDragged) {
        // This counter is remembered only inside the branch, so it starts again at 0 after every
        // drag. Each increment re-keys the effect and starts the next wait.
        val pageMemoizeKey = remember { mutableIntStateOf(0) }
        LaunchedEffect(pageMemoizeKey.value) {
            delay(autoScrollDelay)
            // Wraps at pageCount: with settled page 99 of 100 the target is 0. Pages at or past
            // pageCount are never reached by auto-scroll.
            val nextPage = pagerState.settledPage + 1
            pagerState.animateScrollToPage(
                if (nextPage < pageCount) nextPage else 0,
                animationSpec = animationSpec
            )
            pageMemoizeKey.intValue++
        }
    }
    return pagerState
}

fun <T> Flow<T>.collectAsStateIn(
    scope: CoroutineScope,
    initialValue: T
): MutableState<T> {
    val state = mutableStateOf(initialValue)
    // The function returns at once with initialValue, and updates last until scope is cancelled,
    // not until composition ends.
    scope.launch {
        this@collectAsStateIn
            .collectLatest { state.value = it }
    }
    return state
}

/** The helpers above in the form their callers use: ComposeHelpers.f(receiver, ...). */
object ComposeHelpers {
    val LocalColorPalette get() = actions.LocalColorPalette

    fun diagonalGradient(colors: List<Color>): Brush = colors.diagonalGradient()

    fun linearGradient(colors: List<Color>): Brush = colors.linearGradient()

    /**
     * A null provider is replaced by identity, so that side passes through unchanged.
     */
    @JvmStatic
    @Composable
    fun resolvePadding(
        contentPadding: PaddingValues,
        startProvider: ((Dp) -> Dp)? = null,
        topProvider: ((Dp) -> Dp)? = null,
        endProvider: ((Dp) -> Dp)? = null,
        bottomProvider: ((Dp) -> Dp)? = null,
    ): PaddingValues = contentPadding.resolvePadding(
        startProvider ?: { it },
        topProvider ?: { it },
        endProvider ?: { it },
        bottomProvider ?: { it },
    )

    @Composable
    fun adjustedPadding(
        padding: PaddingValues,
        start: ((Dp) -> Dp)? = null,
        top: ((Dp) -> Dp)? = null,
        end: ((Dp) -> Dp)? = null,
        bottom: ((Dp) -> Dp)? = null,
    ): PaddingValues = resolvePadding(padding, start, top, end, bottom)

    /**
     * Only the bottom padding is transformed; the other sides keep their values.
     */
    @Composable
    fun contentPadding(padding: PaddingValues, transform: (Dp) -> Dp): PaddingValues =
        resolvePadding(padding, bottomProvider = transform)

    @Composable
    fun randomPaletteColor(): Color = actions.randomPaletteColor()

    @Composable
    fun rememberPagerState(pageCount: Int = 100, itemCount: Int = pageCount, autoScrollDelay: Long = 3000L): PagerState =
        actions.rememberPagerState(pageCount, itemCount, autoScrollDelay)

    fun <T> collectAsStateIn(flow: Flow<T>, scope: CoroutineScope, initialValue: T): MutableState<T> =
        flow.collectAsStateIn(scope, initialValue)

    /** [Brush.linearGradient] over colours given as packed values (Color.value), for Java callers. */
    @JvmStatic
    fun linearGradientOfPacked(vararg packedColors: Long): Brush =
        Brush.linearGradient(packedColors.map { Color(it.toULong()) })
}
