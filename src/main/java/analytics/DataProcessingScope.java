/*
 * Scopes for data-processing options, where each constant carries the string key it is stored
 * under.
 */
package analytics;

public enum DataProcessingScope {
  OPTIONS("data_processing_options"),
  COUNTRY("data_processing_options_country"),
  STATE("data_processing_options_state");
  
  public final String key;
  
  private DataProcessingScope(String key) {
    this.key = key;
  }
}
