/*
 * Result of adding an account, pairing a status with an account.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.auth.account.WorkAccountApi;
import com.google.android.gms.common.api.Status;

public final class g implements WorkAccountApi.AddAccountResult {
    public static final Account d = new Account("DUMMY_NAME", "com.google");
    public final Account c;
    public final Status b;

    public g(Status status, Account account) {
        this.b = status;
        // A null account is replaced by the static placeholder d, so getAccount never returns null
        // and failed results built with null still carry an account.
        this.c = account == null ? d : account;
    }

    @Override // com.google.android.gms.auth.account.WorkAccountApi.AddAccountResult
    public final Account getAccount() {
        return this.c;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.b;
    }
}
