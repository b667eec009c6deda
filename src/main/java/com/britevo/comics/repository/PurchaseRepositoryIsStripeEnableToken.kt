/*
 * Subclassing TypeToken keeps BaseResp<StripeConfigRespModel>, including its type argument,
 * available at runtime despite erasure.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.stripe.StripeConfigRespModel

class PurchaseRepositoryIsStripeEnableToken : TypeToken<BaseResp<StripeConfigRespModel>>()
