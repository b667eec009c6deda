// Stand-in for the Facebook SDK's GraphRequestAsyncTask (minified as h0_2): offline, every batch
// completes with no responses.
package com.facebook;

import android.os.AsyncTask;
import java.util.Collections;
import java.util.List;

public class h0_2 extends AsyncTask<Void, Void, List<j0_2>> {
    private final i0_2 batch;
    public h0_2(i0_2 batch) { this.batch = batch; }
    @Override protected List<j0_2> doInBackground(Void... voids) { return Collections.emptyList(); }
}
