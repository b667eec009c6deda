package app.comics;

import java.util.List;

/**
 * Fixed set of avatar image URLs, numbered 1 to 20 in their object paths.
 */
public abstract class AvatarUrls {
   /**
    * List order follows the file numbering, so index i holds image number i + 1; for example,
    * index 0 is 1.png and index 19 is 20.png. Each object path is percent-encoded into one
    * segment, with %2F for every slash, as Firebase Storage download URLs require. A new entry
    * must encode its path the same way and carry its own query parameters.
    */
   public static final List avatarUrls = of.d0_2.j(new String[]{"https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F4.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F5.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F7.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F8.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F10.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F11.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F12.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F13.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F14.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F15.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F16.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F17.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F18.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F19.png?alt=media&token=YOUR_DOWNLOAD_TOKEN", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/user%2FAvat%2F20.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"});
}
