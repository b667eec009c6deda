/*
 * Provider that never yields a token: each getToken call returns an already-failed Task carrying
 * an AppCheckException, so callers see the failure immediately.
 */
package app.auth.bridge;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.credentials.AppCheckException;
import app.credentials.AppCheckProviderBase;

public final class FallbackAppCheckProvider extends AppCheckProviderBase {

    @Override
    public synchronized Task getToken() {
        return Tasks.forException(new AppCheckException("AppCheck is not available"));
    }
}
