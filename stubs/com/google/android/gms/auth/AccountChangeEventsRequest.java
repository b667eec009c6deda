// Stand-in for Play services' AccountChangeEventsRequest: which account's change events to list.
package com.google.android.gms.auth;

public class AccountChangeEventsRequest {
}
