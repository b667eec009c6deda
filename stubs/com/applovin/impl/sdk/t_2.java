// Stand-in for an AppLovin SDK callback type (minified name t) that the app reuses: c(user) gets
// the current user, b(cancelled) runs a load; both do nothing unless an implementation overrides.
package com.applovin.impl.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public interface t_2 {
    default void c(Object value) {
    }

    default void b(AtomicBoolean cancelled) {
    }
}
