/*
 * Subclassing TypeToken keeps BaseResp<GlobalConfigRespModel> as a full generic type at runtime.
 */
package com.britevo.comics

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GlobalConfigRespModel

class GlobalConfigUpdateTypeToken : TypeToken<BaseResp<GlobalConfigRespModel>>()
