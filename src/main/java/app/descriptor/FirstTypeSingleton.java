/*
 * Single shared subtype of t2.l_2, reached through INSTANCE.
 */
package app.descriptor;

public final class FirstTypeSingleton extends t2.l_2 {
   public static final FirstTypeSingleton INSTANCE = new FirstTypeSingleton();
}
