/*
 * Gathers unrelated helpers in one singleton: two Compose entry points that wire Koin-injected
 * view models into a chapter download screen and a download settings dialog, descriptor helpers
 * over Kotlin reflection internals that find which builtin member a callable overrides and the JVM
 * name it maps to, org.json conversion between JSON trees and plain maps and lists, small argument
 * and arithmetic checks, and a reflective message send to the Unity player. getBuiltinSignature
 * and findSpecialBuiltinOrBridge both start from findSpecialBuiltin. Parsing recurses through
 * jsonToMap and unwrapJson, and writing recurses through writeJson under toJsonString. The only
 * shared state is the Unity class cached in unityPlayerClass.
 */
package unity.bridge

import app.home.ui.PageActionHandler as DetailValueActions
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltinsChecks
import app.ui.ActionLambda as IndexedCallback
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt as CapturedTypes
import app.page.db.RecordQuery
import debug.DebugText
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorQueries
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import app.ui.chapter.ChapterDownloadScreen
import app.comics.DownloadState
import app.compose.asComposable
import com.google.common.base.Strings
import app.dialog.showEvents as ObserveAsEvents
import helpers.DownloadSettingsDialog
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmSignature as jvmSignatureOf
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import org.koin.compose.koinInject
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty as EmptyMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt as SupportFunctions
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeUtils as TypeNullability
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import app.comics.ComicDetailViewModel3
import app.comics.StateAccessor as DetailActions
import app.comics.DownloadQueueViewModel
import com.britevo.comics.viewmodel.UserState
import app.comics.UserViewModel
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

object BridgeUtils {

    /**
     * Set on the first sendUnityMessage call and reused after it; if Class.forName throws, the
     * field stays null and the next call tries the lookup again.
     */
    var unityPlayerClass: Class<*>? = null

    /**
     * Builds the download screen for one manga: it collects user and download-queue state, derives
     * the VIP flags and the chapter list as separate states, and hands them, with the selection
     * list and dialog toggle, to ChapterDownloadScreen, which is shown through ObserveAsEvents
     * over the view model's pending flow.
     */
    @Composable
    fun showMangaDownloads( 
        mangaId: String,
        title: String,
        userVM: UserViewModel = koinInject(),
        downloadVM: DownloadQueueViewModel,
    ) {
     val context = LocalContext.current
     // This scope belongs to this composable and is passed on to the screen, so work launched from
     // it is cancelled when the screen leaves composition.
     val scope = rememberCoroutineScope()

        // Observe shared state:
        //    • ‘userState’ → used to determine if the user is PLUS or not
        //    • ‘statusMap’ → download status state of the download queue
     val userState by userVM.getStateFlow().collectAsState()
     // Kept as a State rather than delegated, so it can be passed on as a state and read lazily
     // inside the derived states below.
     val statusMap = downloadVM.statusFlow.collectAsState()
     // The cast assumes the user flow emits UserState; derivedStateOf makes readers recompose only
     // when the VIP result flips, not on every user state emission.
     val isPlus by remember { derivedStateOf { (userState as UserState).isPurchasedVIP() } }

        // Local UI state:
        //    • ‘pendingSelection’ → the list of chapters that we’re about to enqueue (once user clicks),
        //      recreated whenever the loading flag changes
        //    • ‘showDialog’ → the comic title row's toggle
     val pendingSelection = remember(downloadVM.loading) { mutableStateListOf<Int>() }

     // Remembered without keys, so the toggle survives recompositions and resets only when this
     // composable leaves composition.
     val showDialog = remember { mutableStateOf(false) }
// Snapshot removal detector
       val previousKeys = remember { HashSet<String>() }
     // The grid reads the chapters, the user's VIP and the book's VIP flag as states of their own.
     val chapters = remember { derivedStateOf { (statusMap.value as DownloadState).chaptersData.orEmpty() } }
     // Wraps isPlus again so the grid gets a State object; reading isPlus inside the lambda makes
     // this state follow it.
     val isUserVip = remember { derivedStateOf { isPlus } }
     // Missing comicData counts as not VIP, because null == true is false.
     val isVipBook = remember { derivedStateOf { (statusMap.value as DownloadState).comicData?.vipBook == true } }

     // The grid items keep previousKeys to the chapters that can still be chosen; the bar's
     // select-all adds those to pendingSelection.
     ObserveAsEvents(app.userdata.FlowDelegate(downloadVM.pendingFlow), content = ChapterDownloadScreen(
        title, showDialog, statusMap as State<DownloadState>, downloadVM, pendingSelection, scope,
        previousKeys as HashSet<Int>, context, mangaId, chapters, isUserVip, isVipBook
     ).asComposable())
    }

    /**
     * Shows the download settings dialog for mangaId, passing the view model's query and a set of
     * handlers built from detailVM with fixed indexes.
     */
    @Composable
     fun showDownloadSettings(mangaId: String, detailVM: ComicDetailViewModel3 = koinInject()) {
     // Keyed on mangaId, so load runs once per entry into composition and again whenever mangaId
     // changes.
     LaunchedEffect(mangaId) {
         // The load runs in the effect's coroutine, so a change of mangaId before it finishes
         // cancels it and starts a new load.
         detailVM.load(mangaId)
     }
     // Each handler is remembered with detailVM as key, so the dialog gets the same instances
     // across recompositions and new ones only when another view model is injected;
     // IndexedCallback(26) is created anew on every recomposition.
     DownloadSettingsDialog(
         mangaId,
         detailVM.query,
         remember(detailVM) { DetailActions(detailVM, 3) },
         remember(detailVM) { DetailActions(detailVM, 9) },
         remember(detailVM) { DetailActions(detailVM, 10) },
         remember(detailVM) { DetailActions(detailVM, 11) },
         remember(detailVM) { DetailActions(detailVM, 12) },
         remember(detailVM) { DetailActions(detailVM, 4) },
         remember(detailVM) { DetailActions(detailVM, 5) },
         remember(detailVM) { DetailValueActions(detailVM, 1) },
         remember(detailVM) { DetailValueActions(detailVM, 2) },
         remember(detailVM) { DetailValueActions(detailVM, 3) },
         remember(detailVM) { DetailActions(detailVM, 6) },
         remember(detailVM) { DetailActions(detailVM, 7) },
         IndexedCallback(26),
         remember(detailVM) { DetailActions(detailVM, 8) },
     )
      }

    /**
     * An empty collection returns existing as it is, which may be null, and a null existing
     * returns collection itself without copying. For example, existing as a list [a, b] with
     * collection [b, c] yields a new LinkedHashSet [a, b, c], keeping first-appearance order and
     * dropping duplicates.
     */
    fun unionCollections(existing: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
        return when {
            collection.isEmpty() -> existing
            existing == null -> collection
            else -> when (existing) {
                is LinkedHashSet<Any?> -> {
                    // A LinkedHashSet is extended in place, so the caller's set changes and the
                    // same instance is returned; any other collection is copied and left
                    // untouched.
                    existing.addAll(collection)
                    existing
                }

                else -> LinkedHashSet(existing).apply { addAll(collection) }
            }
        }
    }

    // Maps the variance by its declaration order: invariant, in, out
    fun toProjectionKind(variance: Variance): TypeVariance {
        // An ordinal past 2 throws, so a Variance constant without a branch here fails at run time
        // instead of mapping silently.
        return when (variance.ordinal) {
            0 -> TypeVariance.INV
            1 -> TypeVariance.IN
            2 -> TypeVariance.OUT
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun classId(nameResolver: NameResolver, index: Int): ClassId {
        // The resolver supplies both the qualified name string and whether the class is local, and
        // fromString parses the string with that flag.
        return ClassId.fromString(nameResolver.getQualifiedClassName(index), nameResolver.isLocalClassName(index))
    }

    /**
     * Returns the JVM getter or method name of a builtin member, or null. Only builtins that
     * findSpecialBuiltin matches go further. An accessor resolves to its property, while a
     * function comes back from getPropertyIfAccessor unchanged and takes the function branch.
     */
    fun getBuiltinSignature(callableMemberDescriptor: CallableMemberDescriptor): String? {
        val overridden = if (BuiltinsChecks.isBuiltIn(callableMemberDescriptor)) findSpecialBuiltin(callableMemberDescriptor) else null
        return if (overridden != null) {
            val property = DescriptorQueries.getPropertyIfAccessor(overridden)
            if (property != null) {
                if (property is PropertyDescriptor) {
                    BuiltinsChecks.isBuiltIn(property)
                    // Searches the overridden chain again for a declaration whose fully qualified
                    // name is a special builtin property, then maps that name to its JVM getter
                    // name; no match or no map entry gives null.
                    val special = DescriptorQueries.firstOverridden(
                        DescriptorQueries.getPropertyIfAccessor(property), false,
                        { ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(it) }
                    )
                    if (special != null) {
                        val fqName = DescriptorQueries.getFqNameSafe(special)
                        BuiltinSpecialProperties.INSTANCE.getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP()[fqName]?.asString()
                    } else {
                        null
                    }
                } else if (property is SimpleFunctionDescriptor) {
                    // The computed signature serves only as a gate: a null signature yields null,
                    // and otherwise the name comes from the table of builtin functions with a
                    // different JVM name.
                    val signature = jvmSignatureOf(property)
                    if (signature != null) {
                        BuiltinMethodsWithDifferentJvmName.INSTANCE.getJvmName(property)?.asString()
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * guessByFirstCharacter makes a special name when the string starts with '<' and a plain
     * identifier otherwise.
     */
    fun name(nameResolver: NameResolver, index: Int): Name {
        return Name.guessByFirstCharacter(nameResolver.getString(index))
    }

    /**
     * Applies a cheap name filter first: only a member whose short name, or its property's name
     * for an accessor, is in the special generic signature or special property name sets gets
     * searched. Properties and accessors then take the first overridden declaration with a special
     * builtin property name, and simple functions take the first overridden builtin whose JVM name
     * differs; other descriptor kinds get null.
     */
    fun findSpecialBuiltin(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
        return if (with(SpecialGenericSignatures.Companion) { getORIGINAL_SHORT_NAMES() }.contains(descriptor.name) || BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(
                    DescriptorQueries.getPropertyIfAccessor(descriptor).name
                )
        ) {
            when {
                descriptor is PropertyDescriptor || descriptor is PropertyAccessorDescriptor ->
                    DescriptorQueries.firstOverridden(descriptor, false) { ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(DescriptorQueries.getPropertyIfAccessor(it)) }
                descriptor is SimpleFunctionDescriptor ->
                    DescriptorQueries.firstOverridden(descriptor, false) { BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm(it as SimpleFunctionDescriptor) }
                else -> null
            }
        } else {
            null
        }
    }

    fun findSpecialBuiltinOrBridge(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
        // Falls back to builtins with erased value parameters: when the name matches one of them,
        // the first overridden builtin that has special signature info is returned; otherwise the
        // result is null.
        return findSpecialBuiltin(descriptor) ?: if (BuiltinMethodsWithSpecialGenericSignature.INSTANCE.getSameAsBuiltinMethodWithErasedValueParameters(descriptor.name)) {
            DescriptorQueries.firstOverridden(descriptor, false) { BuiltinsChecks.isBuiltIn(it) && BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(it) != null }
        } else {
            null
        }
    }

    /**
     * Walks the superclass chain of classDescriptor upward, excluding Any, and searches each
     * non-Java superclass's supertypes for the class that declares the special callable. The first
     * superclass where it is found decides the result: true unless that superclass is itself a
     * builtin. If no superclass reaches it, the result is false.
     */
    fun isSpecialCallableInherited(classDescriptor: ClassDescriptor, specialCallableDescriptor: DeclarationDescriptor): Boolean {
        // The cast assumes the special callable is declared in a class; that class's default type
        // supplies the constructor being searched for.
        val builtinType = (specialCallableDescriptor.containingDeclaration as ClassDescriptor).defaultType
        var superClass = DescriptorQueries.getSuperClassNotAny(classDescriptor)
        while (superClass != null) {
            if (superClass !is JavaClassDescriptor) {
                val subtype = superClass.defaultType
                var correspondingSupertype: Any? = null
                // Breadth-first search through the supertypes for the builtin's type constructor
                val queue = ArrayDeque<SubtypePathNode>()
                // Each node records the node it was reached from, so a match can be traced back to
                // the superclass's own type.
                queue.add(SubtypePathNode(subtype, null))
                val supertypeConstructor = builtinType.constructor
                while (!queue.isEmpty()) {
                    val node = queue.poll()
                    var type: KotlinType = node.type
                    val constructor = type.constructor
                    // A non-matching type enqueues all its direct supertypes; there is no visited
                    // set, so a type reached by two paths is enqueued once per path.
                    if (constructor != supertypeConstructor) {
                        for (immediateSupertype in constructor.supertypes) {
                            queue.add(SubtypePathNode(immediateSupertype, node))
                        }
                        continue
                    }

                    // Substitute back along the path to the original subtype
                    var nullable = type.isMarkedNullable
                    // Walks back from the match, substituting each path type's arguments into the
                    // found type. For class A : B<String> and B<T> : List<T>, the match List<T>
                    // becomes List<String> at B<String> and stays unchanged at A.
                    var current = node.previous
                    while (current != null) {
                        val pathType = current.type
                        val substitution = TypeConstructorSubstitution.Companion
                        // A path type with a projected argument such as out T is substituted
                        // through captured types, and the result is approximated to its upper
                        // bound so no captured type remains.
                        if (pathType.arguments.any { it.projectionKind != Variance.INVARIANT }) {
                            val substituted = CapturedTypes.wrapWithCapturingSubstitution(
                                substitution.create(pathType.constructor, pathType.arguments), true
                            ).buildSubstitutor().safeSubstitute(type, Variance.INVARIANT)
                            type = SupportFunctions.approximateCapturedTypes(substituted).upper as KotlinType
                        } else {
                            type = substitution.create(pathType.constructor, pathType.arguments).buildSubstitutor()
                                .safeSubstitute(type, Variance.INVARIANT)
                        }

                        // The result is nullable if the match or any type on its path was marked
                        // nullable.
                        nullable = nullable || pathType.isMarkedNullable
                        current = current.previous
                    }

                    val substitutedConstructor = type.constructor
                    // Substitution must keep the type constructor; a different one throws
                    // AssertionError with both constructors described.
                    if (substitutedConstructor != supertypeConstructor) {
                        val message =
                            ("Type constructors should be equals!\nsubstitutedSuperType: " + DebugText.describe(
                                substitutedConstructor,
                            ) + ", \n\nsupertype: " + DebugText.describe(supertypeConstructor) + " \n" + (substitutedConstructor == supertypeConstructor))
                        throw AssertionError(message)
                    }
                    correspondingSupertype = TypeNullability.makeNullableAsSpecified(type, nullable)
                    // The first match in breadth-first order wins, and the search stops there.
                    break
                }

                // Only whether a supertype was found matters here; the computed type itself is not
                // returned.
                if (correspondingSupertype != null) {
                    return !BuiltinsChecks.isBuiltIn(superClass)
                }
            }
            superClass = DescriptorQueries.getSuperClassNotAny(superClass)
        }
        return false
    }

    /**
     * Keeps scopes that are neither null nor the shared empty scope object, by identity and in
     * their original order; an element that is not a MemberScope fails the cast with
     * ClassCastException.
     */
    fun filterNonEmptyScopes(scopes: ArrayList<Any?>): SmartList<Any?> {
        val result = SmartList<Any?>()
        for (element in scopes) {
            val scope = element as MemberScope?
            if (scope !== EmptyMemberScope.INSTANCE) {
                if (scope != null) {
                    result.add(element)
                }
            }
        }
        return result
    }

    fun createIdentifier(name: String): NamedQualifier {
        // Wraps the name in a Koin StringQualifier, which is used to look up named definitions.
        return NamedQualifier(name)
    }

    /**
     * Parses one JSON object into a HashMap, with nested objects as maps and arrays as lists. Any
     * parse error, including a top-level array, is rethrown as IOException wrapping the
     * JSONException.
     */
    @Throws(IOException::class)
    fun parseJsonToMap(json: String): HashMap<String, Any?> {
        try {
            val obj = JSONObject(json) // from org.json
            return jsonToMap(obj)
        } catch (e: JSONException) {
            throw IOException(e)
        }
    }

    fun requireNonNull(obj: Any?, message: String) {
        if (obj == null) {
            // For example, message "id" gives "id must not be null"; non-null input returns
            // without effect.
            throw NullPointerException("$message must not be null")
        }
    }

    fun multiplyExact(x: Int, y: Int): Int {
        // Multiplies in 64 bits, where any product of two Ints fits, then checks the range: 50000
        // * 50000 = 2500000000 exceeds Int.MAX_VALUE 2147483647 and throws, while 40000 * 50000 =
        // 2000000000 is returned.
        val result = x.toLong() * y
        if (result < Int.MIN_VALUE || result > Int.MAX_VALUE) {
            throw ArithmeticException(
                "Multiplication overflows an int: $x * $y"
            )
        }
        return result.toInt()
    }

    /**
     * Forwards callback and answer to UnitySendMessage with a fixed game object name as the first
     * argument. The class is looked up once and cached, but the method is looked up on every call.
     * Any failure, including a missing Unity class, is logged and swallowed, so the caller gets no
     * sign of it.
     */
    fun sendUnityMessage(callback: String, answer: String) {
        try {
            // Initialize unityPlayer if not already done
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val sendMessageMethod = unityPlayerClass!!.getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
            )
            sendMessageMethod.invoke(
                unityPlayerClass,
                "UnityFacebookSDKPlugin",
                callback,
                answer
            )
        } catch (e: Exception) {
            Log.e("q0.a", "Failed to send message to Unity", e)
        }
    }


    @Throws(IOException::class)
    fun toJsonString(`object`: Any?): String {
        // Scalars are written directly: null as the literal null, strings quoted and escaped,
        // numbers through numberToString, and booleans as literals; a number that numberToString
        // rejects becomes IOException.
        if (`object` == null) return "null"
        if (`object` is String) {
            return JSONObject.quote(`object`)
        }
        if (`object` is Number) {
            try {
                return JSONObject.numberToString(`object`)
            } catch (e: JSONException) {
                throw IOException("Could not serialize number", e)
            }
        }
        if (`object` is Boolean) {
            return if (`object`) "true" else "false"
        }

        // Maps and collections are written through writeJson into one JSONStringer, any other
        // object is handed to its value method, and JSON errors surface as IOException.
        val stringer = JSONStringer()
        try {
            writeJson(`object`, stringer)
        } catch (e: JSONException) {
            throw IOException("Failed to serialize JSON", e)
        }
        return stringer.toString()
    }


    @Throws(JSONException::class)
    fun writeJson(`object`: Any?, stringer: JSONStringer) {
        if (`object` is Map<*, *>) {
            stringer.`object`()
            for ((key, value) in `object`) {
                stringer.key(key as String)

                writeJson(value, stringer)
            }
            stringer.endObject()
        } else if (`object` is Collection<*>) {
            stringer.array()
            for (element in `object`) {
                writeJson(element, stringer)
            }
            stringer.endArray()
        } else {
            stringer.value(`object`)
        }
    }

    @Throws(JSONException::class)
    fun unwrapJson(value: Any?): Any? {
        if (value is JSONObject) {
            return jsonToMap(value)
        }
        if (value is JSONArray) {
            val list: MutableList<Any?> = ArrayList(value.length())
            for (i in 0..<value.length()) {
                list.add(unwrapJson(value[i]))
            }
            return list
        }
        return if (value!! == JSONObject.NULL) null else value
    }

    @Throws(JSONException::class)
    fun jsonToMap(obj: JSONObject): HashMap<String, Any?> {
        // HashMap keeps no key order, so the object's key order is lost; each key from keys() is
        // copied once with its value unwrapped.
        val map = HashMap<String, Any?>(obj.length())
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = unwrapJson(obj[key])
        }
        return map
    }

    fun checkCondition(value: Any?, message: String, condition: Boolean) {
        if (!condition) {
            // lenientFormat puts value into the first %s of message, so "bad size %s" with 5 gives
            // "bad size 5"; with no %s, the value is appended in square brackets.
            throw IllegalArgumentException(Strings.lenientFormat(message, value))
        }
    }
}
