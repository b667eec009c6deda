/*
 * Value source with two modes chosen by variant. Variant 0 adapts a Task held in a d_2 (task in c,
 * executor in d) so its success or failure reaches the observer through a SwitchingSubscriber; any
 * other variant subscribes a CompletionSource with CardImageContent variant 0.
 */
package reactive;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import androidx.media3.exoplayer.analytics.d_2;
import counter.CounterItemFactory;
import rx.CompletionSource;
import rx.ValueObserver;
import rx.ValueSource;
import tasks.TaskListenerBridge;

public final class SwitchingMaybe extends ValueSource {
    public final int variant;
    public final Object source;

    public SwitchingMaybe(Object obj, int i) {
        super();
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(ValueObserver observer) {
        switch (this.variant) {
            case 0:
                SwitchingSubscriber delegating = new SwitchingSubscriber(observer);
                // Subscribing the downstream first lets it dispose before the listeners are
                // registered.
                observer.onSubscribe(delegating);
                try {
                    d_2 taskHolder = (d_2) this.source;
                    Task task = (Task) taskHolder.c;
                    Executor executor = (Executor) taskHolder.d;
                    task.addOnSuccessListener(executor, new TaskListenerBridge(delegating));
                    task.addOnFailureListener(executor, new TaskListenerBridge(delegating));
                    return;
                } catch (Throwable th) {
                    CounterItemFactory.throwIfFatal(th);
                    delegating.onError(th);
                    return;
                }
            default:
                CardImageContent cardImageContent = new CardImageContent(observer, 0);
                ((CompletionSource) this.source).subscribe(cardImageContent);
                return;
        }
    }
}
