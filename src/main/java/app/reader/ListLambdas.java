package app.reader;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two shared lambda wrappers, created once at class load from SlotContent entries.
 */
public abstract class ListLambdas {
    public static final ComposableLambdaImpl listLambdaOne;
    public static final ComposableLambdaImpl listLambdaTwo;

    static {
        SlotContent slotContent = SlotContent.itemSlot;
        listLambdaOne = new ComposableLambdaImpl(1913280518, false, slotContent);

        SlotContent cardImageAndText = SlotContent.footerSlot;
        listLambdaTwo = new ComposableLambdaImpl(-1077672003, false, cardImageAndText);
    }
}
