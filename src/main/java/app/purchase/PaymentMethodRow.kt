/*
 * Draws one payment option row with a circular logo, a display name, an optional "save N%" note
 * and a selected or unselected marker. The method key chooses both the logo and the name. Only
 * "stripe" and "paypal" are matched exactly; any other key, including an empty one, shows the
 * Google Play logo and "Google Pay".
 */
package app.purchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import kotlin.math.roundToInt

@Composable
fun PaymentMethodRow(
  paymentMethod: String, isSelected: Boolean, getDiscount: (String) -> Float
) {
  Row(
    Modifier.padding(8.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Stripe's icon has 8 dp of inner padding and the others have 4 dp, so the card icon looks
    // smaller inside the same 38 dp white circle.
    Image(
      painterResource(
        when (paymentMethod) {
          "stripe" -> R.drawable.credit_card
          "paypal" -> R.drawable.paypal
          else -> R.drawable.google_play
        }
      ),
      contentDescription = null,
      modifier = Modifier
        .size(38.dp)
        .clip(CircleShape)
        .background(Color.White)
        .padding(if (paymentMethod == "stripe") 8.dp else 4.dp)
    )
    Text(
      when (paymentMethod) {
        "stripe" -> "Card"
        "paypal" -> "Pay Pal"
        else -> "Google Pay"
      },
      modifier = Modifier.weight(1f),
      color = Color.Black,
      fontSize = 15.sp, fontWeight = FontWeight.Normal,
      overflow = TextOverflow.Ellipsis, maxLines = 1
    )
    Text(
      remember(isSelected, paymentMethod, getDiscount) {
        // getDiscount is read as the share of the full price paid. 0.8f gives 100 - 80 = 20, shown
        // as "save 20%"; 1f gives exactly 0.
        val discount = 100f - (getDiscount(paymentMethod) * 100f)
        // A zero result shows an empty string, so the note takes no visible text.
        if (discount == 0f) "" else {
          "save %d%%".format(discount.roundToInt())
        }
      },
      color = Color(0xFF5F28EB),
      fontSize = 12.sp, fontWeight = FontWeight.Normal,
      lineHeight = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
    )
    Image(
      painterResource(
        if (isSelected) R.drawable.selected else R.drawable.unselected
      ),
      contentDescription = null,
      modifier = Modifier
        .padding(end = 8.dp)
        .size(20.dp)
    )
  }
}
