/*
 * Builds a premium membership sheet with Jetpack Compose. PremiumSheet stacks three things in a
 * column: a header image, a bordered card and a round close button. The card holds gradient
 * section titles from SectionTitle, the three-benefit strip from BenefitsRow, an optional
 * horizontal list of featured items and a join button. Item data enters only through the items
 * lambda, and user actions leave only through the three callbacks. Apart from brushes cached with
 * remember, none of these composables holds state.
 */
package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.ComposeHelpers
import actions.innerShadow
import com.toonink.funcomics.R

@Composable
fun SectionTitle(title: String) {
    // remember keeps one brush across recompositions, so the gradient is built once per call site
    // rather than on every redraw.
    val heroGradient = remember { ComposeHelpers.diagonalGradient(listOf(Color(0xffa575ff), Color(0xffff78d2), Color(0xffffd885))) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is uppercased and given weight(1f), so it spans the full row width and
        // TextAlign.Center centres it across the whole sheet width. A lineHeight equal to the font
        // size keeps the block as tall as a single line of glyphs.
        Text(
            title.uppercase(),
            color = Color.Transparent,
            style = TextStyle(brush = heroGradient),
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )

    }
}


@Composable
fun BenefitsRow() {
    // IntrinsicSize.Max makes the row as tall as its tallest child. That gives the centre-aligned
    // plus icons a shared height to centre against, even when one label wraps onto more lines than
    // the others.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each of the three columns has weight(1f), so they split equally whatever width is left
        // after the two fixed-size plus icons.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_free_read_round),
                contentDescription = null,
                modifier = Modifier.size(48.dp))
            // This label uses a 14sp line height, while the other two labels use 12sp.
            Text(stringResource(id = R.string.premium_free_comic),
                color = Color(0xff8669c2),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp)
        }
        Icon(Icons.Filled.Add, contentDescription = null, tint = Color.White,
            modifier = Modifier.align(Alignment.CenterVertically))
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_ads_free_round),
                contentDescription = null,
                modifier = Modifier.size(48.dp))
            Text(stringResource(id = R.string.ads_free),
                color = Color(0xff8669c2),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp)
        }
        Icon(Icons.Filled.Add, contentDescription = null, tint = Color.White,
            modifier = Modifier.align(Alignment.CenterVertically))
        Column(
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.ic_read_in_advance_round),
                contentDescription = null,
                modifier = Modifier.size(48.dp))
            Text(stringResource(id = R.string.read_in_advance),
                color = Color(0xff8669c2),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp)
        }
    }
}

/**
 * Draws the whole sheet and returns nothing. The caller's modifier is applied first, followed by
 * 32dp of horizontal inset. Because items is a lambda rather than a list, it is only read while
 * the card content is being composed.
 */
@Composable
fun PremiumSheet(
    modifier: Modifier,
    items: () -> List<Any>,
    onItemClick: (Any) -> Unit,
    onJoinClick: () -> Unit,
    onClose: () -> Unit) {
    // Both stops are the same colour, so this brush produces a flat fill drawn through the same
    // gradient helper.
    val baseGradient = remember { ComposeHelpers.diagonalGradient(listOf(Color(0xff261a3a), Color(0xff261a3a))) }
    val borderGradient = remember { ComposeHelpers.diagonalGradient(listOf(Color(0xff7667a1), Color(0xff2a1950), Color(0xff29194d), Color(0xffbdafa0))) }
    val btnGradient = remember { ComposeHelpers.diagonalGradient(listOf(Color(0xffa575ff), Color(0xffff78d2), Color(0xffffd885))) }
    Column(
        modifier = modifier
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // zIndex(10f) draws the header above its siblings. The graphicsLayer translation moves it
        // down 30 pixels, not dp, so it overlaps the card's top edge without changing the space
        // the layout reserves for it.
        Image(
            painter = painterResource(R.drawable.ic_premium_success_header),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .zIndex(10f)
                .fillMaxWidth(1f)
                .height(200.dp)
                .graphicsLayer {
                    translationY = 30f
                }
        )
        // Modifier order matters here. The card is clipped to rounded corners before the border
        // and background are drawn. Padding comes last, so the fill reaches the card's edges and
        // the 32dp stays inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(2.dp, borderGradient, RoundedCornerShape(16.dp))
                .background(baseGradient)
                .padding(vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SectionTitle("Exclusive Privilege")
            BenefitsRow()
            // Evaluating items() here means an empty list removes both the featured heading and
            // the row, leaving only the benefits and the join button.
            val featured = items()
            if(featured.isNotEmpty()) {
                SectionTitle("VIP Featured comics")
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    // One lazy item is registered per element, and each card's click reports its
                    // own element to onItemClick.
                    featured.forEach {
                        // Items are positioned by index, so equal elements in the list are allowed.
                        item {
                            FunComicItemCard(it) {
                                onItemClick(it)
                            }
                        }
                    }
                }
            }
            // Clipping to a 50 percent corner radius before drawing the background gives a
            // pill-shaped gradient. Because clickable comes before padding, the whole pill,
            // including its 12dp inset, accepts taps.
            Text(
                "Join Premium", modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .clip(RoundedCornerShape(50))
                    .background(btnGradient)
                    .innerShadow(0xFFFFFF00, radius = 10f, inset = true)
                    .clickable {
                        onJoinClick()
                    }
                    .padding(12.dp),
                color = Color.Yellow,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        }
        // The 16dp top padding is applied before size, so the element takes 52dp of height in
        // total. The image is clipped to a 36dp circle, and only that circle is clickable.
        Image(
            painter = painterResource(R.drawable.ic_clockin_close),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(50))
                .size(36.dp)
                .align(Alignment.CenterHorizontally)
                .clickable {
                    onClose()
                },
            contentScale = ContentScale.Fit
        )
    }
}
