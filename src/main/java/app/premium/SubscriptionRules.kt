/*
 * Shows the subscription terms and turns text wrapped in @...@ into a blue link to the Play
 * subscriptions page. The source text and its styled, annotated form are each built once with
 * remember. On a tap, the code looks up a URL annotation at the tapped offset and opens it with an
 * ACTION_VIEW intent.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SubscriptionRulesText() {
    // The context is read during composition and captured by the click lambda for startActivity.
    val context = LocalContext.current

    // trimIndent removes the shared indentation and the blank first and last lines; the @ markers
    // stay here and are removed while building the annotated string.
    val fullText = remember {
        """
        Rules

        After purchasing the VIP card, all books and comics are free to read within the validity period, and the whole site is ad-free

        Subscription Agreement

        Payment: The purchase will be charged to your Google Play account.
        Renewal: Your subscription will renew automatically.
        Subscriptions are automatically charged each billing period, whether monthly or another period, and you may be charged no more than 24 hours before the beginning of each billing period until you cancel your subscription.
        Cancellation: You may cancel a subscription at any time more than 24 hours before your renewal date.
        Manage your subscriptions: You can @view, change, or cancel your subscriptions@.
        """.trimIndent()
    }

    // No keys are needed because fullText never changes for this composable.
    val annotatedString = remember {
        buildAnnotatedString {
            // currentPosition is the index in fullText just past the last consumed marker. The
            // lazy pattern matches the shortest run between two @ signs that contains no '<', so
            // "@view, change, or cancel your subscriptions@" yields group 1 "view, change, or
            // cancel your subscriptions". Only the group is appended, which drops both @ signs
            // from the output.
            var currentPosition = 0

            // 1. 查找所有 @...@ 标记并按顺序处理
            Regex("@([^<]+?)@").findAll(fullText).toList().forEach { match ->
                // 解构当前找到的子字符串的第一个捕获组内容
                match.groupValues.getOrNull(1)?.let { targetString ->
                    // 3. 将目标字符串之前的所有内容作为普通组件添加
                    val normalText = fullText.substring(currentPosition, match.range.first)
                    // Grey text runs from currentPosition up to the opening @; for the first match
                    // that is index 0 to match.range.first.
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFFBDBDBD),
                        )
                    ) {
                        append(normalText)
                    }

                    // 4. 将可点击的部分添加到AnnotatedString中
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF0066FF),
                        )
                    ) {
                        // The annotation covers exactly the appended link text; its tag must equal
                        // the "URL" tag looked up in onClick.
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = "https://play.google.com/store/account/subscriptions"
                        )
                        append(targetString)
                        // This pop closes the string annotation, while withStyle pops its own
                        // style after the block. match.range is inclusive, so range.last + 1 then
                        // skips the closing @.
                        pop()
                    }

                    // 5. 更新当前位置，指向@之后
                    // match.range 是匹配到的@...@的完整范围
                    currentPosition = match.range.last + 1
                }
            }

            // 6. 将剩余的尾部文本添加进来
            withStyle(
                style = SpanStyle(
                    color = Color(0xFFBDBDBD),
                )
            ) {
                // Appends the tail after the last marker; with no markers at all, currentPosition
                // stays 0 and the whole text is grey.
                append(fullText.substring(currentPosition))
            }
        }
    }


    // The offset passed to onClick indexes annotatedString, which is shorter than fullText by the
    // removed @ signs, so it must not be used on fullText.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(horizontal = 20.dp),
        style = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
        ),
        onClick = { offset ->
            // Check if the tapped position contains a URL annotation
            annotatedString.getStringAnnotations(
                tag = "URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let { annotation ->
                // If a URL is tapped, open it in a browser
                try {
                    // Any exception from building or starting the intent, such as
                    // ActivityNotFoundException when no app can handle it, is caught and ignored,
                    // so the tap then does nothing.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    )
}
