/*
 * Four categories of analytics data, listed as plain constants with no extra state.
 */
package analytics;

public enum DataCategory {
  USER_DATA,
  APP_DATA,
  CUSTOM_DATA,
  CUSTOM_EVENTS;
  
  private DataCategory() {
  }
}
