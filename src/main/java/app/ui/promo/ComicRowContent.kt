/*
 * Draws a modal pay-to-unlock panel over the screen: a dimmed full-screen layer, a header image,
 * and a gradient card that slides in and out with the enclosing AnimatedVisibility transition.
 * ComicRowContent gets its values from lambdas and the isBusy State and reports taps through
 * callbacks, reading each while composing or at tap time. The one State, isBusy, drives most of
 * the switching: which price badge is selected, whether the coin and timer items show, the balance
 * loading flag and what the bottom button does. Every press of that button ends with onClose.
 */
package app.ui.promo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.toonink.funcomics.R
import java.lang.Math.round as roundToWhole
import actions.highlightMatches
import actions.MarkHighlighter.highlightMatches as parseStyledText
import app.dialog.drawStyledText as StyledText

/**
 * Keeps no mutable fields. Every value comes from a caller-supplied lambda or the isBusy State, so
 * the caller owns the data and decides when it changes.
 */
class ComicRowContent(
    private val isPremium: () -> Boolean,
    private val onUpgrade: () -> Unit,
    private val discountRate: () -> Float,
    private val onUnlockAllClick: () -> Unit,
    private val singleChapterPrice: () -> Int,
    private val isBusy: State<Boolean>,
    private val onPayChapter: () -> Unit,
    private val allChaptersPrice: () -> Int,
    private val onPayAllChapters: () -> Unit,
    private val isChecked: () -> Boolean,
    private val coinCount: () -> Int,
    private val onCoinClick: () -> Unit,
    private val onBuyCoins: () -> Unit,
    private val onWatchAd: () -> Unit,
    private val onClose: () -> Unit,
    private val isTimerVisible: () -> Boolean,
    private val timerLabel: () -> String,
    private val timerValue: () -> String,
    private val hours: () -> String,
    private val minutes: () -> String,
    private val seconds: () -> String,
    private val centiseconds: () -> String,
    private val message: () -> String
) {
    /**
     * Called like a function, as instance(scope). The scope can only come from an
     * AnimatedVisibility content block, and its transition is what slides the card.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                // Swallows clicks so they do not reach the content behind the overlay
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // 1f while entering or exiting, 0f while fully shown
            val slideOffset = animatedVisibilityScope.transition.animateFloat(
                transitionSpec = { tween() }
            ) { state ->
                when (state) {
                    // Before entering, the card is shifted down by its full height, so it starts
                    // one card-height below its resting place.
                    EnterExitState.PreEnter -> 1f
                    // At 0 the translation is zero and the card sits in place. The tween moves the
                    // value between the two states, so part way through entering the card is only
                    // partly lowered.
                    EnterExitState.Visible -> 0f
                    // Exiting goes back to 1, so the card slides down again while the surrounding
                    // visibility animation runs.
                    EnterExitState.PostExit -> 1f
                }
            }
            // Offset.Infinite makes the gradient use the drawing area's size, so it runs from the
            // bottom-left corner to the top-right corner whatever the card measures. The four
            // stops are evenly spaced, so the two leading whites keep the first third of that
            // diagonal solid white before it fades to the purple tones.
            val backgroundBrush = remember {
                Brush.linearGradient(
                    colors = listOf(
                        Color.White,
                        Color.White,
                        Color(0xFFF3E6FC),
                        Color(0xFF98A4F2)
                    ),
                    start = Offset(Offset.Zero.x, Offset.Infinite.y),
                    end = Offset(Offset.Infinite.x, Offset.Zero.y)
                )
            }
            // Stacks the header image above the card, both centred horizontally.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // zIndex 10 draws the image above the card that follows it, and the 20dp downward
                // offset makes the image overlap the card's top edge. Offset only moves the
                // drawing, not the layout, so the card itself does not shift down.
                Image(
                    painter = painterResource(id = R.drawable.ic_paypopup_head),
                    contentDescription = null,
                    modifier = Modifier
                        .zIndex(10f)
                        .fillMaxWidth(0.5f)
                        .offset(y = 20.dp),
                    contentScale = ContentScale.FillWidth,
                )
                // Main content card
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .graphicsLayer { translationY = slideOffset.value * size.height }
                        .background(brush = backgroundBrush)
                        .padding(vertical = 16.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        val titleBrush = remember {
                            Brush.horizontalGradient(
                                listOf(Color(0xFF875CF0), Color(0xFFE33B62))
                            )
                        }
                        // Draws the title with a white fill and an outline stroked with the
                        // purple-to-red gradient remembered just above.
                        StyledText(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(vertical = 12.dp),
                            text = "Unlocking Chapter",
                            color = Color.White,
                            outlineBrush = titleBrush,
                            strokeWidth = 10f,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.W900,
                            lineHeight = 40.sp
                        )
                        // When isPremium() returns true, the invite row uses the onlyshowGiving
                        // variant and routes taps to onUpgrade. Otherwise it shows the discount
                        // text and routes taps to onUnlockAllClick.
                        if (isPremium()) {
                            InviteRow(
                                onlyshowGiving = true,
                                text = parseStyledText(
                                    stringResource(id = R.string.upgrade_to_premium_to_get_free_read)
                                ),
                                onClick = { onUpgrade() }
                            )
                        } else {
                            // The discount rate is a fraction that is turned into a whole
                            // percentage before formatting. For example, 0.3f * 100 gives
                            // 30.000002, which rounds to 30. Math.round on a float rounds halves
                            // up and returns an Int. The pattern then captures each shortest run
                            // between two @ signs that contains no '<', and the two colours are
                            // passed along with it.
                            InviteRow(
                                text = highlightMatches(
                                    stringResource(id = R.string.unlocked_all_chapters_at_once_is_d_off)
                                        .format(roundToWhole(discountRate() * 100)),
                                    "@([^<]+?)@",
                                    Color.White,
                                    MaterialTheme.colors.surface
                                ),
                                onClick = { onUnlockAllClick() }
                            )
                        }
                        // Pay for one chapter
                        DiscountBadge(
                            modifier = Modifier.padding(vertical = 8.dp),
                            text = stringResource(R.string.pay_for_one_chapter),
                            discountPercent = singleChapterPrice(),
                            selected = !isBusy.value,
                            onClick = { onPayChapter() }
                        )
                        // Pay for all chapters
                        DiscountBadge(
                            text = stringResource(R.string.pay_for_all_chapters),
                            discountPercent = allChaptersPrice(),
                            progress = discountRate(),
                            selected = isBusy.value,
                            onClick = { onPayAllChapters() }
                        )

                        // A fixed 24dp row that pushes its two optional items to opposite ends.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Hidden whenever isBusy is true. The same flag moves the selected
                            // state from the one-chapter badge to the all-chapters badge above, so
                            // exactly one badge is selected at a time.
                            AnimatedVisibility(
                                visible = !isBusy.value,
                            ) {
                                // VisibilityContent is built and invoked at once with this
                                // AnimatedVisibilityScope, and the 0 is passed through unchanged.
                                VisibilityContent(isChecked, onCoinClick, 0)(this)
                            }
                            // isTimerVisible() decides whether the timer item is composed at all,
                            // while isBusy only animates it in or out. When this check is false,
                            // the item leaves composition at once and no exit animation plays.
                            if (isTimerVisible()) {
                                AnimatedVisibility(
                                    visible = !isBusy.value,
                                ) {
                                    // The minutes and seconds strings are parsed with toInt() each
                                    // time ExpandableItem calls these lambdas. They must hold
                                    // plain integers, for example "05" gives 5, and any other text
                                    // throws NumberFormatException.
                                    ExpandableItem(isTimerVisible, { minutes().toInt() }, { seconds().toInt() }, onWatchAd)(this)
                                }
                            }
                        }
                        // Shows coinCount() with a loading flag tied to isBusy, and sends its tap
                        // to onBuyCoins.
                        showBalance(
                            modifier = Modifier.align(Alignment.Start),
                            isLoading = isBusy.value,
                            balance = coinCount(),
                            onClick = onBuyCoins
                        )
                        val buttonBrush = remember {
                            Brush.horizontalGradient(
                                listOf(Color(0xFFFA61FF), Color(0xFFE33B62))
                            )
                        }
                        // IntrinsicSize.Max sets the pill's height from its content's maximum
                        // intrinsic height. The clickable comes before the padding, so the whole
                        // pill, padding included, responds to taps.
                        Box(
                            modifier = Modifier
                                .height(IntrinsicSize.Max)
                                .clip(CircleShape)
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth(0.8f)
                                .background(brush = buttonBrush)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // isBusy, coinCount() and the price are read when the user
                                    // taps, not during composition, so the branch reflects the
                                    // state at that moment.
                                    if (isBusy.value) {
                                        onUnlockAllClick()
                                    } else if (coinCount() >= singleChapterPrice()) {
                                        // Equal counts are enough. With 25 coins and a
                                        // single-chapter price of 25 this branch runs onWatchAd,
                                        // while with 24 coins it falls through to onBuyCoins.
                                        onWatchAd()
                                    } else {
                                        onBuyCoins()
                                    }
                                    // Runs after whichever branch was taken, so every tap also
                                    // closes the panel right after its action callback.
                                    onClose()
                                }
                                .padding(horizontal = 32.dp, vertical = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // message() supplies the button label, kept to one line and cut off
                            // with an ellipsis when too long, with a thin dark outline around the
                            // white text.
                            StyledText(
                                modifier = Modifier,
                                text = message(),
                                color = Color.White,
                                outlineColor = Color(0xFF941963),
                                strokeWidth = 2f,
                                fontSize = 16.sp,
                                lineHeight = 18.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}
