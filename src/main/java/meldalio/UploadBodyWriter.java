/*
 * Streams a request body into an upload data sink on whatever thread runs it, then completes the
 * next read with an end-of-body result. On any failure it records the error in the sink and fails
 * the read at the head of the pending queue, so a waiting reader gets the exception instead of
 * blocking.
 */
package meldalio;

import kotlin.Pair;

import okio.BufferedSink;
import okio.Okio;

public final class UploadBodyWriter implements Runnable {
    public final UploadDataHelper.Companion.StreamingUploadDataProvider provider;

    public UploadBodyWriter(UploadDataHelper.Companion.StreamingUploadDataProvider provider) {
        this.provider = provider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UploadDataHelper.Companion.StreamingUploadDataProvider provider = this.provider;
        UploadBodyDataSink sink = provider.getSink();
        try {
            BufferedSink bufferedSink = Okio.buffer(sink);
            provider.getRequestBody().writeTo(bufferedSink);
            // Flushing pushes buffered bytes into the sink before end of body is signalled, so the
            // last data is not left behind in the buffer.
            bufferedSink.flush();
            // getAndSet marks the sink closed atomically. If it was already closed, the exception
            // is caught below and fails a pending read instead of escaping run.
            if (sink.getClosed().getAndSet(true)) {
                throw new IllegalStateException("Already closed");
            }
            ((CompletableFutureCompat) sink.nextRead().getSecond()).complete(UploadBodyDataSink.ReadResult.END_OF_BODY);
        } catch (Throwable e) {
            // Record the failure and fail the pending read, if any
            sink.getFailure().set(e);
            // poll gives null when no read is waiting, and then the error is kept only in the
            // sink's failure holder.
            Pair pair = (Pair) sink.getPendingReads().poll();
            if (pair != null) {
                CompletableFutureCompat compat = (CompletableFutureCompat) pair.getSecond();
                if (compat != null) {
                    compat.completeExceptionally(e);
                }
            }
        }
    }
}
