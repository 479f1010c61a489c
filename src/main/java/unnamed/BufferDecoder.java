/*
 * Runs decoding on its own thread, passing pooled input buffers through a subclass decode step
 * into output buffers that the caller collects. The caller takes an input with dequeueInputBuffer,
 * fills it and returns it through queueInputBuffer. The thread waits on lock until an input is
 * queued and an output is free, then decodes and queues the result for dequeueOutputBuffer.
 * Outputs come back to the pool through releaseOutputBuffer. All shared state is guarded by lock,
 * and a stored decode error is rethrown by the next caller-side call.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

public abstract class BufferDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer, E extends DecoderException> implements Decoder<I, O, E> {

   private final Object lock = new Object();
   private final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
   private final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
   /**
    * Used as a stack: only the first availableInputCount entries are free, and pushes and pops
    * happen at that index.
    */
   private final I[] availableInputBuffers;
   private final O[] availableOutputBuffers;
   private int availableInputCount;
   private int availableOutputCount;
   private I dequeuedInputBuffer;
   /**
    * Counts decode-only outputs dropped since the last queued output; it is handed to the next
    * queued output and then reset.
    */
   private int skippedOutputCount;
   private E exception;
   /**
    * Set by flush so that the next decode gets reset as true and any output decoded across the
    * flush is discarded.
    */
   private boolean flushed;
   private boolean released;
   private final Thread decodeThread;

   public BufferDecoder(I[] inputBuffers, O[] outputBuffers) {
      // The passed arrays become the pools and are filled in place, so the subclass create methods
      // run before the subclass constructor body has run.
      this.availableInputBuffers = inputBuffers;
      this.availableInputCount = inputBuffers.length;

      int i;
      for (i = 0; i < this.availableInputCount; ++i) {
         this.availableInputBuffers[i] = this.createInputBuffer();
      }

      this.availableOutputBuffers = outputBuffers;
      this.availableOutputCount = outputBuffers.length;

      for (i = 0; i < this.availableOutputCount; ++i) {
         this.availableOutputBuffers[i] = this.createOutputBuffer();
      }

      this.decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
         public void run() {
            BufferDecoder.runDecodeThread(BufferDecoder.this);
         }
      };
      // The thread starts only after both pools are full, because it pops from them.
      this.decodeThread.start();
   }

   public abstract I createInputBuffer();

   public abstract O createOutputBuffer();

   @Nullable
   public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

   public final void setInitialInputBufferSize(int size) {
      // Allowed only while every input buffer is in the pool, meaning none has been dequeued or
      // queued.
      Assertions.checkState(this.availableInputCount == this.availableInputBuffers.length);
      I[] buffers = this.availableInputBuffers;
      int count = buffers.length;

      for (int i = 0; i < count; ++i) {
         I inputBuffer = buffers[i];
         inputBuffer.ensureSpaceForWrite(size);
      }

   }

   @Override
   @Nullable
   public final I dequeueInputBuffer() throws E {
      synchronized (this.lock) {
         this.maybeThrowException();
         // Only one input may be out at a time; it must be queued, or cleared by flush, before the
         // next dequeue.
         Assertions.checkState(this.dequeuedInputBuffer == null);
         DecoderInputBuffer inputBuffer;
         // Returns null when all inputs are queued or being decoded, and the caller must try again
         // later.
         if (this.availableInputCount == 0) {
            inputBuffer = null;
         } else {
            inputBuffer = this.availableInputBuffers[--this.availableInputCount];
         }

         this.dequeuedInputBuffer = (I) inputBuffer;
         return this.dequeuedInputBuffer;
      }
   }

   @Override
   public final void queueInputBuffer(I inputBuffer) throws E {
      synchronized (this.lock) {
         this.maybeThrowException();
         // Checked by identity against the buffer last handed out.
         Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
         this.queuedInputBuffers.addLast(inputBuffer);
         this.notifyDecodeLoop();
         this.dequeuedInputBuffer = null;
      }
   }


   @Override
   @Nullable
   public final O dequeueOutputBuffer() throws E {
      synchronized (this.lock) {
         this.maybeThrowException();
         if (this.queuedOutputBuffers.isEmpty()) {
            return null;
         } else {
            return (O) this.queuedOutputBuffers.removeFirst();
         }
      }
   }

   @CallSuper
   public void releaseOutputBuffer(O outputBuffer) {
      synchronized (this.lock) {
         // There is always room in the pool, because every output buffer came from it.
         this.recycleOutputBuffer(outputBuffer);
         this.notifyDecodeLoop();
      }
   }

   @Override
   public final void flush() {
      synchronized (this.lock) {
         this.flushed = true;
         this.skippedOutputCount = 0;
         // An input the caller still holds is taken back, so the next dequeueInputBuffer passes
         // its single-buffer check.
         if (this.dequeuedInputBuffer != null) {
            this.recycleInputBuffer(this.dequeuedInputBuffer);
            this.dequeuedInputBuffer = null;
         }

         while (!this.queuedInputBuffers.isEmpty()) {
            this.recycleInputBuffer(this.queuedInputBuffers.removeFirst());
         }

         while (!this.queuedOutputBuffers.isEmpty()) {
            this.queuedOutputBuffers.removeFirst().release();
         }
      }
   }

   @Override
   @CallSuper
   public void release() {
      synchronized (this.lock) {
         this.released = true;
         // Wakes the decode thread so that it sees released and exits. join runs outside the lock,
         // because the thread must reacquire lock to leave wait.
         this.lock.notify();
      }
      try {
         this.decodeThread.join();
      } catch (InterruptedException e) {
         // Restores the interrupt flag so callers can still see it.
         Thread.currentThread().interrupt();
      }

   }

   private boolean decodeNextBuffer() throws InterruptedException {

      DecoderInputBuffer inputBuffer;
      DecoderOutputBuffer outputBuffer;

      boolean resetDecoder;
      synchronized (this.lock) {
         // Loops rather than waiting once, since a wake-up does not guarantee that work exists.
         while (!this.released && !this.canDecode()) {
            this.lock.wait();
         }

         if (this.released) {
            return false;
         }

         inputBuffer = this.queuedInputBuffers.removeFirst();
         outputBuffer = this.availableOutputBuffers[--this.availableOutputCount];
         // Reading and clearing together means only the first decode after a flush gets reset as
         // true.
         resetDecoder = this.flushed;
         this.flushed = false;
      }

      // End-of-stream inputs are not decoded; only flag value 4 is set on the output.
      if (inputBuffer.isEndOfStream()) {
         outputBuffer.setFlags(4);
      } else {
         if (inputBuffer.isDecodeOnly()) {
            outputBuffer.setFlags(Integer.MIN_VALUE);
         }

         E decodeException;
         try {
            // Runs outside the lock so the caller can keep queuing input meanwhile. Runtime
            // exceptions and OutOfMemoryError are turned into subclass exceptions.
            decodeException = this.decode((I) inputBuffer, (O) outputBuffer, resetDecoder);
         } catch (RuntimeException e) {
            decodeException = this.createUnexpectedException(e);
         } catch (OutOfMemoryError e) {
            decodeException = this.createUnexpectedException(e);
         }

         if (decodeException != null) {
            synchronized (this.lock) {
               this.exception = decodeException;
            }
            // Returning false ends decodeLoop, so the thread stops and later caller calls throw
            // the stored error.
            return false;
         }
      }
      synchronized (this.lock) {
         // If flush ran during decode, flushed is set again and this result belongs to the old
         // stream.
         if (this.flushed) {
            outputBuffer.release();
         } else if (outputBuffer.isDecodeOnly()) {
            ++this.skippedOutputCount;
            outputBuffer.release();
         } else {
            // For example, if two decode-only outputs were dropped before this one, it carries 2
            // and the counter restarts at 0.
            outputBuffer.skippedOutputBufferCount = this.skippedOutputCount;
            this.skippedOutputCount = 0;
            this.queuedOutputBuffers.addLast((O) outputBuffer);
         }

         this.recycleInputBuffer((I) inputBuffer);
         return true;
      }

   }

   private boolean canDecode() {
      // Both a queued input and a free output are needed for one decode step.
      return !this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0;
   }

   private void notifyDecodeLoop() {
      // Notifies only when a step can proceed, so the thread is not woken for nothing.
      if (this.canDecode()) {
         this.lock.notify();
      }
   }

   private void recycleInputBuffer(I inputBuffer) {
      // The buffer is cleared before it goes back on the free stack, so the next user starts
      // empty.
      inputBuffer.clear();
      this.availableInputBuffers[this.availableInputCount++] = inputBuffer;
   }

   private void recycleOutputBuffer(O outputBuffer) {
      outputBuffer.clear();
      this.availableOutputBuffers[this.availableOutputCount++] = outputBuffer;
   }

   public abstract E createUnexpectedException(Throwable error);

   private void maybeThrowException() throws E {
      if (this.exception != null) {
         throw this.exception;
      }
   }

   private void decodeLoop() {
      try {
         // Each pass handles one buffer; false means released or failed.
         for (; this.decodeNextBuffer(); ) {
            // Keep decoding until released or a decode error is stored
         }
      } catch (InterruptedException e) {
         // An interrupt of the decode thread ends it with an unchecked exception.
         throw new IllegalStateException(e);
      }
   }

   public static void runDecodeThread(BufferDecoder decoder) {
      decoder.decodeLoop();
   }
}
