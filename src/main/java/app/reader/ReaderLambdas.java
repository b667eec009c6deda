/*
 * Holds the reader's ComposableLambdaImpl singletons, built once during class initialisation
 * around shared card and card image slot instances.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ReaderLambdas {
    public static final ComposableLambdaImpl readerLambdaOne;
    public static final ComposableLambdaImpl readerLambdaTwo;


    static
    {
        SlotContent slotcontent = SlotContent.columnSlot;
        new ComposableLambdaImpl(438503781, false, slotcontent);

        ComicCardRecompose cardinternalcard = ComicCardRecompose.cardSlot;
        // Each stored lambda keeps a fixed key across compositions and is created untracked.
        readerLambdaOne = new ComposableLambdaImpl(-1306850459, false, cardinternalcard);

        CardImageContent cardimagecontent = CardImageContent.imageContent;
        readerLambdaTwo = new ComposableLambdaImpl(1386163423, false, cardimagecontent);
    }



}
