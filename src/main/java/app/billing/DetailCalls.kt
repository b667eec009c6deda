package app.billing

import app.api.ComicApi
import app.prefs.AppPrefs
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.comics.AuthorDataModel
import com.britevo.comics.model.dto.stripe.StripeConfigRespModel
import com.google.gson.reflect.TypeToken
import com.mellato.comics.common.model.comics.MChapters
import com.mellato.comics.common.model.comics.MDetail
import retrofit2.Call
import util.ActivityTracker

/** The comic detail call with the similar comics asked for. */
fun ComicApi.buildDetailCallFlagged(mangaId: String): Call<MDetail> =
    getComicDetail(mangaId, true, AppPrefs.userABItem.value as String? ?: "A", runCatching { ActivityTracker.packageName() }.getOrNull())

/** The type the error body of a comic detail request is parsed as. */
class ComicRepositoryRequestComicDataErrorType : TypeToken<MDetail>()

/** The chapter list call of a comic. */
fun buildDetailCall(api: ComicApi, mangaId: String): Call<MChapters> =
    api.getChapters(mangaId, AppPrefs.userABItem.value as String? ?: "A", runCatching { ActivityTracker.packageName() }.getOrNull())

/** The type the error body of the Stripe config request is parsed as. */
class StripeConfigRespType : TypeToken<BaseResp<StripeConfigRespModel>>()

/** The author data response: the author wrapped in the API's result. */
typealias AuthorRespModel = Result<AuthorDataModel>
