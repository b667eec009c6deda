package lambdas

/** Compiled four-argument lambda (scope, value, composer, changed flags) implemented as a class. */
interface AnimatedContentLambda : Function4<Any?, Any?, Any?, Any?, Any?>
