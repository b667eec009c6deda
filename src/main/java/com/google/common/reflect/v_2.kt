/*
 * Collects unrelated static helpers in the companion of an abstract base class whose toString
 * depends on an Int tag. b and c are Compose functions for a manga reader screen: b resolves a
 * UserViewModel from the Koin scope when none is supplied, remembers the screen's shared state,
 * starts the load effect and lays out the top bar, bottom bar and content; it then calls c, which
 * collects the reading history and shows the chapter sheet. The other helpers check arguments for
 * descriptor lookups, parse an access token from JSON, test for the same UTC day and write tagged
 * log lines. p uses l and a stored timestamp to run view model work at most once a day.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.google.common.reflect

import app.compose.asComposable
import android.util.Log
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.ViewModel
import kotlin.reflect.jvm.internal.calls.arity
import bars.TopBarLambda
import app.compose.ComposeStateReader as StateLambda
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import org.koin.compose.currentKoinScope
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.viewmodel.UserState
import app.compose.ComposerGroups as GroupHelpers
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlinx.coroutines.flow.flowOf
import app.init.CallbackDispatcher
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Field
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Method
import kotlin.reflect.jvm.internal.impl.name.Name
import org.json.JSONObject
import app.prefs.AppPrefs
import reader.BottomBarLambda
import reader.ContentLambda
import reader.MangaLoadEffect
import app.reader.showChapterSheet
import app.ui.main.ComposeLambda as RecomposeLambda
import app.dialog.rememberDialogState
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import app.ui.DialogLambda
import app.ui.SurfaceComposables
import app.comics.ComicDetailViewModel2
import app.comics.UserViewModel
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.EmptyCoroutineContext
import app.compose.runComposable
import kotlinx.coroutines.CoroutineScope

/**
 * Holds an Int tag a; subclasses supply d(), which becomes the string form only when a is 7.
 */
abstract class v_2(@JvmField val a: Int) {

    /**
     * Every tag other than 7 falls back to Object's default class@hash text.
     */
    override fun toString(): String {
        return when (a) {
            7 -> d()
            else -> super.toString()
        }
    }

    abstract fun d(): String

    companion object {
        // Reports a null argument (or a null return value for code 18) of the descriptor resolver helpers.
        @JvmStatic
        fun a(code: Int) {
            // Code 18 uses a message with two placeholders and a two-slot args array, and every
            // other code fills three slots; a never returns normally.
            val format = if (code != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (code != 18) 3 else 2)
            when (code) {
                // Each parameter name belongs to three codes, one for each method picked in the
                // second when; unlisted codes such as 0, 6, 12 and 19 get "name".
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // For code 18 the class path goes in slot 0 and the method in slot 1, matching the
            // return-value message; other codes put the class path second.
            if (code != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Code 18 has no third slot, so its branch is empty; codes 0–5 and any other unlisted
            // code get resolveOverridesForNonStaticMembers.
            when (code) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {
                }
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            // Example: a(3) gives "Argument for @NotNull parameter 'classDescriptor' of
            // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverridesForNonStaticMembers
            // must not be null", thrown as IllegalArgumentException.
            val message = String.format(format, *args)
            throw if (code != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Composes the reader screen for one manga id. It decides whether the call can be skipped,
         * resolves a default UserViewModel, remembers the UI state, starts the load effect, lays
         * out ThemedSurface and finishes with the chapter sheet from c.
         */
        @JvmStatic
        fun b(
            mangaId: String,
            readerVM: ComicDetailViewModel2,
            userVM: UserViewModel?,
            onBack: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // Three-bit slots in changed and dirty follow the parameter order: mangaId from bit 1,
            // readerVM from bit 4, userVM from bit 7 and onBack from bit 10. In each slot, 2 means
            // unchanged and 4 means changed; bit 0 is read separately below.
            val impl = composer.startRestartGroup(1206257535)
            // When the caller left mangaId's slot empty, the id is compared with the stored value:
            // an unchanged id adds 2 and a new one adds 4.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(mangaId)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 selects the identity check changedInstance for readerVM instead of the
                // equality-based changed; the result adds 16 (same) or 32 (new).
                dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(readerVM) else impl.changedInstance(readerVM)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // userVM is never compared; its slot is set to 0x80, the unchanged value 2 moved
                // to bit 7, so it never stops a skip.
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                // onBack is compared by identity: 1024 when it is the same instance, 2048 when it
                // is new.
                dirty = dirty or (if (impl.changedInstance(onBack)) 2048 else 1024)
            }
            // A skip needs bit 0 clear and every slot reading unchanged, which is 2 + 16 + 128 +
            // 1024 = 1170 under the mask 0x493. A new mangaId sets 4 instead of 2, bit 1 drops
            // out, the test fails and the body runs.
            val resolvedUserVM: UserViewModel?
            if ((dirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
                resolvedUserVM = userVM
            } else {
                impl.startDefaults()
                val empty = Composer.Empty
                val defaultsDirty: Int
                // Bit 0 set with valid defaults means the caller's userVM stands and default
                // evaluation is skipped; otherwise the view model comes from the injection scope
                // below.
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    resolvedUserVM = userVM
                    // The userVM slot (0x380) is cleared from the flags used later, since that
                    // argument is never compared.
                    defaultsDirty = dirty and 0x380.inv()
                } else {
                    // Default view model resolved from the current injection scope.
                    impl.startReplaceableGroup(414512006)
                    val scope = impl.runComposable { currentKoinScope() }
                    val parametersState = impl.runComposable { rememberUpdatedState(null) }
                    impl.startReplaceableGroup(855641119)
                    // The lookup runs again only when the scope instance changes or nothing is
                    // remembered yet; the null key never changes.
                    val keysChanged = impl.changed(null) or impl.changed(scope)
                    var remembered = impl.rememberedValue()
                    if (keysChanged || remembered === empty) {
                        val kClass = UserViewModel::class
                        // parametersState holds null here, so the parameters fall back to the
                        // empty holder from g().
                        val parametersFactory = parametersState.value as Function0<*>?
                        val parameters = parametersFactory?.invoke() as InjectionParameters? ?: g()
                        // The instance is fetched by class with no qualifier and kept in the slot,
                        // so recompositions reuse it until the scope changes.
                        remembered = scope.get(kClass, null) { parameters }
                        impl.updateRememberedValue(remembered)
                    }
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    resolvedUserVM = remembered as UserViewModel
                    defaultsDirty = dirty and 0x380.inv()
                }
                impl.endDefaults()
                impl.startReplaceableGroup(773894976)
                impl.startReplaceableGroup(-492369756)
                var scopeHolder = impl.rememberedValue()
                // The coroutine scope is created only on the first pass and stored through its
                // canceller, so the same scope lasts across recompositions while this call stays
                // in composition; the bottom bar receives it.
                if (scopeHolder === empty) {
                    val compositionScope = createCompositionCoroutineScope(EmptyCoroutineContext, impl)
                    val canceller = CompositionScopedCoroutineScopeCanceller(compositionScope)
                    impl.updateRememberedValue(canceller)
                    scopeHolder = canceller
                }
                impl.endReplaceableGroup()
                val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                impl.endReplaceableGroup()
                // Both flows are collected as Compose state, so new emissions recompose this
                // screen.
                val settingsState = impl.runComposable { readerVM.detailState.value.collectAsState() }
                val readerState = impl.runComposable { readerVM.getRecommendState().collectAsState() }
                impl.startReplaceableGroup(125658703)
                var activeSlot = impl.rememberedValue()
                // Four states are created once, in a fixed order that must stay the same between
                // compositions: the active item (null), bar visibility (true), a pending item
                // (null) and a Boolean flag (false) that later decides whether the chapter sheet
                // is visible.
                if (activeSlot === empty) {
                    activeSlot = mutableStateOf(null)
                    impl.updateRememberedValue(activeSlot)
                }
                val activeItem = activeSlot as MutableState<*>
                var barsSlot = GroupHelpers.nextGroupValue(impl, false, 125660991)
                if (barsSlot === empty) {
                    barsSlot = mutableStateOf(java.lang.Boolean.TRUE)
                    impl.updateRememberedValue(barsSlot)
                }
                val showBars = barsSlot as MutableState<*>
                var pendingSlot = GroupHelpers.nextGroupValue(impl, false, 125662893)
                if (pendingSlot === empty) {
                    pendingSlot = mutableStateOf(null)
                    impl.updateRememberedValue(pendingSlot)
                }
                val pendingItem = pendingSlot as MutableState<*>
                var dialogSlot = GroupHelpers.nextGroupValue(impl, false, 125665120)
                if (dialogSlot === empty) {
                    dialogSlot = mutableStateOf(java.lang.Boolean.FALSE)
                    impl.updateRememberedValue(dialogSlot)
                }
                val showProgressDialog = dialogSlot as MutableState<Any?>
                impl.endReplaceableGroup()
                // The user state flow is collected on the view model resolved above.
                val userState = impl.runComposable { resolvedUserVM!!.getStateFlow().collectAsState() }
                val sheet = impl.runComposable { rememberDialogState(
                    content = composableLambda(impl, 2031186580, true, DialogLambda(readerVM, 7)).asComposable<@androidx.compose.runtime.Composable app.dialog.LoadingState.(Any?) -> Unit>()
                ) }
                impl.startReplaceableGroup(125692401)
                // The load effect is rebuilt when mangaId's slot reads 4 or readerVM's slot reads
                // 32, or when readerVM is flagged for identity comparison and changedInstance
                // reports a new object.
                val effectKeysChanged = ((defaultsDirty and 0xe) == 4) or
                    ((defaultsDirty and 0x70) == 32 || ((defaultsDirty and 0x40) != 0 && impl.changedInstance(readerVM)))
                var effectSlot = impl.rememberedValue()
                if (effectKeysChanged || effectSlot === empty) {
                    effectSlot = MangaLoadEffect(mangaId, readerVM, null)
                    impl.updateRememberedValue(effectSlot)
                }
                val loadEffect = effectSlot as Function2<Any?, Any?, Any?>
                impl.endReplaceableGroup()
                // Because the key is Unit, the effect is launched when this call enters
                // composition and is not relaunched by later recompositions.
                impl.runComposable { LaunchedEffect(Unit, loadEffect as suspend CoroutineScope.() -> Unit) }
                // The top bar, bottom bar and content lambdas receive the same showBars,
                // readerState and activeItem objects, so a change made through one is read by the
                // others.
                SurfaceComposables.ThemedSurface(
                    0L,
                    true,
                    null,
                    composableLambda(
                        impl,
                        -852086008, true,
                        TopBarLambda(showBars, readerState, readerVM, mangaId, userState)
                    ),
                    composableLambda(
                        impl,
                        -984409753, true,
                        BottomBarLambda(
                            showBars,
                            readerState,
                            pendingItem,
                            readerVM,
                            coroutineScope,
                            activeItem,
                            showProgressDialog
                        )
                    ),
                    composableLambda(
                        impl,
                        -1727695325, true,
                        ContentLambda(
                            readerVM,
                            readerState,
                            userState,
                            mangaId,
                            sheet,
                            onBack,
                            settingsState,
                            activeItem,
                            showBars
                        )
                    ),
                    impl,
                    224304,
                    5
                )
                // The visibility and dismiss lambdas over the Boolean flag are created once and
                // reused, so c's identity checks on them report the same instances.
                impl.startReplaceableGroup(125982771)
                var visibleSlot = impl.rememberedValue()
                if (visibleSlot === empty) {
                    visibleSlot = StateLambda(14, showProgressDialog)
                    impl.updateRememberedValue(visibleSlot)
                }
                val isDialogVisible = visibleSlot as () -> Boolean
                var dismissSlot = GroupHelpers.nextGroupValue(impl, false, 125984155)
                if (dismissSlot === empty) {
                    dismissSlot = StateLambda(15, showProgressDialog)
                    impl.updateRememberedValue(dismissSlot)
                }
                val dismissDialog = dismissSlot as () -> Unit
                impl.endReplaceableGroup()
                // userVM is passed as null so that c resolves its own. Shifting the flags right by
                // 3 and masking with 0xe moves readerVM's comparison result into c's first slot,
                // so c does not compare it again.
                c(readerVM, null, isDialogVisible, dismissDialog, impl, 0xd88 or ((defaultsDirty shr 3) and 0xe))
            }
            // A scope comes back only when this call can recompose on its own; the lambda replays
            // b with the same arguments, the resolved view model and the original changed flags.
            val recomposeScope = impl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(RecomposeLambda(mangaId, onBack, readerVM, resolvedUserVM as Any?, changed, 8))
            }
        }

        /**
         * Composes the chapter sheet. It resolves a default UserViewModel as b does, collects the
         * latest read chapter index and the read chapter indexes for the current manga and user,
         * and passes them with the comic data and VIP status to showChapterSheet.
         */
        @JvmStatic
        fun c(
            readerVM: ComicDetailViewModel2,
            userVM: UserViewModel?,
            isVisible: () -> Boolean,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            // Slots here are readerVM from bit 1 (bit 3 selects the identity check), userVM from
            // bit 4, isVisible from bit 7 and onDismiss from bit 10.
            val impl = composer.startRestartGroup(-483637707)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(readerVM) else impl.changedInstance(readerVM)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // userVM is always marked unchanged (0x10 is 2 moved to bit 4), so it never stops
                // a skip.
                dirty = dirty or 0x10
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(isVisible)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedInstance(onDismiss)) 2048 else 1024)
            }
            // As in b, a skip needs bit 0 clear and all four slots unchanged: 2 + 16 + 128 + 1024
            // = 1170.
            val resolvedUserVM: UserViewModel?
            if ((dirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
                resolvedUserVM = userVM
            } else {
                impl.startDefaults()
                val empty = Composer.Empty
                val defaultsDirty: Int
                if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                    impl.skipToGroupEnd()
                    // The userVM slot (0x70) is cleared from the flags used later.
                    defaultsDirty = dirty and 0x70.inv()
                    resolvedUserVM = userVM
                } else {
                    // Default view model resolved from the current injection scope.
                    impl.startReplaceableGroup(414512006)
                    val scope = impl.runComposable { currentKoinScope() }
                    val parametersState = impl.runComposable { rememberUpdatedState(null) }
                    impl.startReplaceableGroup(855641119)
                    val keysChanged = impl.changed(null) or impl.changed(scope)
                    var remembered = impl.rememberedValue()
                    if (keysChanged || remembered === empty) {
                        val kClass = UserViewModel::class
                        val parametersFactory = parametersState.value as Function0<*>?
                        val parameters = parametersFactory?.invoke() as InjectionParameters? ?: g()
                        remembered = scope.get(kClass, null) { parameters }
                        impl.updateRememberedValue(remembered)
                    }
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                    resolvedUserVM = remembered as UserViewModel
                    defaultsDirty = dirty and 0x70.inv()
                }
                impl.endDefaults()
                val mangaId = readerVM.mangaId
                val repository = readerVM.comicRepo
                // When d() returns null, neither history read queries the DAO; a flow of null
                // stands in for the latest chapter and an empty list for the read chapters.
                val userId = FirebaseAuth.getInstance().d()
                // The latest read index starts as null until the flow emits.
                val latestReadState = impl.runComposable { (
                    if (userId == null) flowOf(null)
                    else repository.readHistoryDao().getLatestReadChapterIdxFlow(mangaId, userId)).collectAsState(
                    null,
                    EmptyCoroutineContext
                ) }
                val readMangaId = readerVM.mangaId
                val readUserId = FirebaseAuth.getInstance().d()
                val readChaptersFlow = if (readUserId == null) {
                    flowOf(emptyList<Int>())
                } else {
                    repository.readHistoryDao().getAllReadChaptersIdxFlow(readMangaId, readUserId)
                }
                // The read chapter list starts empty until the flow emits.
                val readChaptersState = impl.runComposable { readChaptersFlow.collectAsState(emptyList<Int>()) }
                // Visibility is read by calling the lambda during each composition rather than
                // being held as a value.
                val dialogVisible = isVisible.invoke()
                // The VIP status comes from the user state's current value.
                val vipStatus = (resolvedUserVM!!.getStateFlow().state.value as UserState).vipStatus()
                val comicState = readerVM.comicData
                // comic and chapters may be null, while the purchased groups and the read list are
                // cast as non-null lists.
                val comic = comicState.comic.value as ComicsPo?
                val chapters = comicState.chapters.value as List<*>?
                val chapterGroups = comicState.purchased.value as List<Any?>
                val latestRead = latestReadState.value as Int?
                val readChapters = readChaptersState.value as List<Any?>
                impl.startReplaceableGroup(-1060601111)
                // The selection callback is rebuilt when readerVM changes (its slot reads 4, or
                // the identity check under bit 3 reports a new object) or when onDismiss's slot
                // reads 2048; otherwise the remembered CallbackDispatcher is reused.
                val keysChanged = ((defaultsDirty and 0xe) == 4 || ((defaultsDirty and 8) != 0 && impl.changedInstance(readerVM))) or
                    ((defaultsDirty and 0x1c00) == 2048)
                var selectSlot = impl.rememberedValue()
                if (keysChanged || selectSlot === empty) {
                    selectSlot = CallbackDispatcher(7, readerVM, onDismiss)
                    impl.updateRememberedValue(selectSlot)
                }
                val onChapterSelected = selectSlot as Function1<Any?, Any?>
                impl.endReplaceableGroup()
                // Shifting left by 18 and masking with 0x70000000 moves onDismiss's slot (bits
                // 10–12) to bits 28–30 of the flags given to showChapterSheet.
                showChapterSheet(
                    androidx.compose.ui.Alignment.CenterStart,
                    0.0f,
                    dialogVisible,
                    vipStatus,
                    readChapters,
                    latestRead,
                    comic,
                    chapters,
                    chapterGroups,
                    onDismiss,
                    onChapterSelected,
                    impl,
                    (defaultsDirty shl 18) and 0x70000000,
                    0,
                    3
                )
            }
            val recomposeScope = impl.endRestartGroup()
            if (recomposeScope != null) {
                // The registered lambda replays c with the resolved view model and the original
                // changed flags when this scope is invalidated.
                recomposeScope.updateScope(RecomposeLambda(readerVM, onDismiss, resolvedUserVM, isVisible as Any?, changed, 9))
            }
        }

        /**
         * Throws IllegalArgumentException when the argument count differs from the callable's
         * arity and returns silently when they match; arity 2 with 3 arguments gives "Callable
         * expects 2 arguments, but 3 were provided."
         */
        @JvmStatic
        fun e(caller: Caller<*>, args: Array<Any?>) {
            if (caller.arity != args.size) {
                val builder = StringBuilder("Callable expects ").append(caller.arity)
                    .append(" arguments, but ")
                val message = builder.append(args.size).append(" were provided.").toString()
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Rebuilds an access token from its JSON form. Keys read with get* throw JSONException
         * when they are missing, while expired_permissions, data_access_expiration_time and
         * graph_domain are optional.
         */
        @JvmStatic
        fun f(jsonObject: JSONObject): com.facebook.a_2 {
            // Versions 1 and below are accepted; version 2 or higher throws p_2.
            if (jsonObject.getInt("version") > 1) {
                throw com.facebook.p_2("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresAt = jsonObject.getLong("expires_at")
            val expires = Date(expiresAt)
            val permissions = jsonObject.getJSONArray("permissions")
            val declinedPermissions = jsonObject.getJSONArray("declined_permissions")
            // optJSONArray returns null when the key is absent, which is handled below.
            val expiredPermissions = jsonObject.optJSONArray("expired_permissions")
            val lastRefreshAt = jsonObject.getLong("last_refresh")
            val lastRefresh = Date(lastRefreshAt)
            val sourceName = jsonObject.getString("source")
            val source = com.facebook.h_2.valueOf(sourceName)
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing expiration time gives 0, so the Date is the start of the epoch.
            val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0L)
            val dataAccessExpiration = Date(dataAccessExpirationTime)
            // A missing graph_domain gives null.
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissionList = com.facebook.internal.q0_2.C(permissions)
            val declinedPermissionList = com.facebook.internal.q0_2.C(declinedPermissions)
            // With no stored expired permissions, an empty list is used.
            val expiredPermissionList = if (expiredPermissions == null) {
                ArrayList<String>()
            } else {
                com.facebook.internal.q0_2.C(expiredPermissions)
            }
            // The constructor takes the values in a different order from the one they were read
            // in: token, application id, user id, the three permission lists, source, then the
            // three dates and the domain.
            return com.facebook.a_2(
                token,
                applicationId,
                userId,
                permissionList,
                declinedPermissionList,
                expiredPermissionList,
                source,
                expires,
                lastRefresh,
                dataAccessExpiration,
                graphDomain
            )
        }

        /**
         * Returns a new, empty injection parameter holder, which b and c use when no parameters
         * factory is remembered.
         */
        @JvmStatic
        fun g(): InjectionParameters {
            return InjectionParameters()
        }

        /**
         * Picks the member signature builder by the runtime type of signature: method name and
         * descriptor, or field name and descriptor. Any other type throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun h(signature: v_2): MemberSignature {
            return when (signature) {
                is Method -> with(MemberSignature.Companion) { fromMethodNameAndDesc(
                    signature.name, signature.desc
                ) }
                is Field -> with(MemberSignature.Companion) { fromFieldNameAndDesc(signature.name, signature.desc) }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Finds the value parameter called name on the only constructor of annotationClass. A null
         * argument goes to a with code 19 or 20, which throws. An annotation class with zero or
         * several constructors gives null, and so does a name that no parameter has.
         */
        @JvmStatic
        fun i(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
            if (name == null) {
                a(19)
                throw NullPointerException()
            }
            if (annotationClass == null) {
                a(20)
                throw NullPointerException()
            }
            val constructors = annotationClass.constructors
            if (constructors.size != 1) {
                return null
            }
            // The first parameter whose Name equals the requested one is returned.
            for (parameter in (constructors.iterator().next() as ConstructorDescriptor).valueParameters) {
                if (parameter.name == name) {
                    return parameter
                }
            }
            return null
        }

        /**
         * Returns the value of field c on f_3.n(), which may be null.
         */
        @JvmStatic
        fun j(): com.facebook.a_2? {
            return com.facebook.g.f_3.n().c
        }

        /**
         * True only when a value is present and the current time is not after its b date, so a
         * date equal to the current moment still counts.
         */
        @JvmStatic
        fun k(): Boolean {
            val accessToken = com.facebook.g.f_3.n().c
            return accessToken != null && !Date().after(accessToken.b)
        }

        /**
         * Tells whether timeMillis falls on today's UTC calendar day.
         */
        @JvmStatic
        fun l(timeMillis: Long): Boolean {
            val timeZone = TimeZone.getTimeZone("UTC")
            var sameDay = false
            // -1 is the marker for "no time", and it always gives false.
            if (timeMillis != -1L) {
                val calendar = Calendar.getInstance(timeZone)
                // Today's day and year are read before the calendar is moved to timeMillis.
                val today = calendar.get(Calendar.DAY_OF_YEAR)
                val currentYear = calendar.get(Calendar.YEAR)
                calendar.timeInMillis = timeMillis
                // The year is checked because the day of the year repeats every year; a time
                // exactly one year ago has the same day but a different year, so it gives false.
                if (today == calendar.get(Calendar.DAY_OF_YEAR) && currentYear == calendar.get(Calendar.YEAR)) {
                    sameDay = true
                }
            }
            return sameDay
        }

        /**
         * Writes debug lines under the fixed tag only when that level is enabled for the tag;
         * Android's default level is INFO, so these are dropped unless the tag's level is lowered.
         */
        @JvmStatic
        fun m(message: String) {
            if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
                Log.d("FIAM.Headless", message)
            }
        }

        /**
         * Writes info lines under the same tag when INFO is loggable for it.
         */
        @JvmStatic
        fun n(message: String) {
            if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
                Log.i("FIAM.Headless", message)
            }
        }

        /**
         * Writes warnings with no level check.
         */
        @JvmStatic
        fun o(message: String) {
            Log.w("FIAM.Headless", message)
        }

        // Runs the action at most once per UTC day per view model and key, unless forced.
        @JvmStatic
        suspend fun p(model: ViewModel, key: String, isForced: () -> Boolean, action: suspend () -> Unit) {
            // isForced is called once at the start, even when the stored stamp would lead to a
            // skip.
            val forced = isForced.invoke()
            val store = AppPrefs.instance
            // The key is the view model's class name plus the key; for example, class app.X with
            // key sync gives "app.X-sync".
            val entryKey = model.javaClass.name + "-" + key
            val entry = store.getOrCreateEntry(Long::class.java, entryKey)
            // With no stored time, -1 is used, so l returns false and a first call runs. The stamp
            // below is written only after the action returns, so
            // an action that throws is retried on the next call.
            val lastRun = entry.value as Long?
            if (l(lastRun ?: -1L) && !forced) {
                return
            }
            action()
            val currentTimeMillis = System.currentTimeMillis()
            // The stored stamp is the time the action finished, not the time it started.
            entry.value = currentTimeMillis
        }
    }
}
