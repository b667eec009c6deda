/*
 * Builds a comic detail screen in Jetpack Compose and two smaller pieces of UI, a timed skippable
 * surface and an invite-code dialog, next to integer, double and collection helpers. DetailScreen
 * collects the user state, favourite status and comic from the two view models, hands
 * MangaDetailScreen its actions, and shows UnlockChapterDialog when a tapped chapter can't be
 * unlocked. The flag for that dialog is local remembered state: a chapter tap sets it and the
 * dialog's dismiss clears it. The numeric helpers throw instead of returning a wrong value, and
 * the copy helpers return read-only snapshots.
 */
package app.comic.detail

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.FirebaseAuth
import com.toonink.funcomics.R
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import app.comics.MangaViewModel as DetailViewModel
import app.comics.UserViewModel
import app.ui3.MangaComposables.MangaDetailScreen
import java.math.RoundingMode
import java.util.Collections
import kotlin.math.abs

/**
 * Abstract only for the four instance members at the end; every companion helper works without a
 * subclass instance.
 */
abstract class ComposeHelpers {
    companion object {
        @JvmStatic
        @Composable
        fun DetailScreen(
            mangaId: String,
            userVM: UserViewModel = koinInject(),
            detailVM: DetailViewModel
        ) {
            // collectAsState turns the flow into Compose state, so each new user state recomposes
            // this screen and reaches the lambdas that read it.
            val userState = userVM.userState.collectAsState()

            val uid = FirebaseAuth.getInstance().d()
            // Signed-out users have no favourites to observe.
            val favoriteFlow = if (uid == null) {
                flowOf(false)
            } else {
                detailVM.favoritesRepo.observeFavourite(mangaId, uid)
            }
            // Until the chosen flow emits, this reads false, so a favourite tap made before then
            // goes to addFavorite.
            val isFavorite = favoriteFlow.collectAsState(initial = false)

            // The chapter handler sets this when a chapter can't be unlocked, and the dialog's
            // onDismiss clears it; it is lost when the screen leaves composition.
            val showUnlockDialog = remember { mutableStateOf(false) }
            val comic: ComicsPo? = detailVM.detailState.comic.collectAsState().value
            // The list body reads the view models through this; a new one, made when the comic, its
            // chapters, the chapters bought or the user's state change, rebuilds the list.
            val viewModels = remember(comic, detailVM.detailState.chapters.collectAsState().value, detailVM.detailState.readChapters.collectAsState().value, userState.value) { { detailVM to userVM } }

            // Keyed on whether the comic has loaded, so the view is recorded once the comic is available.
            LaunchedEffect(comic != null) {
                // The check is repeated because the key is only whether the comic is loaded, and
                // the effect restarts whenever that flips. A comic that becomes null and then
                // loads again is therefore recorded again.
                if (comic != null) {
                    ComicActions.recordView(mangaId, comic)
                }
            }

            // Each argument stands where MangaDetailScreen hands it on: the bottom bar shows once
            // the comic is loaded, with the favourite button (the tap, then its state) and read
            // now; the top bar scrolls back to the top itself and its trailing icon continues
            // reading; the rest go to the list body (PageListContent, then ComicKeyFunction), which
            // reads the user's state for its join-premium banner. Its 15 actions leave no place for
            // the first commit's openSource and toggleSubscription (see the README).
            MangaDetailScreen(
                mangaId,
                ({ comic != null } as () -> Unit),
                { ComicActions.download(comic) },
                { ComicActions.share(comic) },
                { ComicActions.searchAuthor(comic) },
                { detailVM.reload() },
                ({ userState.value } as () -> Unit),
                (viewModels as () -> Unit),
                { ComicActions.openComments(comic) },
                { ComicActions.report(comic) },
                { ComicActions.openTags(comic) },
                {
                    // Only an explicit true removes the favourite; false, including the initial
                    // value, adds it.
                    if (isFavorite.value == true) {
                        detailVM.removeFavorite(mangaId)
                    } else {
                        detailVM.addFavorite(mangaId, comic)
                    }
                },
                { ComicActions.copyTitle(comic) },
                { ComicActions.read(comic) },
                ({ isFavorite.value == true } as () -> Unit),
                { ComicActions.continueReading(mangaId, comic) },
                { item -> detailVM.select(item) },
                { chapter ->
                    if (userVM.canUnlock(chapter)) {
                        // Opens directly only when userVM.canUnlock accepts the chapter.
                        detailVM.openChapter(mangaId, comic, chapter)
                    } else {
                        // The chapter is selected before the flag is set, so it is already
                        // selected when the dialog first composes.
                        detailVM.select(chapter)
                        showUnlockDialog.value = true
                    }
                },
                { _, _ -> }, currentComposer, 0, 0, 0,
            )
            run {
                if (showUnlockDialog.value) {
                    // The dialog exists only while the flag is true; dismissing it removes it from
                    // composition along with anything it remembers.
                    UnlockChapterDialog(
                        mangaId,
                        comic,
                        detailVM,
                        userVM,
                        onDismiss = { showUnlockDialog.value = false },
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun ContentSurface(
            onClick: (() -> Unit)?,
            onSkip: () -> Unit,
            content: @Composable () -> Unit,
        ) {
            // Starts at 3 and drops by one each second, so the skip label reads 3, 2, 1 and then
            // 0.
            val remainingSeconds = remember { mutableIntStateOf(3) }

            // Skips automatically once the countdown has run out.
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect starts once when the surface enters composition and is
                // cancelled when it leaves. After three one-second delays the count reaches 0 and
                // onSkip runs.
                while (remainingSeconds.intValue > 0) {
                    delay(1000)
                    remainingSeconds.intValue -= 1
                }
                onSkip()
            }

            Surface {
                Box(modifier = Modifier.fillMaxSize()) {
                    // With onClick null the clickable modifier is disabled, so taps on the content
                    // do nothing.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(enabled = onClick != null) { onClick?.invoke() }
                    ) {
                        content()
                    }
                    // It comes after the content box in the outer Box, so it is drawn over the
                    // content at the top end. A tap calls onSkip at once, whatever the countdown
                    // shows.
                    TextButton(
                        onClick = onSkip,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp),
                    ) {
                        Text(remainingSeconds.intValue.toString())
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun InviteCodeDialog(
            scope: CoroutineScope = rememberCoroutineScope(),
            onSubmit: suspend (String) -> Unit,
            onDismiss: () -> Unit,
        ) {
            // Fixed at six characters; onValueChange truncates input to this length.
            val codeLength = remember { 6 }
            val code = remember { mutableStateOf("") }

            // Resolved during composition because stringResource must be called from a composable;
            // submit only logs it.
            val errorMsg = stringResource(R.string.enter_invite_code_first)

            // Remembered without keys, so the lambda is created once. It reads code.value at tap
            // time, so it always submits the current text.
            val submit: () -> Unit = remember {
                {
                    val entered = code.value
                    // Input has already been filtered to letters and digits, so blank here means
                    // empty.
                    if (entered.isBlank()) {
                        Log.w("InviteCodeDialog", errorMsg)
                    } else {
                        // onSubmit is a suspend function, so it runs in a coroutine on scope and
                        // the tap returns without waiting for it.
                        scope.launch { onSubmit(entered) }
                    }
                }
            }

            Surface(shape = RoundedCornerShape(16)) {
                Column(modifier = Modifier.padding(24.dp)) {
                    // Each edit is uppercased, stripped to A-Z and 0-9 and cut to six characters;
                    // typing "ab-12cd9x" becomes "AB-12CD9X", then "AB12CD9X", then "AB12CD".
                    OutlinedTextField(
                        value = code.value,
                        onValueChange = { input ->
                            code.value = input.uppercase()
                                .filter { it in 'A'..'Z' || it in '0'..'9' }
                                .take(codeLength)
                        },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = onDismiss) {
                            Text(stringResource(android.R.string.cancel))
                        }
                        TextButton(onClick = submit) {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun requireNotNull(value: Any?, message: String?) {
            // Throws NullPointerException carrying message, which may itself be null; a non-null
            // value returns with nothing done.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkedAdd2(a: Int, b: Int): Int {
            // The sum is taken as a Long, so it can't overflow. Int.MAX_VALUE + 1 gives
            // 2147483648, which toInt wraps to -2147483648; the comparison then fails and it
            // throws.
            val sum = a.toLong() + b
            val result = sum.toInt()
            if (sum != result.toLong()) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        @JvmStatic
        fun divide(p: Int, q: Int, mode: RoundingMode): Int {
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Kotlin's / truncates toward zero and rem takes the sign of p; -7 / 2 gives div -3
            // and rem -1.
            val div = p / q
            val rem = p - q * div
            if (rem == 0) {
                return div
            }
            // +1 when p and q have the same sign, -1 otherwise
            val signum = ((p xor q) shr 31) or 1
            // A true result moves div one step away from zero, in the direction that signum gives.
            val increment = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // Past the early return rem is never zero, so UNNECESSARY always throws here.
                    if (rem != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                // FLOOR steps only when the quotient is negative, turning -7 / 2 from -3 into -4;
                // CEILING does the mirror case for positive quotients.
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = abs(rem)
                    // Equals 2*|rem| - |q| without doubling rem; its sign says whether the
                    // remainder is below, at or above half the divisor.
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    // An exact half gives 0. For 7 / 2, div is 3 and rem is 1: HALF_UP gives 4,
                    // HALF_EVEN also gives 4 because 3 is odd, and HALF_DOWN keeps 3.
                    if (cmpRemToHalfDivisor == 0) {
                        mode == RoundingMode.HALF_UP ||
                            (mode == RoundingMode.HALF_EVEN && (div and 1) != 0)
                    } else {
                        cmpRemToHalfDivisor > 0
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        // Orders NaN below every other value.
        @JvmStatic
        fun compareDoubles(a: Double, b: Double): Int {
            if (a < b) {
                return -1
            }
            if (a > b) {
                return 1
            }
            // == treats 0.0 and -0.0 as equal, so they compare as 0; past this line at least one
            // argument is NaN.
            if (a == b) {
                return 0
            }
            // Here b is a number, so a is the NaN and sorts below it; two NaNs fall through to 0.
            if (!b.isNaN()) {
                return -1
            }
            if (!a.isNaN()) {
                return 1
            }
            return 0
        }

        @JvmStatic
        fun log2(x: Int, mode: RoundingMode): Int {
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // A positive power of two has a single set bit, so (x - 1) and x is zero: 8
                    // passes and 10 throws. Passing values fall through to the floor result at the
                    // end.
                    if (!(x > 0 && (x - 1 and x) == 0)) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> {}
                RoundingMode.UP, RoundingMode.CEILING -> {
                    // Ceiling from x - 1: for 10, 9 has 28 leading zeros, giving 4; for 8, 7 gives
                    // 3; for 1, 0 has 32 leading zeros, giving 0.
                    return 32 - Integer.numberOfLeadingZeros(x - 1)
                }
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    // Rounds up when x is above the square root of two times the lower power of two.
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    val cmp = (-1257966797 ushr leadingZeros) - x
                    // cmp ushr 31 is 1 only when cmp is negative, that is when x exceeds the
                    // shifted threshold, which adds one to the floor 31 - leadingZeros.
                    return 31 - leadingZeros + (cmp ushr 31)
                }
                else -> throw AssertionError()
            }
            // The floor of log2 is the index of the highest set bit; 10 has 28 leading zeros,
            // giving 3.
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        @JvmStatic
        fun <T> copyOfList(list: List<T>): List<T> {
            // The result is a snapshot: the many-element case copies into a new ArrayList, so
            // later changes to list don't show. The one- and many-element results throw
            // UnsupportedOperationException on mutation.
            return when (list.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(list.first())
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        @JvmStatic
        fun <K, V> copyOfMap(map: Map<K, V>): Map<K, V> {
            // Follows the same scheme as copyOfList; LinkedHashMap keeps the source's iteration
            // order, and the size-1 case takes the only entry.
            return when (map.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }
    }

    /**
     * These four members are left to subclasses; the companion helpers have no instance, so they
     * never call them.
     */
    abstract fun setMessage(message: String?)

    abstract fun setValue(value: Double)

    abstract fun clear()

    abstract fun setId(id: Long)
}
