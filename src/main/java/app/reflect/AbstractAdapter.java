/*
 * Abstract base implementing ResultHandler, adding no members of its own.
 */
package app.reflect;

import app.handler.ResultHandler;

public abstract class AbstractAdapter implements ResultHandler {

}
