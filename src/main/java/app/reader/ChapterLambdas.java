/*
 * Holds three ComposableLambdaImpl singletons, each built once during class initialisation around
 * a shared slot or icon instance, so every composition reuses the same lambda objects instead of
 * allocating new ones.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChapterLambdas {
    public static final ComposableLambdaImpl chapterLambdaOne;
    public static final ComposableLambdaImpl chapterLambdaTwo;
    public static final ComposableLambdaImpl chapterLambdaThree;

    static {
        ComicCardRecompose slotSelectedBar = ComicCardRecompose.selectedBarSlot;
        // The second argument, false, creates each lambda untracked with a fixed key.
        chapterLambdaOne = new ComposableLambdaImpl(-1006651043, false, slotSelectedBar);

        ComicCardRecompose cardSelectOrdered = ComicCardRecompose.selectOrderedSlot;
        chapterLambdaTwo = new ComposableLambdaImpl(433197766, false, cardSelectOrdered);

        IconContentLambda iconOnlyContent = IconContentLambda.INSTANCE;
        chapterLambdaThree = new ComposableLambdaImpl(-1596471139, false, iconOnlyContent);
    }
}
