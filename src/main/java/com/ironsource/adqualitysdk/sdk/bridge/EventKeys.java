/*
 * Gathers the JSON key names of the SDK's reports as static final String literals. These are
 * compile-time constants, which Java inlines into the classes that use them, so changing a value
 * means recompiling those classes too.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the JSON the SDK's reports carry.
final class EventKeys {
    static final String APP_VERSION = "appVersion";
    static final String ATTACHED = "attached";
    static final String CARRIER = "carrier";
    static final String CONNECTION_TYPE = "connectionType";
    static final String EVENTS = "events";
    static final String EVENT_NAME = "eventName";
    static final String EXCLUDED_KEY = "excluded";
    static final String INSTALLER = "installer";
    static final String KEY = "key";
    static final String KIND = "kind";
    /**
     * Unlike its neighbours, this is a value ("event") rather than a key name.
     */
    static final String KIND_VALUE = "event";
    static final String LANGUAGE = "language";
    static final String MESSAGE = "message";
    static final String NAMES = "names";
    static final String ORIGINAL_URL = "originalUrl";
    static final String OS_VERSION = "osVersion";
    static final String PATHS = "paths";
    static final String PAYLOAD = "payload";
    static final String PRIMARY_INFO = "primaryInfo";
    static final String SCREEN_SIZE = "screenSize";
    static final String SECONDARY_INFO = "secondaryInfo";
    static final String TAGS = "tags";
    static final String TIMESTAMP = "timestamp";
    static final String TIMEZONE = "timezone";
    static final String TYPE = "type";
    static final String URL = "url";
    static final String URLS = "urls";
    /**
     * The constant's name differs from its text: in the JSON this key is spelled "hasUrl", so
     * search by the literal when tracing it.
     */
    static final String URL_FLAG = "hasUrl";
    static final String USER_AGENT = "userAgent";

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private EventKeys() {
    }
}
