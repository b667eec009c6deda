/*
 * Contract that adds a LocationSink, a settings client, a com.google.android.gms.location client
 * and a lifecycle to qg.l_2 and z_2.
 */
package app.location;

import qg.z_2;

public interface LocationDataSource extends qg.l_2, z_2 {
   LocationSink getState();

   ph.a_2 getSettingsClient();

   com.google.android.gms.location.l_2 getPlayClient();

   lh.f getLifecycle();
}
