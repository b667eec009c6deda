/*
 * Marker extending s0_2 with no added members.
 */
package app.location;

import qg.s0_2;

public interface LocationSink extends s0_2 {
}
