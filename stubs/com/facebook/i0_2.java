// Stand-in for the Facebook SDK's GraphRequestBatch (minified as i0_2): a list of requests.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

public class i0_2 extends ArrayList<g0_2> {
    public i0_2(Collection<g0_2> requests) { super(requests); }
}
