/*
 * Keeps the generic type BaseResp<AdsCustomRespModel> available at runtime by subclassing a Guava
 * TypeToken, so its type argument is not erased.
 */
package com.britevo.comics.repository.ads

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.ads.AdsCustomRespModel

class CustomAdProvideImplAdvtTypeToken : TypeToken<BaseResp<AdsCustomRespModel>>()
