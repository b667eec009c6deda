/*
 * Lays out the clock-in header as a top-aligned column, padded 32 dp on each side, with a centred
 * picture above ClockInPanel. count, value and onClick are handed straight to ClockInPanel, which
 * gets a plain Modifier and null as its fourth argument.
 */
package app.clockin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

// onClose is part of the signature but is not used by this section.
@Composable
fun showClockInHead(count: Int, value: Long, onClose: () -> Unit, onClick: () -> Unit) {
     Column(
          Modifier.padding(horizontal = 32.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
     ) {
          // The picture is half the column wide, and its height is width / 1.5. The 25 dp offset
          // moves only where it is drawn, not its slot in the layout, so its lower 25 dp overlaps
          // the top of the panel below.
          Image(
               painterResource(id = R.drawable.ic_clockin_head_pic),
               null,
               Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(0.5f)
                    .aspectRatio(1.5f).offset(
                         y = 25.dp
                    )
          )
          ClockInPanel(
               Modifier, count, value, null, onClick
          )
     }
}
