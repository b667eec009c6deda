/*
 * Holds two ComposableLambdaImpl singletons, created once at class initialisation around the item
 * and footer slots from SlotContentKt, so compositions share the same instances.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ListLambdas {
    public static final ComposableLambdaImpl listLambdaOne;
    public static final ComposableLambdaImpl listLambdaTwo;

    static {
        Object slotContent = SlotContentKt.getItemSlot();
        listLambdaOne = new ComposableLambdaImpl(1913280518, false, slotContent);

        Object cardImageAndText = SlotContentKt.getFooterSlot();
        listLambdaTwo = new ComposableLambdaImpl(-1077672003, false, cardImageAndText);
    }
}
