/*
 * Draws a rounded purple card with a title and one row per reward task. Each row shows a gem image
 * with the task's addCoins, the task name, an optional subtitle and then either a claimed badge or
 * an action button. A status of 1 marks a task as claimed. For other tasks, claimableCheck decides
 * whether the button says claim and calls onClaim, or says go-to and calls onNavigate. The label,
 * the gradient and the click target all read the same derived state, so they always agree.
 */
package app.clockin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import com.mellato.comics.common.model.RewardTask

/**
 * claimableCheck may read snapshot state, and the derived state per row picks up those changes so
 * callers don't have to pass new values.
 */
@Composable
fun RewardTaskList(
    title: String,
    taskList: List<RewardTask>,
    subtitleProvider: (RewardTask) -> String?,
    claimableCheck: (RewardTask) -> Boolean,
    onNavigate: (RewardTask) -> Unit,
    onClaim: (RewardTask) -> Unit,
) {
    Surface(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp), shape = RoundedCornerShape(12.dp), color = Color(0xFF341764)
    ) {
        // The three padding calls stack: 12dp at the top, 18dp at the bottom and 12dp on each
        // side, all inside the card.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .padding(bottom = 18.dp)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                Modifier.padding(vertical = 8.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // All rows are composed at once rather than lazily, and without keys. Remembered
            // values follow each row's position, so the remember keys on item make a changed task
            // at the same index get a fresh state.
            taskList.forEachIndexed { index, item ->
                val isClaimed = item.status == 1
                // Remembered per item and check, so it is rebuilt when either changes, and it also
                // re-evaluates when snapshot state read inside claimableCheck changes.
                val isClaimableState = remember(item, claimableCheck) {
                    // Status 0 with a check of true gives true, and the button shows the claim
                    // label. Status 1 always gives false, but those rows show the badge instead.
                    derivedStateOf { claimableCheck(item) && !isClaimed }
                }
                // Dividers go only between rows, so three tasks give two dividers and one task
                // gives none.
                if (index != 0) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFF472978))
                    )
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        Modifier.padding(end = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // With a width of 36dp and an aspect ratio of 1.25, the image is 28.8dp
                        // tall.
                        Image(
                            painterResource(R.drawable.ic_gems_funcomic),
                            "",
                            Modifier
                                .width(36.dp)
                                .aspectRatio(1.25f),
                            contentScale = ContentScale.Fit
                        )
                        // An addCoins of 50 shows as "x50".
                        Text("x${item.addCoins}", color = Color.White, fontSize = 12.sp)
                    }
                    // The weight lets the text column take all the width that is left, which keeps
                    // the button or badge at the end of the row.
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(item.taskName, color = Color.White, fontSize = 14.sp)
                        // A null subtitle leaves out the second line completely.
                        subtitleProvider(item)?.let {
                            Text(it, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                        }
                    }
                    // These gradients are created once per row position. buttonTheme colours the
                    // go-to button and claimableTheme colours the claim button.
                    val buttonTheme = remember { Brush.linearGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33B62))) }
                    val claimableTheme = remember { Brush.linearGradient(listOf(Color(0xFFFF9729), Color(0xFFFFBD39))) }
                    // Claimed rows show only the badge and have no click handler.
                    if (isClaimed) {
                        Icon(
                            painterResource(R.drawable.pic_reward_claimed),
                            "",
                            Modifier.size(46.dp),
                            tint = Color.Unspecified
                        )
                    } else {
                        Text(
                            text = if (isClaimableState.value) stringResource(R.string.task_claim_reward) else stringResource(R.string.task_reward_go_to),
                            modifier = Modifier
                                .clip(CircleShape)
                                .drawBehind(remember<DrawScope.() -> Unit>(isClaimableState) {
                                    {
                                        // The value is read when drawing, so a change in
                                        // claimability repaints the gradient. The lambda is
                                        // remembered on the state object, so recompositions reuse
                                        // it.
                                        drawRect(brush = if(isClaimableState.value) claimableTheme else buttonTheme)
                                    }
                                })
                                .clickable {
                                    // The state is read again at click time, so the action always
                                    // matches the label that is shown.
                                    if(isClaimableState.value) onClaim(item) else onNavigate(item)
                                }
                                .padding(horizontal = 14.dp, vertical = 8.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                            lineHeight = 14.sp
                        )
                    }
                }
            }
        }
    }
}
