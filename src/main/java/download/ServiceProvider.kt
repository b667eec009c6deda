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
import app.types.b1_2
import app.types.c0_2
import app.types.n0_2
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.qualifier.Qualifier
import tg.g
import tg.m_2
import tg.s_2
import yh.j_2
import pi.l_2

/**
 * One function object whose kind picks what invoke does. A receiver or argument of the wrong type
 * throws ClassCastException, and a null receiver throws NullPointerException.
 */
class ServiceProvider (
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) : () -> Any? {

    /**
     * Same as the primary constructor with the arguments in reverse order.
     */
    constructor(argument: m_2, receiver: Any?, kind: Int) : this(kind, receiver, argument)

    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 4 resolve OkHttpClient from the Koin scope of the service or app;
            // argument is an optional qualifier.
            0 -> {
                val qualifier = argument as Qualifier?
                val service = receiver!! as DownloadPageService
                return service.getKoinScope().get<OkHttpClient>(OkHttpClient::class, qualifier, null)

            }
            // Kinds 1 to 3 pass argument to the receiver callback and return Unit.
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
                return app.getKoinScope().get<OkHttpClient>(OkHttpClient::class, qualifier, null)

            }
            5 -> {
                val attributes = n0_2.d
                val owner = argument!! as g
                val view = owner.n()
                val arguments = emptyList<Any>()
                val parts = j_2(ei.l_2.e, ProviderFunction(this, 2))
                return c0_2.e(attributes, view, arguments, parts, false)
            }
            6 -> {
                val substitutor = receiver!! as b1_2
                val owner = argument!! as s_2
                val result = l_2()
                // Keeps the order of owner.f(), one substituted entry per parameter.
                for (parameter in owner.f()) {
                    result.add(parameter.c_5(substitutor))
                }
                return result
            }
            7 -> {
                // Resolving through the activity's viewModelStore returns the stored instance
                // while that store lives. Argument becomes optional parameters.
                val activity: ComponentActivity = receiver!! as ComicsReaderActivity
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                val modelClass = ComicDetailViewModel2::class
                val parameters = argument as ComicsReaderAction?
                val model = resolveViewModel(modelClass, viewModelStore, null, creationExtras, null, scope, parameters)
                return model
            }
            else -> {
                val activity: ComponentActivity = receiver!! as DetailActivity
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                val modelClass = MangaViewModel::class
                val parameters = argument as ActionRunner?
                val model = resolveViewModel(modelClass, viewModelStore, null, creationExtras, null, scope, parameters)
                return model
            }
        }
    }
    }
