/*
 * Subclassing TypeToken keeps the full parameterized type BaseResp<StripePurchaseRespModel>,
 * including its type argument, available at runtime despite erasure.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.stripe.StripePurchaseRespModel

class PurchaseRepositoryStartThirdPartyPurchaseDataToken : TypeToken<BaseResp<StripePurchaseRespModel>>()
