package ads

/** A loaded ad, as Compose content or as a view. */
sealed class AdLoadResult
