package app.ui4;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each composable lambda is wrapped once at class load, so every composition reuses the same
 * ComposableLambdaImpl objects.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl categoryActionsLambda;
    public static final ComposableLambdaImpl transitionSpecLambda;
    public static final ComposableLambdaImpl fifthLambda;
    public static final ComposableLambdaImpl sixthLambda;
    public static final ComposableLambdaImpl seventhLambda;
    public static final ComposableLambdaImpl searchIconLambda;
    public static final ComposableLambdaImpl tabCategoryLambda;

    static {
        SearchIconContent searchIconContent = SearchIconContent.INSTANCE;
        searchIconLambda = new ComposableLambdaImpl(-1951373553, false, searchIconContent);
        SuspendLambdaOwner suspendLambdaOwner = SuspendLambdaOwner.INSTANCE;
        categoryActionsLambda = new ComposableLambdaImpl(270759467, false, suspendLambdaOwner);
        transitionSpecLambda = new ComposableLambdaImpl(-421338089, false, DefaultTransitionSpec.INSTANCE);
        fifthLambda = new ComposableLambdaImpl(-1082233063, false, FifthComposable.INSTANCE);
        sixthLambda = new ComposableLambdaImpl(-1743128037, false, SixthComposable.INSTANCE);
        seventhLambda = new ComposableLambdaImpl(-2015319659, false, SeventhComposable.INSTANCE);
        // CategoryTabContent only reads categoryActionsLambda when invoked, so building its
        // wrapper after that field is set is not required, only harmless.
        CategoryTabContent categoryTabContent = CategoryTabContent.INSTANCE;
        tabCategoryLambda = new ComposableLambdaImpl(-479383253, false, categoryTabContent);
    }
}
