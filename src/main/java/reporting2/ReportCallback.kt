/*
 * Sends each stored ReportEntry id through ReportClient.send when a's payload reports success.
 * Mode 0 first checks FensaTix for ReportGate and routes failures to it; other modes process
 * directly.
 */
package reporting2

import com.facebook.b0_2
import com.facebook.j0_2
import fensatix.FensaTix
import org.json.JSONException
import reporting.ReportClient
import reporting.ReportEntry

class ReportCallback(
    private val validReports: List<ReportEntry>,
    private val mode: Int
) : b0_2 {

    /**
     * Only mode 0 runs behind FensaTix; other modes let exceptions escape to the caller.
     */
    override fun a(response: j0_2) {
        when (mode) {
            0 -> {
                if (FensaTix.isShielded(ReportGate::class.java)) return
                try {
                    processLegacyResponse(response, validReports)
                } catch (t: Throwable) {
                    FensaTix.reportFailure(ReportGate::class.java, t)
                }
            }
            else -> processLegacyResponse(response, validReports)
        }
    }

    private fun processLegacyResponse(response: j0_2, reports: List<ReportEntry>) {
        try {
            if (response.c != null) return
            // A null d or a false flag sends nothing, and a JSONException is swallowed below.
            val success = response.d?.getBoolean("success") ?: false
            if (success) {
                for (report in reports) {
                    ReportClient.send(report.id)
                }
            }
        } catch (e: JSONException) {
            // Malformed response: ignore.
        }
    }
}
