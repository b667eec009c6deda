/*
 * Declares the comic content endpoints as a Retrofit interface, one relative path per method,
 * resolved against the base URL of the Retrofit instance that creates it. Each method returns a
 * Call, and nothing is sent until the caller runs execute or enqueue on it. Reads are GET requests
 * built from query parameters. Purchases, favourites, purchase records and logging POST a body
 * serialized by the configured converter, while addHistory posts form fields. Every GET here
 * carries a non-null userAB and a nullable pkName, and Retrofit drops a null query value from the
 * URL.
 */
package app.api

import com.mellato.comics.common.model.comics.MChapters
import com.mellato.comics.common.model.comics.MDetail
import com.mellato.comics.common.model.home.MHome
import com.mellato.comics.common.model.home.MModule
import com.mellato.comics.common.model.home.MZone
import com.britevo.comics.model.dto.BuyAllChapterReqModel
import com.britevo.comics.model.dto.BuyChapterReqModel
import com.britevo.comics.model.dto.BuyChapterRespModel
import com.britevo.comics.model.dto.ClassifiedComicModel
import com.britevo.comics.model.dto.ComicPurchaseDetailReqModel
import com.britevo.comics.model.dto.ComicPurchaseDetailRespModel
import com.britevo.comics.model.dto.DetailMoreComicModel
import com.britevo.comics.model.dto.LogComicDataModel
import com.britevo.comics.model.dto.LogFavouriteComicModel
import com.britevo.comics.model.dto.PremiumComicModel
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.SearchComicModel
import com.britevo.comics.model.dto.SearchHotWordsModel
import com.britevo.comics.model.dto.SplashComicModel
import com.britevo.comics.model.dto.comics.AuthorDataModel
import com.britevo.comics.model.dto.comics.ReadHistoryModel
import com.britevo.comics.model.dto.search.SearchHotComicsModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ComicApi {

    /**
     * For example, userAB "A" with pkName null produces getHome?userAB=A, and with pkName "p" it
     * produces getHome?userAB=A&pkName=p.
     */
    @GET("getHome")
    fun getHome(
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<MHome>

    /**
     * The request goes to the path getZoneListNew. The Kotlin name differs from the path, and only
     * the annotation string decides the endpoint.
     */
    @GET("getZoneListNew")
    fun getZoneList(
        @Query("zoneId") zoneId: String,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,

        ): Call<MZone>

    /**
     * zoneId, modId and lastMangaId are non-null Strings, so Kotlin callers must supply each of
     * them. Only pkName can be left off the query.
     */
    @GET("loadMore")
    fun loadMoreModules(
        @Query("zoneId") zoneId: String,
        @Query("modId") modId: String,
        @Query("lastMangaId") lastMangaId: String,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<MModule>

    /**
     * Retrofit writes the Boolean through toString, so the query reads similar=true or
     * similar=false.
     */
    @GET("oneComic")
    fun getComicDetail(
        @Query("mangaId") mangaId: String,
        @Query("similar") similar: Boolean,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<MDetail>


    @GET("chapters")
    fun getChapters(
        @Query("mangaId") mangaId: String,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<MChapters>

    /**
     * Call<Any> leaves the reply type open. A caller that only wants the log sent may ignore the
     * result, but must still execute or enqueue the Call.
     */
    @POST("logComicData")
    fun logComicData(
        @Body model: LogComicDataModel,
    ): Call<Any>

    /**
     * Retrofit URL-encodes searchStr, so spaces or non-ASCII text need no manual escaping before
     * the call.
     */
    @GET("searchComic")
    fun searchComic(
        @Query("searchStr") searchStr: String,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<SearchComicModel>

    /**
     * limit goes through unchecked, so a limit of 10 becomes limit=10, and zero or negative values
     * reach the server as given.
     */
    @GET("getSplash")
    fun getSplashComic(
        @Query("limit") limit: Int,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<SplashComicModel>

    /**
     * limit follows the same unchecked path as in getSplashComic.
     */
    @GET("searchHot")
    fun getSearchHotWords(
        @Query("limit") limit: Int,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<SearchHotWordsModel>


    /**
     * This takes no paging or limit argument, only the shared userAB and pkName pair.
     */
    @GET("topComics")
    fun getTopComics(
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<SearchHotComicsModel>


    // 详情页 - 更多热门推荐数据
    @GET("detailMore")
    fun getDetailMoreComic(
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<DetailMoreComicModel>

    /**
     * The request goes to the path vipRecommend, despite the method name. limit passes into the
     * query unchecked.
     */
    @GET("vipRecommend")
    fun getPremiumComics(
        @Query("limit") limit: Int,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<PremiumComicModel>

    // 历史阅读记录
    @GET("getHistoryList")
    fun getHistoryList(
        @Query("uid") userId: String,
        @Query("lastId") lastId: String?,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<Result<List<ReadHistoryModel>>>


    // 作者数据
    @GET("getAuthorData")
    fun getAuthorData(
        @Query("authorId") authorId: String,
        @Query("mangaId") mangaId: String?,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<Result<AuthorDataModel>>

    // 记录漫画阅读历史
    @FormUrlEncoded
    @POST("addHistory")
    fun addHistory(
        @Field("uid") userId: String,
        @Field("pkName") pkName: String?,
        @Field("userAB") userAB: String,
        @Field("mangaId") mangaId: String,
        @Field("chapterNum") chapterNum: Int,
        @Field("imgNum") imgNum: Int,
    ): Call<Result<String>>

    // 购买章节
    @POST("buyChapter")
    fun buyChapter(
        @Body model: BuyChapterReqModel,
    ): Call<BuyChapterRespModel>

    // 购买所有章节
    @POST("buyAllChapter")
    fun buyAllChapters(
        @Body model: BuyAllChapterReqModel,
    ): Call<BuyChapterRespModel>

    // 添加到favourite
    @POST("addFavoriteComic")
    fun addFavoriteComic(
        @Body model: LogFavouriteComicModel,
    ): Call<Any>

    // 漫画购买记录查询
    @POST("userChapterList")
    fun getPurchaseDetail(
        @Body model: ComicPurchaseDetailReqModel,
    ): Call<ComicPurchaseDetailRespModel>

    // 分类页请求接口
    @GET("classify")
    fun classifyComics(
        @Query("classify") classify: String?,
        @Query("bookStatus") bookStatus: String?,
        @Query("buyType") buyType: String?,
        @Query("sortType") sortType: String?,
        @Query("limit") limit: Int,
        @Query("userAB") userAB: String,
        @Query("pkName") pkName: String?,
    ): Call<ClassifiedComicModel>

}
