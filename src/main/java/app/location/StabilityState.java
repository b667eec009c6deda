/*
 * Three named stability values: STABLE and two unstable variants.
 */
package app.location;

public enum StabilityState {
   STABLE,
   FIR_UNSTABLE,
   IR_UNSTABLE;
}
