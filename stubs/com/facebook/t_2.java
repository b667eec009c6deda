// Stand-in for the Facebook SDK's FacebookRequestError (minified as t_2): a value holder.
package com.facebook;

public class t_2 {
    public final int requestStatusCode, errorCode, subErrorCode;
    public final String errorType, errorMessage, errorUserTitle, errorUserMessage;

    /**
     * This stub drops requestResult and exception, unlike FacebookRequestError, which keeps both
     * for its getters.
     */
    public t_2(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
               String errorUserTitle, String errorUserMessage, Object requestResult, Object exception, boolean isThrottled) {
        this.requestStatusCode = requestStatusCode; this.errorCode = errorCode; this.subErrorCode = subErrorCode;
        this.errorType = errorType; this.errorMessage = errorMessage;
        this.errorUserTitle = errorUserTitle; this.errorUserMessage = errorUserMessage;
    }
}
