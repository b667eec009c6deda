/*
 * Fills an analytics parameter builder with the campaign id and name of an in-app message; both
 * kind branches write the same two parameters.
 */
package app.boot

import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.inappmessaging.model.InAppMessage

/**
 * 记录 in-app 消息所属活动的统计参数 (campaignId / campaignName)
 */
class CampaignEventLogger(
    val inAppMessage: InAppMessage,
    val kind: Int,
) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        when (kind) {
            0 -> {
                val message = inAppMessage
                // The !! asserts that campaign metadata is present; if it is null, invoke throws
                // NullPointerException before any parameter is added.
                parameters.param("campaignId", message.campaignMetadata!!.campaignId)
                parameters.param("campaignName", message.campaignMetadata!!.campaignName)
            }
            else -> {
                val message = inAppMessage
                parameters.param("campaignId", message.campaignMetadata!!.campaignId)
                parameters.param("campaignName", message.campaignMetadata!!.campaignName)
            }
        }
    }
}
