/*
 * Declares the purchase endpoints as Retrofit calls. Each method returns a `Call` that has not run
 * yet, so the caller chooses whether to execute or enqueue it. The coin, subscription, history and
 * store-purchase methods return plain DTOs. The card and PayPal methods wrap their replies in
 * `BaseResp`, whose `data` can be null even when the call completes. All six card and PayPal
 * purchase methods share `StripePurchaseReqModel` and `StripePurchaseRespModel` and differ only by
 * endpoint path.
 */
package com.britevo.comics.api

import androidx.annotation.Keep

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.BuyGoodsModel
import com.britevo.comics.model.dto.BuySubscribesModel
import com.britevo.comics.model.dto.CoinsDetailRespModel
import com.britevo.comics.model.dto.ConfirmCoinsModel
import com.britevo.comics.model.dto.GoodsListReqModel
import com.britevo.comics.model.dto.GoodsModel
import com.britevo.comics.model.dto.PurchaseHistoryRespModel
import com.britevo.comics.model.dto.PurchaseResponse
import com.britevo.comics.model.dto.SubscribesModel
import com.britevo.comics.model.dto.UserInfoReqModel
import com.britevo.comics.model.dto.stripe.StripeConfigReqModel
import com.britevo.comics.model.dto.stripe.StripeConfigRespModel
import com.britevo.comics.model.dto.stripe.StripeOrderReqModel
import com.britevo.comics.model.dto.stripe.StripeOrderRespModel
import com.britevo.comics.model.dto.stripe.StripePurchaseReqModel
import com.britevo.comics.model.dto.stripe.StripePurchaseRespModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit2 interfaces
 */
@Keep
interface PurchaseApi {
    /**
     * Both values travel in the query string, and Retrofit leaves out a query parameter whose
     * value is null, so a null `pkName` is simply not sent.
     */
    @GET("coinsDetail")
    fun coinsDetail(
        @Query("uid") uid: String,
        @Query("pkName") pkName: String?,
    ): Call<CoinsDetailRespModel>

    /**
     * The goods list and the subscription list take the same request model, each sent as the
     * request body.
     */
    @POST("coinsList")
    fun getGoodsList(@Body model: GoodsListReqModel): Call<GoodsModel>

    @POST("subscribeList")
    fun getSubscribeList(@Body model: GoodsListReqModel): Call<SubscribesModel>

    @POST("shopHistory")
    fun buyHistory(@Body model: UserInfoReqModel): Call<PurchaseHistoryRespModel>

    /**
     * `buyGoods` and `buySVIP` take the same `BuyGoodsModel` and differ only by path.
     */
    @POST("buyGoods")
    fun buyGoods(@Body model: BuyGoodsModel): Call<PurchaseResponse>

    @POST("buySVIP")
    fun buySVIP(@Body model: BuyGoodsModel): Call<PurchaseResponse>

    /**
     * The reply is typed as `Any`, so callers get no typed fields from it.
     */
    @POST("saveCoinsNum")
    fun confirmCoins(@Body model: ConfirmCoinsModel): Call<Any>

    @POST("buyVIP")
    fun buySubscribes(@Body model: BuySubscribesModel): Call<PurchaseResponse>

    // ===== Stripe =====
    @POST("isStripeBuy")
    fun isStripeEnable(
        @Body model: StripeConfigReqModel
    ): Call<BaseResp<StripeConfigRespModel>>

    /**
     * The goods, VIP and SVIP card purchases differ only by path, so the request model must carry
     * enough to identify the item.
     */
    @POST("buyGoodsStripe")
    fun stripeGoodsPurchase(
        @Body model: StripePurchaseReqModel
    ): Call<BaseResp<StripePurchaseRespModel>>

    @POST("buyVipStripe")
    fun stripeVipPurchase(
        @Body model: StripePurchaseReqModel
    ): Call<BaseResp<StripePurchaseRespModel>>

    @POST("buySvipStripe")
    fun stripeSvipPurchase(
        @Body model: StripePurchaseReqModel
    ): Call<BaseResp<StripePurchaseRespModel>>

    /**
     * Order lookup uses its own request model and returns order data inside `BaseResp`.
     */
    @POST("checkStripeOrder")
    fun checkStripeOrder(
        @Body model: StripeOrderReqModel
    ): Call<BaseResp<StripeOrderRespModel>>

    // ===== PayPal =====

    @POST("buyGoodsPaypal")
    fun paypalGoodsPurchase(
        @Body model: StripePurchaseReqModel
    ): Call<BaseResp<StripePurchaseRespModel>>

    /**
     * The PayPal methods reuse the card request and response models unchanged.
     */
    @POST("buyVipPaypal")
    fun paypalVipPurchase(
        @Body model: StripePurchaseReqModel
    ): Call<BaseResp<StripePurchaseRespModel>>

    @POST("buySvipPaypal")
    fun paypalSvipPurchase(
        @Body model: StripePurchaseReqModel
    ): Call<BaseResp<StripePurchaseRespModel>>
}
