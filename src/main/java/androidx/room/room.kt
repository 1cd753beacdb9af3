// Minified names of Room (room-ktx 2.6.1) joined to the real API.
package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** CoroutinesRoom, called from Java with the Continuation passed by hand; R8 dropped the constant inTransaction. */
object h_2 {
    /** The write form: CoroutinesRoom.execute(db, inTransaction = true, callable). */
    @JvmStatic
    fun <R> c(db: RoomDatabase, callable: Callable<R>, continuation: Continuation<R>): Any? =
        suspend { CoroutinesRoom.execute(db, true, callable) }.startCoroutineUninterceptedOrReturn(continuation)

    /** The read form: CoroutinesRoom.execute(db, inTransaction = false, signal, callable). */
    @JvmStatic
    fun <R> b(db: RoomDatabase, signal: android.os.CancellationSignal, callable: Callable<R>, continuation: Continuation<R>): Any? =
        suspend { CoroutinesRoom.execute(db, false, signal, callable) }.startCoroutineUninterceptedOrReturn(continuation)
}
