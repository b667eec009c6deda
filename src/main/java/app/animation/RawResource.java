/*
 * Value wrapper around an integer raw resource id; equality and hashing depend only on that id.
 */
package app.animation;

public final class RawResource {
   public final int resId;

   public RawResource(int resId) {
      this.resId = resId;
   }

   @Override
   public final boolean equals(Object other) {
      // A null or non-RawResource argument fails the instanceof test, so equals returns false.
      boolean isRawResource = other instanceof RawResource;
      boolean equal = false;
      if (isRawResource) {
         int otherResId = ((RawResource)other).resId;
         if (this.resId == otherResId) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // The id itself is the hash, which matches equals because equal ids give equal hashes.
      return this.resId;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RawRes(resId=");
      return builder.append(this.resId).append("").toString();
   }
}
