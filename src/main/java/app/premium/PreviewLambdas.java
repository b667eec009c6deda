/*
 * Shared composable lambdas for the premium screens. Three are taken from PreviewSlotsKt getters
 * and cast, and three are new wrappers with fixed keys around SpacerContent, PreviewContent and
 * the surface item content. HomeSection uses lambda1 and lambda3, and ConditionalContent uses
 * lambda2.
 */
package app.premium;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewLambdas {

    public static final ComposableLambdaImpl lambda1 = (ComposableLambdaImpl) (Object) PreviewSlotsKt.getClockInRewardContainer();
    public static final ComposableLambdaImpl lambda2 = (ComposableLambdaImpl) (Object) PreviewSlotsKt.getWhiteIconSlot();
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(386360216, false, SpacerContent.INSTANCE);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(473499955, false, PreviewContent.INSTANCE);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-127000849, false, SurfaceItemContentKt.getSurfaceItemContent());
    public static final ComposableLambdaImpl lambda6 = (ComposableLambdaImpl) (Object) PreviewSlotsKt.getItemSlot();
}
