package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// Collects the fields of a revenue report and writes them as JSON.
final class DataHolder {
    private boolean valid;
    private Double revenue;
    private String network;
    private String placement;

    void setValid(boolean valid) {
        this.valid = valid;
    }

    void setRevenue(Double revenue) {
        this.revenue = revenue;
    }

    void setNetwork(String network) {
        this.network = network;
    }

    void setPlacement(String placement) {
        this.placement = placement;
    }

    JSONObject build() {
        JSONObject json = new JSONObject();
        try {
            json.put("valid", valid);
            json.putOpt("revenue", revenue);
            json.putOpt("network", network);
            json.putOpt("placement", placement);
        } catch (JSONException e) {
            // the values are plain types: put does not fail on them
        }
        return json;
    }
}
