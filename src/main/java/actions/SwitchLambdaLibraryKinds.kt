// Kind 21 of actions.SwitchLambda (actions/SwitchLambda.kt), moved here unchanged with the two
// imports only it used. It is a library's internal lambda that the shrinker merged into the app's
// lambda class, not app logic: it fills a holder's value once from an obfuscated library class,
// com.google.android.gms.internal.ads.ia, which app/core/TaggedDispatcher.kt (left out as a copy of
// kotlin-reflect's deserialization setup) passes as kotlin-reflect's AnnotationAndConstantLoader;
// so it copies a kotlin-reflect internal (the served kotlin-reflect runs its own). No app code
// builds SwitchLambda with kind 21, and the file stays out of the build.
package actions

import com.google.android.gms.internal.ads.ia_2
import ads.AdLoader

/* when (kind) { */
        21 -> {
            val fullScreenAd = first as AdLoader
            // The ad is created only while none is held, so repeated calls reuse it.
            if (fullScreenAd.value == null) {
                fullScreenAd.value = fullScreenAd.create(second as ia_2)
            }
            Unit
        }
/* } */
