/*
 * A single function object whose invoke branches on kind and casts receiver and argument to the
 * types that branch expects. Kinds 0 and 4 get an OkHttpClient from Koin through the download
 * service or the application, using the argument as an optional qualifier. Kinds 1 to 3 pass the
 * argument to a stored callback and return Unit. Kinds 5 and 6 build objects from Kotlin
 * reflection's internal type model. Kind 7 and every other value return a Koin view model for an
 * activity. If kind does not match the real types, invoke fails with ClassCastException or
 * NullPointerException, not at construction.
 */
package download

import androidx.activity.ComponentActivity
import app.ui.ActionRunner
import app.ui5.ComicsReaderAction
import app.comics.ComicDetailViewModel2
import app.comics.MangaViewModel
import com.mellato.comics.common.model.SubscriptionData
import com.britevo.comics.MainApp
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.services.DownloadPageService
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor as b1_2
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory as c0_2
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as n0_2
import okhttp3.OkHttpClient
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor as g
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl as m_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl as s_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter as j_2
import kotlin.reflect.jvm.internal.impl.utils.SmartList as l_2

class ServiceProvider (
    private val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    /**
     * Takes the same values in reverse order and forwards them to the primary constructor. It also
     * narrows the argument's static type to the aliased m_2.
     */
    constructor(argument: m_2, receiver: Any?, kind: Int) : this(kind, receiver, argument)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val qualifier = argument as Qualifier?
                val service = receiver!! as DownloadPageService
                return service.get<OkHttpClient>(qualifier)

            }
            1 -> {
                val f = receiver!! as (SubscriptionData.Normal) -> Unit
                f(argument!! as SubscriptionData.Normal)
                return Unit
            }
            2 -> {
                val f = receiver!! as (SubscriptionData.Permanent) -> Unit
                f(argument!! as SubscriptionData.Permanent)
                return Unit
            }
            3 -> {
                val f = receiver!! as (ChapterPo) -> Unit
                f(argument!! as ChapterPo)
                return Unit
            }
            4 -> {
                val qualifier = argument as Qualifier?
                val app = receiver!! as MainApp
                return app.get<OkHttpClient>(qualifier)

            }
            5 -> {
                // Reads the static Companion field of TypeAttributes and calls its getEmpty method
                // by reflection. If either member is absent, this throws instead of returning.
                val attributes = n0_2::class.java.getField("Companion").get(null).let { it.javaClass.getMethod("getEmpty").invoke(it) } as n0_2
                val owner = argument!! as g
                val view = owner.typeConstructor
                val arguments = emptyList<kotlin.reflect.jvm.internal.impl.types.TypeProjection>()
                // The member scope is created lazily with NO_LOCKS storage, so
                // ProviderFunction(this, 2) runs only when the scope is first used.
                val parts = j_2(kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.NO_LOCKS, ProviderFunction(this, 2) as () -> kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope)
                // The resulting type is not nullable, has no type arguments and uses the owner's
                // type constructor.
                return c0_2.simpleTypeWithNonTrivialMemberScope(attributes, view, arguments, false, parts)
            }
            6 -> {
                val substitutor = receiver!! as b1_2
                val owner = argument!! as s_2
                val result = l_2<Any?>()
                // Each overridden descriptor is substituted in iteration order. An empty set gives
                // an empty SmartList, and the list's Any? element type means no result is filtered
                // out.
                for (parameter in owner.overriddenDescriptors) {
                    result.add(parameter.substitute(substitutor))
                }
                return result
            }
            7 -> {
                val activity: ComponentActivity = receiver!! as ComicsReaderActivity
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras

                val modelClass = ComicDetailViewModel2::class
                // A null argument means Koin resolves the view model without injected parameters.
                val parameters = argument as (() -> org.koin.core.parameter.ParametersHolder)?
                val model = activity.getViewModel<ComicDetailViewModel2>(extrasProducer = { creationExtras }, parameters = parameters)
                return model
            }
            else -> {
                val activity: ComponentActivity = receiver!! as DetailActivity
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras

                val modelClass = MangaViewModel::class
                val parameters = argument as (() -> org.koin.core.parameter.ParametersHolder)?
                val model = activity.getViewModel<MangaViewModel>(extrasProducer = { creationExtras }, parameters = parameters)
                return model
            }
        }
    }
    }
