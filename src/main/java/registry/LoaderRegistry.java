/*
 * Maps a data, resource and transcode class triple to a load path, with register locking on the
 * map. A null path is stored as a shared placeholder built once, typed to Object for all three
 * classes, holding one decode path with an empty decoder list.
 */
package registry;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.MultiClassKey;

import load.DecodePath;
import load.LoadPath;

import transcode.DefaultTranscoder;

public final class LoaderRegistry {
  public static final LoadPath EMPTY_FACTORY;
  /**
   * register does its work while synchronized on this map.
   */
  public final ArrayMap entries = new ArrayMap<>(0);
  public final AtomicReference pendingFactory = new AtomicReference<>();

  static {
    Class dataClass = Object.class;
    Class resourceClass = Object.class;
    Class transcodeClass = Object.class;
    List paths = Collections.emptyList();
    DefaultTranscoder transcoder = new DefaultTranscoder(0);
    DecodePath decodePath = new DecodePath(dataClass, resourceClass, transcodeClass, paths, transcoder, null);
    dataClass = Object.class;
    resourceClass = Object.class;
    transcodeClass = Object.class;
    paths = Collections.singletonList(decodePath);
    EMPTY_FACTORY = new LoadPath(dataClass, resourceClass, transcodeClass, paths, null);
  }

  public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath factory) {
    synchronized (this.entries) {
      MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
      if (factory == null) {
        // Null is replaced here, so a registered key never maps to null.
        factory = EMPTY_FACTORY;
      }

      this.entries.put(key, factory);
    }
  }
}
