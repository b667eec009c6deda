/*
 * Lays out the premium benefits as two rows of three, each cell an icon above a short centered
 * caption. BenefitsPanel builds two maps from drawable ids to string ids and hands each to
 * BenefitRow, which turns every map entry into one equal-width column.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

@Composable
fun BenefitsPanel(onOpenCouponSheet: () -> Unit = {}) {
    // Keys are drawable ids and values are string ids. mapOf keeps insertion order, so cells
    // appear left to right as listed, and a repeated drawable key would keep only its last caption
    // and drop a cell.
    val benefits1 = mapOf(
        R.drawable.ic_vip_gems_pack to R.string.gems_pack,
        R.drawable.ic_vip_free_book to R.string.free_comics_for_premium,
        R.drawable.ic_vip_read_advance to R.string.read_in_advance
    )
    val benefits2 = mapOf(
        R.drawable.ic_vip_ads_free to R.string.ads_free,
        R.drawable.ic_vip_sign to R.string.exclusive_logo,
        R.drawable.ic_vip_more to R.string.stay_tuned_for_more_privileges
    )

            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                BenefitRow(benefits1)
                BenefitRow(benefits2)

            }
}

/**
 * Draws one row from a drawable-to-string map and gives every entry weight 1f, so the cells share
 * the width evenly: three entries get one third each, and an empty map draws an empty row.
 */
@Composable
fun BenefitRow(benefits: Map<Int, Int>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        for ((key, value) in benefits) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ){
                // The empty content description gives the icon no spoken label of its own.
                Image(
                    painter = painterResource(key),
                    contentDescription = "",
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Fit
                )
                // Captions longer than two lines are truncated, so each cell is at most two text
                // lines tall.
                Text(
                    text = stringResource(value),
                    color = Color(0xFF736ABD),
                    fontSize = 10.sp,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    maxLines = 2,
                )
            }
        }
    }
}
