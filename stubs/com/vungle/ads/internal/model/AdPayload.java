// Stand-in for Vungle SDK class AdPayload (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.ads.internal.model;

public class AdPayload {
    public AdUnit adUnit() {
        return null;
    }

    public static class AdUnit {
        public String getCampaign() {
            return null;
        }

        public TemplateSettings getTemplateSettings() {
            return null;
        }
    }

    public static class CacheableReplacement {
        public String getUrl() {
            return null;
        }
    }

    public static class TemplateSettings {
    }
}
