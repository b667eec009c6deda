// Stand-in for the GoRouter library's exception that an `X$$Param.injectCheck` throws when a
// required extra is missing; the message names the parameter.
package com.wyjson.router;

public class InjectException extends RuntimeException {
    public InjectException(String message) {
        super(message);
    }
}
