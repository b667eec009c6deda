package bg

/** Compiled composable lambda (argument, composer, changed flags) implemented as a class. */
interface LazyItemContent : Function3<Any?, Any?, Any?, Any?>
