package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each lambda is created once when the class loads and pairs a fixed integer key with its content.
 * Changing a key makes it a different lambda.
 */
public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    static {
        NavContentLambda param = NavContentLambda.FIRST_CONTENT;
        lambda1 = new ComposableLambdaImpl(-1988168781, false, param);
        lambda2 = new ComposableLambdaImpl(-1281316388, false, NavContentLambda.SECOND_CONTENT);
        lambda3 = new ComposableLambdaImpl(-687827717, false, NavContentLambda.THIRD_CONTENT);
        lambda4 = new ComposableLambdaImpl(-94339046, false, NavContentLambda.FOURTH_CONTENT);
        lambda5 = new ComposableLambdaImpl(499149625, false, NavContentLambda.FIFTH_CONTENT);
    }
}
