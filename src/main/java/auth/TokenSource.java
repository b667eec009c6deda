/*
 * Supplies auth tokens from a provider that becomes available later, with the behaviour picked by
 * kind. The constructor registers a ProviderCallback with the deferred provider, using code 13 for
 * kind 1 and 11 for any other kind. fetchToken reads the cached reference and completes the
 * request with null while it is empty. For kinds other than 0 it asks the cached FirebaseAuth for
 * an access token and routes the outcome through TokenCallback.
 */
package auth;

import androidx.media3.exoplayer.analytics.d_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import authprovider.AuthTokenProvider;

import callbacks.ProviderCallback;

import handlers.TokenRequest;

import inject.DeferredProvider;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import tokens.TokenListener;

public final class TokenSource {
  /**
   * Holds the provider object once it has been set. While it is null, fetchToken answers every
   * request with null.
   */
  public final AtomicReference cachedToken;
  public final DeferredProvider provider;
  public final int kind;

  public TokenSource(DeferredProvider provider, int kind) {
          this.kind = kind;
          switch (this.kind) {
              case 1:
                  this.provider = provider;
                  this.cachedToken = new AtomicReference<>();
                  provider.whenAvailable(
                          new ProviderCallback(
                                  this,
                                  13));
                  return;
              default:
                  this.provider = provider;
                  this.cachedToken = new AtomicReference<>();
                  provider.whenAvailable(
                          new ProviderCallback(
                                  this,
                                  11));
                  return;
          }
      }

  /**
   * Registration waits until the provider is available. Kind 0 wraps the executor and listener in
   * a ProviderCallback; other kinds wrap them in a d_2 with code 29.
   */
  public final void addListener(ScheduledThreadPoolExecutor executor, TokenListener listener) {
    switch (kind) {
      case 0:
        ProviderCallback callback = new ProviderCallback(executor, listener);
        this.provider.whenAvailable(callback);
        break;
      default:
        d_2 task = new d_2(29, executor, listener);
        this.provider.whenAvailable(task);
        break;
    }
  }

  public final void fetchToken(boolean forceRefresh, TokenRequest callback) {
    switch (kind) {
      case 0:
        Object cached = this.cachedToken.get();
        if (cached != null) {
          throw new ClassCastException();
        } else {
          callback.complete((String)null);
        }
        break;
      default:
        // The cached value must be an AuthTokenProvider that is also a FirebaseAuth, or the casts
        // throw.
        AuthTokenProvider authProvider = (AuthTokenProvider)this.cachedToken.get();
        if (authProvider != null) {
          Task tokenTask = ((FirebaseAuth) authProvider).getAccessToken(forceRefresh);
          // Each outcome gets its own TokenCallback wrapper around the same request, so a finished
          // task reaches the request through exactly one of the two paths.
          tokenTask = tokenTask.addOnSuccessListener(new TokenCallback(callback));
          tokenTask.addOnFailureListener(new TokenCallback(callback));
        } else {
          callback.complete((String)null);
        }
    }

  }
}
