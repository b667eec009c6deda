// Stand-in for Facebook Audience Network's Ad interface (placement id, invalidation flag).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
    boolean isAdInvalidated();
}
