/*
 * Three value kinds (array, boolean and integer) as plain enum constants.
 */
package analytics;

public enum ValueType {
  ARRAY,
  BOOL,
  INT;
  
  private ValueType() {
  }
}
