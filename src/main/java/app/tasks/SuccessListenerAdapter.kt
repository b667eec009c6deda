package app.tasks

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to [action] when the task succeeds; [kind] names the caller's step. */
class SuccessListenerAdapter(private val action: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}
