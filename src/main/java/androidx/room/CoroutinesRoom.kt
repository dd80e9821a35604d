package androidx.room

import android.os.Build
import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            signal: CancellationSignal,
            callable: Callable<R>
        ): R {
            // If we are within an actual database transaction just call and return.
            if (db.isOpen && db.inTransaction()) {
                // Calling inline keeps the work on the current thread, which already holds the
                // open transaction.
                return callable.call()
            }
            // Use the dispatcher of a transaction element in the coroutine context if there
            // is one, otherwise the database's own dispatchers.
            val transactionContext =
                coroutineContext[TransactionElement]?.transactionDispatcher
            // A dispatcher from a TransactionElement takes precedence, so inTransaction only
            // matters outside one.
            val context = transactionContext
                ?: if (inTransaction) {
                    db.transactionDispatcher
                } else {
                    db.queryDispatcher
                }
            // This form lets coroutine cancellation reach the running query through the
            // CancellationSignal, not just the coroutine.
            return suspendCancellableCoroutine { continuation ->
                val job =
                    GlobalScope.launch(context) {
                        // Any throwable from the callable goes to the suspended caller instead of
                        // staying in the GlobalScope job.
                        try {
                            continuation.resume(callable.call())
                        } catch (exception: Throwable) {
                            continuation.resumeWithException(exception)
                        }
                    }
                continuation.invokeOnCancellation {
                    // CancellationSignal.cancel exists only from API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        signal.cancel()
                    }
                    job.cancel()
                }
            }
        }

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // If we are within an actual database transaction just call and return.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // Use the dispatcher of a transaction element in the coroutine context if there
            // is one, otherwise the database's own dispatchers.
            val transactionContext =
                coroutineContext[TransactionElement]?.transactionDispatcher
            val context = transactionContext
                ?: if (inTransaction) {
                    db.transactionDispatcher
                } else {
                    db.queryDispatcher
                }
            // Without a signal, cancellation is checked around the blocking call, never during it.
            return withContext(context) {
                callable.call()
            }
        }
    }
}

/**
 * The transaction's dispatcher, carried in the coroutine context while a transaction runs.
 */
internal class TransactionElement(
    val transactionDispatcher: ContinuationInterceptor
) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key
}

internal val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = queryExecutor.asCoroutineDispatcher()

internal val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = transactionExecutor.asCoroutineDispatcher()
