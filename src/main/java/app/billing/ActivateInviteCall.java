/*
 * Sends an invite code to the user API as a suspend lambda. invoke makes a fresh copy through
 * create, and that copy's invokeSuspend runs the request synchronously in a single step. A
 * successful response yields its body. An error response has its error body parsed into the same
 * ActivateInviteRespModel type. A null value from auth.d(), or any failure while reading or
 * parsing the error body, yields null.
 */
package app.billing;

import com.google.firebase.auth.FirebaseAuth;
import com.britevo.comics.model.dto.ActivateInviteReqModel;
import com.britevo.comics.model.dto.ActivateInviteRespModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import retrofit2.Response;
import app.util.JsonUtils2;

public final class ActivateInviteCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   public Object scope;
   public final String inviteCode;
   public final UserPageAbDeps api;

   public ActivateInviteCall(String inviteCode, UserPageAbDeps userPageAbDeps, kotlin.coroutines.Continuation continuation) {
       super(2, continuation);
       this.inviteCode = inviteCode;
       this.api = userPageAbDeps;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
       // A new instance per start keeps inviteCode and api and binds the caller's continuation, so
       // the same lambda can be launched more than once.
       final ActivateInviteCall completion = new ActivateInviteCall(this.inviteCode, this.api, continuation);
       completion.scope = value;
       return completion;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
       return ((ActivateInviteCall) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       try {
           String userIdentifier;
           Object responseBody;
           final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
           kotlin.ResultKt.throwOnFailure(result);
           FirebaseAuth auth = FirebaseAuth.getInstance();
           userIdentifier = auth.d();
           // With no value here, no request is sent and the lambda completes with null.
           if (userIdentifier == null) {
               return null;
           }
           // execute() blocks the current thread; an IOException from it reaches the outer catch
           // and is rethrown unchecked.
           Response<ActivateInviteRespModel> response = this.api.getUserApi().activateInvite(new ActivateInviteReqModel(userIdentifier, this.inviteCode)).execute();
           if (response.isSuccessful()) {
               responseBody = response.body();
               return responseBody;
           }
           Object value = result;
           try {
               kotlin.Result.Companion companion = kotlin.Result.Companion;
               // A failed HTTP reply can still produce a model, because its error body is decoded
               // with the same response type.
               value = response.errorBody();
               String errorJson = null;
               if (value != null) {
                   final ResponseBody body = (ResponseBody) value;
                   // string() reads and consumes the whole body; when errorBody() is null, null is
                   // passed to fromJson instead.
                   errorJson = body.string();
               }
               ActivateInviteRespModel activateInviteRespModel = (ActivateInviteRespModel) JsonUtils2.fromJson(ActivateInviteRespModel.class, errorJson);
               responseBody = activateInviteRespModel;
               return responseBody;
           } catch (Throwable e) {
               // Any throwable from reading or parsing becomes a Result failure, and the
               // instanceof check then turns it into null.
               value = kotlin.ResultKt.createFailure(e);
               responseBody = value;
               if (responseBody instanceof kotlin.Result.Failure) {
                   responseBody = null;
               }
               return responseBody;
           }
       } catch (Throwable thrown) {
           throw sneakyThrow(thrown);
       }
   }

   // Rethrows checked exceptions from execute() without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}
