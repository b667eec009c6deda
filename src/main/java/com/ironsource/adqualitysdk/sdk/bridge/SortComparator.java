/*
 * Orders values by TextMatchUtils.compareVersions after casting both to String, so non-String
 * inputs throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class SortComparator implements Comparator {

    @Override
    public final int compare(final Object o, final Object o2) {
        return TextMatchUtils.compareVersions((String)o, (String)o2);
    }
}
