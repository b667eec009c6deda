/*
 * Builds a cold flow that fetches the global config once per collection and emits it.
 */
package app.boot

import com.britevo.comics.model.dto.BaseResp
import com.britevo.comics.model.dto.GlobalConfigRespModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun forwardGlobalConfig(): Flow<BaseResp<GlobalConfigRespModel>> = flow {
    emit(fetchGlobalConfig())
}
