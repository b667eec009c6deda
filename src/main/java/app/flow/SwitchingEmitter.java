/*
 * A source whose subscription depends on kind. Kinds 0 and 1 subscribe the upstream with an
 * IndexedCallback, tagged 27 or 28, that holds this emitter and the observer. Any other kind
 * subscribes with an IndexedObserver that wraps the observer and the payload. The payload is read
 * only in that last case, where it must be a ValueMapper.
 */
package app.flow;

import callbacks.IndexedCallback;

import mapping.ValueMapper;

import observers.IndexedObserver;

import qe.n_2;
import qe.o_2;

import sources.UpstreamSource;

public final class SwitchingEmitter extends n_2 {
   public final int kind;
   public final n_2 upstream;
   public final Object payload;

   public SwitchingEmitter(n_2 upstream, Object payload, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.payload = payload;
   }

   @Override
   public final void c(o_2 observer) {
      switch (this.kind) {
         case 0: {
            // Kind 0 needs the upstream to be an UpstreamSource, or the cast throws
            // ClassCastException.
            IndexedCallback callback = new IndexedCallback(27, this, observer);
            ((UpstreamSource)this.upstream).b(callback);
            return;
         }
         case 1: {
            IndexedCallback callback = new IndexedCallback(28, this, observer);
            this.upstream.b(callback);
            return;
         }
         default: {
            IndexedObserver mapped = new IndexedObserver(3, observer, (ValueMapper)this.payload);
            this.upstream.b(mapped);
            return;
         }
      }
   }
}
