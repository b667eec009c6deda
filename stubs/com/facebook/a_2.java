// Stand-in for the Facebook SDK's AccessToken (minified as a_2): a plain value holder.
package com.facebook;

import android.os.Parcel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The Parcel constructor reads only the expiry and leaves the token, ids and permissions empty,
 * unlike the Facebook SDK, which reads every field back from the parcel.
 */
public class a_2 {
    public final String token, applicationId, userId, graphDomain;
    public final List<String> permissions, declinedPermissions, expiredPermissions;
    public final h_2 source;
    /** Expiry date. */
    public final Date b;
    public final Date lastRefresh, dataAccessExpirationTime;

    public a_2(String token, String applicationId, String userId, Collection<String> permissions,
               Collection<String> declinedPermissions, Collection<String> expiredPermissions, h_2 source,
               Date expires, Date lastRefresh, Date dataAccessExpirationTime, String graphDomain) {
        this.token = token; this.applicationId = applicationId; this.userId = userId;
        this.permissions = permissions == null ? new ArrayList<>() : new ArrayList<>(permissions);
        this.declinedPermissions = declinedPermissions == null ? new ArrayList<>() : new ArrayList<>(declinedPermissions);
        this.expiredPermissions = expiredPermissions == null ? new ArrayList<>() : new ArrayList<>(expiredPermissions);
        this.source = source == null ? h_2.NONE : source;
        this.b = expires == null ? new Date(0) : expires;
        this.lastRefresh = lastRefresh == null ? new Date() : lastRefresh;
        this.dataAccessExpirationTime = dataAccessExpirationTime == null ? new Date(0) : dataAccessExpirationTime;
        this.graphDomain = graphDomain;
    }

    public a_2(Parcel parcel) {
        this(null, null, null, null, null, null, h_2.NONE, new Date(parcel.readLong()), null, null, null);
    }
}
