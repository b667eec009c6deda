/*
 * Builds three shared ComposableLambdaImpl values once, when the class loads. Two wrap the
 * SearchIconContent and CategoryTabContent singletons; categoryActionsLambda is cast from
 * CategoryBarBridge.getCategoryActions().
 */
package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl categoryActionsLambda;
    public static final ComposableLambdaImpl searchIconLambda;
    public static final ComposableLambdaImpl tabCategoryLambda;

    static {
        SearchIconContent searchIconContent = SearchIconContent.INSTANCE;
        searchIconLambda = new ComposableLambdaImpl(-1951373553, false, searchIconContent);
        Object suspendLambdaOwner = CategoryBarBridge.getCategoryActions();
        // If getCategoryActions returns another type, this cast throws a ClassCastException during
        // class initialization.
        categoryActionsLambda = (ComposableLambdaImpl) suspendLambdaOwner;
        CategoryTabContent categoryTabContent = CategoryTabContent.INSTANCE;
        tabCategoryLambda = new ComposableLambdaImpl(-479383253, false, categoryTabContent);
    }
}
