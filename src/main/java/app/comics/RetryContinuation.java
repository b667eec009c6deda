package app.comics;

import app.dialog.LoadingState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended connectBilling call on PurchaseViewModel2.
 */
public final class RetryContinuation extends ContinuationImpl {
    public LoadingState savedState;
    public Object result;
    public int label;
    public final PurchaseViewModel2 viewModel;

    public RetryContinuation(PurchaseViewModel2 purchaseViewModel2, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = purchaseViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters connectBilling with this continuation so the call resumes.
        return this.viewModel.connectBilling(null, 0L, this);
    }
}
