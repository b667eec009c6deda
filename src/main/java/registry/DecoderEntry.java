/*
 * Pairs a resource class with the decoder that handles it, and both fields are fixed at
 * construction.
 */
package registry;

import coder.ResourceDecoder;

public final class DecoderEntry {
  public final Class resourceClass;
  public final ResourceDecoder decoder;

  public DecoderEntry(Class resourceClass, ResourceDecoder decoder) {
    this.resourceClass = resourceClass;
    this.decoder = decoder;
  }
}
