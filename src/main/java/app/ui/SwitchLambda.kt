/*
 * Implements a one-argument function whose work is picked by selector, with receiver and items as
 * state that each branch casts to its own types. Most branches read the argument as an Int index,
 * fetch that element of items and pass it to the receiver. They then return the receiver's result,
 * a fixed string or null. Branch 7 completes a CompletionHandler with items, and branch 8 handles
 * an ActivityResult. A cast that does not fit the selector throws ClassCastException, and an index
 * outside items throws IndexOutOfBoundsException.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import callbacks.CompletionHandler
import app.ui3.ItemContentLambda
import kotlin.jvm.internal.Lambda
import listing.ListItemLambda
import app.invite2.NoOpLambda as ItemCallback
import app.ui.comics.HomeLambda as RowItemLambda

class SwitchLambda(@JvmField val selector: Int, @JvmField val receiver: Any?, @JvmField val items: Any?) : Lambda<Any?>(1), Function1<Any?, Any?>  {


  override fun invoke(p0: Any?): Any? {
          when (selector) {
            0 -> {
                // Selectors 0 and 6 need items to be an ArrayList, not just a List, and return the
                // same row string after the dispatch.
                val iv = (p0 as Number).toInt()
                val v = (this.items as ArrayList<*>)[iv]
                (this.receiver as LambdaDispatcher).invoke(v)
                return "comicsSquareStyle_row"
            }
            1,2,3,4,5 -> {
                val iv = (p0 as Number).toInt()
                val v = (this.items as List<*>)[iv]
                (this.receiver as ItemContentLambda).javaClass
                return null
            }
            6 -> {
                val iv = (p0 as Number).toInt()
                val v = (this.items as ArrayList<*>)[iv]
                (this.receiver as LambdaDispatcher).invoke(v)
                return "comicsSquareStyle_row"
            }
            7 -> {
                val throwable = p0 as Throwable?
                (this.receiver as CompletionHandler).complete(this.items)
                return Unit
            }
            8 -> {
                // RESULT_OK forwards the result code and intent data through the receiver's f().j
                // call; any other code finishes items as a FragmentActivity.
                val result = p0 as ActivityResult
                if (result.resultCode==Activity.RESULT_OK) (this.receiver as com.facebook.login.t_2).f().j(com.facebook.internal.h_2.Login.a(), result.resultCode, result.data)
                else (this.items as FragmentActivity).finish()
                return Unit
            }
            13,14,17,18 -> {
                // These return the dispatcher's own result; 13, 14, 17 and 18 require an
                // ArrayList, while 16 and 19 accept any List.
                val index = (p0 as Number).toInt()
                return (this.receiver as LambdaDispatcher).invoke((this.items as ArrayList<*>)[index])
            }
            15 -> {
                val index = (p0 as Number).toInt()
                return (this.receiver as ListItemLambda).invoke((this.items as List<*>)[index])
            }
            16,19 -> {
                val index = (p0 as Number).toInt()
                return (this.receiver as LambdaDispatcher).invoke((this.items as List<*>)[index])
            }
            20 -> {
                val index = (p0 as Number).toInt()
                (this.receiver as LambdaDispatcher).invoke((this.items as List<*>)[index])
                return "manga"
            }
            23,24,25,26,27,28 -> {
                val index = (p0 as Number).toInt()
                return (this.receiver as RowItemLambda<Any?, Any?>).invoke((this.items as ArrayList<*>)[index])
            }
            else -> {
                val index = (p0 as Number).toInt()
                (this.items as List<*>)[index]
                (this.receiver as ItemCallback).javaClass
                return null
            }
        }

    }
}
