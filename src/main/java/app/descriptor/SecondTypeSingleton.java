/*
 * Single shared subtype of t2.l_2, reached through INSTANCE.
 */
package app.descriptor;

public final class SecondTypeSingleton extends t2.l_2 {
   public static final SecondTypeSingleton INSTANCE = new SecondTypeSingleton();
}
