/*
 * Keeps the full AdsConfigRespModel type available at runtime by subclassing a Guava TypeToken.
 */
package com.britevo.comics.repository.ads

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.ads.AdsConfigRespModel

class AdsRepositoryProviderTypeToken : TypeToken<AdsConfigRespModel>()
