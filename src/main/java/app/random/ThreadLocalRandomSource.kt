/*
 * Serves random values from the calling thread's ThreadLocalRandom; both constructors pass zero to
 * the superclass.
 */
package app.random

import app.random.platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom {

  constructor() : super(0)

  // The argument is ignored
  constructor(i: Int) : super(0)

  override val random: Random get() = ThreadLocalRandom.current()

  /**
   * Results run from 0 inclusive to until exclusive, and ThreadLocalRandom throws when until is
   * zero or negative.
   */
  override fun nextInt(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)
}
