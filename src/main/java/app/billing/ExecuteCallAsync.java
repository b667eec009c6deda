package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;

/**
 * Runs the wrapped Retrofit call synchronously and returns its Response.
 */
public final class ExecuteCallAsync extends tf.i implements Function2 {

   public final Call call;

   public ExecuteCallAsync(Call call, rf.a_2 cont) {
       super(2, cont);
       this.call = call;
   }

   @Override
   public final rf.a_2 create(Object value, rf.a_2 cont) {
       // Each copy shares this Call, and Retrofit allows one execution per Call; a second run
       // throws IllegalStateException.
       return new ExecuteCallAsync(this.call, cont);
   }

   @Override
   public final Object invoke(Object value, Object cont) {
       return ((ExecuteCallAsync) create((ti.f0_2) value, (rf.a_2) cont))
            .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
       try {
           sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
           nf.n_2.b(value);
           // Blocks the current thread; non-2xx statuses still return a Response.
           return this.call.execute();
       } catch (Throwable thrown) {
           throw sneakyThrow(thrown);
       }
   }

   // Rethrows checked exceptions from execute() without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}
