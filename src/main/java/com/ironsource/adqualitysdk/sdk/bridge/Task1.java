/*
 * A SafeTask that hands one custom mediation revenue to the reporter's EventListener as a
 * "revenue" event whose single argument is the revenue's JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.Collections;

// Sends one revenue report to the host's event listener, while the reporter is enabled.
final class Task1 extends SafeTask {
    private final MediationRevenueReporter reporter;
    private final ISAdQualityCustomMediationRevenue revenue;

    Task1(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        this.reporter = reporter;
        this.revenue = revenue;
    }

    @Override
    public void execute() {
        EventListener callback = MediationRevenueReporter.getCallback(reporter);
        // Both are read when the task runs, not when it was created, so the report is dropped if
        // by then the callback is null or the reporter is disabled.
        if (callback != null && MediationRevenueReporter.isEnabled(reporter)) {
            callback.onEvent("revenue", Collections.<Object>singletonList(MediationRevenueReporter.buildRevenueJson(reporter, revenue)));
        }
    }
}
