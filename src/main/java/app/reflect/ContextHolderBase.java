/*
 * Abstract CoroutineHandler base keeping one CoroutineContextKey, set once by the constructor for
 * subclasses.
 */
package app.reflect;

import app.handler.CoroutineHandler;

import app.context.CoroutineContextKey;

public abstract class ContextHolderBase implements CoroutineHandler {
    public final CoroutineContextKey context;

    public ContextHolderBase(CoroutineContextKey coroutineContextKey) {
        this.context = coroutineContextKey;

    }
}
