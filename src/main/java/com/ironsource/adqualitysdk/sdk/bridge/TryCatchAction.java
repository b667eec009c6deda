/*
 * Runs a body under a catch-all handler: any Throwable from the try body, including Errors, is
 * routed to the catch body. When errorKey is set, the throwable is bound as an argument under the
 * key built from its path. A null try body, or a throw with no catch body, gives a DataValue
 * wrapping null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

public final class TryCatchAction extends Action {
    private ListExpression tryBody;
    private ListExpression catchBody;
    private KeyPath errorKey;

    public TryCatchAction(ListExpression tryBody, ListExpression catchBody, KeyPath errorKey ) {
        this.tryBody = tryBody;
        this.catchBody = catchBody;
        this.errorKey = errorKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TryCatchAction that = (TryCatchAction) o;

        if (tryBody != null ? !tryBody.equals(that.tryBody) : that.tryBody != null) return false;
        if (catchBody != null ? !catchBody.equals(that.catchBody) : that.catchBody != null) return false;
        return errorKey != null ? errorKey.equals(that.errorKey) : that.errorKey == null;
    }

    @Override
    public int hashCode() {
        int result = tryBody != null ? tryBody.hashCode() : 0;
        result = 31 * result + (catchBody != null ? catchBody.hashCode() : 0);
        result = 31 * result + (errorKey != null ? errorKey.hashCode() : 0);
        return result;
    }

    @Override
    public DataValue execute(CallOptions callOptions, Environment2 environment) {
        try {
            if (tryBody != null) {
                // The try body gets a new CallOptions built from the caller's options, not the
                // caller's instance itself.
                return tryBody.execute(new CallOptions(callOptions), environment);
            }
        } catch (Throwable e) {
            if (catchBody != null) {
                HashMap<String, Object> arguments = new HashMap<>();
                if (errorKey != null) {
                    arguments.put(KeyUtil.toKey(errorKey.getPath()), e);
                }
                // Anything thrown by the catch body is not caught here and propagates to the
                // caller.
                return catchBody.execute(new CallOptions(arguments, callOptions), environment);
            }
        }

        return new DataValue(null);
    }
}
