package com.ironsource.adqualitysdk.sdk.bridge;

// A product a payload names (PayloadBuilder's primary and secondary info), by the code the
// script gives; its JSON form is that code.
final class ProductInfo {
    private final int code;

    private ProductInfo(int code) {
        this.code = code;
    }

    static ProductInfo forCode(int code) {
        return new ProductInfo(code);
    }

    Object toJson() {
        return code;
    }
}
