/*
 * A no-argument callback that passes a stored ComicItem to a stored one-argument handler and
 * returns Unit. Every variant, cases 0 through 8 and the default, runs the same three steps, so
 * the variant value does not change the result.
 */
package app.ui;

import app.model.ComicItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCallback implements Function0 {
    /**
     * Called once per invoke with item as its only argument. If onItem is null, invoke throws
     * NullPointerException.
     */
    public final Function1 onItem;
    /**
     * Handed to onItem as it is, null included, since nothing here inspects it.
     */
    public final ComicItem item;
    /**
     * Chooses a switch branch, but every branch behaves the same way.
     */
    public final int variant;

    public ItemCallback(Function1 onItem, ComicItem item, int variant) {
        this.variant = variant;
        this.onItem = onItem;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Function1 function1;
        ComicItem comicItem;
        switch (this.variant) {
            default: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 8: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 7: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 6: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 5: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 4: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 3: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 2: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            case 1: {
                function1 = this.onItem;
                comicItem = this.item;
                function1.invoke(comicItem);
                return Unit.INSTANCE;
            }
            // Case 0 falls through to the statements after the switch, which make the same call.
            case 0: 
        }
        function1 = this.onItem;
        comicItem = this.item;
        function1.invoke(comicItem);
        return Unit.INSTANCE;
    }
}
