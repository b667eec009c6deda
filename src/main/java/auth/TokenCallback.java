/*
 * Receives the outcome of an access-token task and reports it to a token request. A success passes
 * the token string on. A ServiceException or UnavailableException completes the request with null.
 * Any other failure goes, with its message, to a TokenTask that is queued on the request's
 * executor.
 */
package auth;

import authresult.TokenResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import core.ServiceException;

import errors.UnavailableException;

import exec.TaskExecutor;

import handlers.TokenRequest;

import tokens.TokenTask;

public final class TokenCallback implements OnSuccessListener, OnFailureListener {
  public final TokenRequest callback;

  public TokenCallback(TokenRequest callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object result) {
    String token = ((TokenResult)result).token;
    this.callback.complete(token);
  }

  @Override
  public void onFailure(Exception error) {
    if (!(error instanceof ServiceException) && !(error instanceof UnavailableException)) {
      String message = error.getMessage();
      TaskExecutor executor = (TaskExecutor)this.callback.executor;
      TokenTask task = new TokenTask((com.google.android.gms.location.b_2)this.callback.source
      , message, 1);
      executor.execute(task);
    } else {
      this.callback.complete((String)null);
    }
  }
}
