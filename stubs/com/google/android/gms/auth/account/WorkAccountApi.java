// Stand-in for Play services' WorkAccountApi: only the result type of adding a work account.
package com.google.android.gms.auth.account;

import android.accounts.Account;

import com.google.android.gms.common.api.Result;

public interface WorkAccountApi {
    interface AddAccountResult extends Result {
        Account getAccount();
    }
}
