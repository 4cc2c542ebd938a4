/*
 * Runs Runnables and Messages on a dedicated HandlerThread, and accepts them before that thread's
 * looper exists. Until onLooperPrepared runs, handler is null, so sendMessageDelayed parks each
 * message in delayedQueue with a fixed due time. onLooperPrepared then creates the handler under
 * lock and posts EventDispatchLoop, which moves frontQueue entries and then delayedQueue entries
 * into the handler. The caller must start the thread.
 */
package apm.sdk.runtime.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import sdk.apm.core.ApmGlobals;
import cc.dd.dd.util.PairType;

import com.ralnevan.insight.MonitorCrash;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 事件管理器，负责把任务投递到事件处理线程，
 * 线程就绪前任务先缓存在队列中
 */
public class AsyncEventManager {
  
  public static final MessageCallbackMatcher messageMatcher =
      new MessageCallbackMatcher();
  public static final EventCallbackMatcher eventMatcher =
      new EventCallbackMatcher();
  /**
   * manager thread
   */
  public final ManagerThread thread;
  public final ConcurrentLinkedQueue<QueuedEvent> delayedQueue =
      new ConcurrentLinkedQueue<>();
  public final ConcurrentLinkedQueue<Message> frontQueue =
      new ConcurrentLinkedQueue<>();
  /**
   * 队列同步锁
   */
  public final Object lock = new Object();
  /**
   * 事件处理线程的 Handler，线程就绪前为 null
   */
  public volatile Handler handler;
  
  /**
   * 使用卡顿堆栈线程
   */
  public AsyncEventManager() {
    // The thread is named caton_dump_stack and has priority 10, Android's background level; it is
    // not started here.
    thread = new ManagerThread(0);
  }
  
  /**
   * 使用 AsyncEventManager-Thread 线程
   */
  public AsyncEventManager(int variant) {
    thread = new ManagerThread();
  }
  
  /**
   * Matches on equals against each message's callback, so the runnable is dropped whether it is
   * still parked here or already sits in the handler.
   */
  public final void removeCallbacks(Runnable runnable) {
    if (!delayedQueue.isEmpty() || !frontQueue.isEmpty()) {
      Iterator<QueuedEvent> eventIt = delayedQueue.iterator();
      while (eventIt.hasNext()) {
        QueuedEvent event = eventIt.next();
        Message msg;
        if (event != null && (msg = event.message) != null
            && runnable.equals(msg.getCallback())) {
          eventIt.remove();
        }
      }
      Iterator<Message> messageIt = frontQueue.iterator();
      while (messageIt.hasNext()) {
        Message msg = messageIt.next();
        if (msg != null && runnable.equals(msg.getCallback())) {
          messageIt.remove();
        }
      }
    }
    if (handler != null) {
      handler.removeCallbacks(runnable);
    }
  }
  
  /**
   * While handler is null the Message has no target; Handler sets itself as the target when the
   * parked message is later sent.
   */
  public final void postDelayed(Runnable runnable, long millis) {
    sendMessageDelayed(Message.obtain(handler, runnable), millis);
  }
  
  public final boolean sendMessageDelayed(Message msg, long millis) {
    long delay = millis;
    if (delay < 0) {
      delay = 0;
    }
    
    // The due time is fixed at call time: with millis 30000 at uptime 1000, the message is due at
    // 31000, even if the handler only appears at 5000.
    long dispatchTime = SystemClock.uptimeMillis() + delay;
    boolean sent = false;
    
    // Repeats the check under the same lock that guards the handler assignment, so anything parked
    // here is in the queue before the dispatch loop is posted and gets drained.
    if (handler == null) {
      synchronized (lock) {
        if (handler == null) {
          QueuedEvent event = new QueuedEvent();
          event.message = msg;
          event.dueTime = dispatchTime;
          delayedQueue.add(event);
          sent = true;
        }
      }
    }
    
    if (!sent) {
      sent = handler.sendMessageAtTime(msg, dispatchTime);
    }
    return sent;
  }
  
  /**
   * 事件管道调度循环，把管道事件“输送”到事件处理线程中去
   */
  public class EventDispatchLoop implements Runnable {
    @Override
    public final void run() {
      while (!frontQueue.isEmpty()) {
        synchronized (lock) {
          if (handler != null) {
            handler.sendMessageAtFrontOfQueue(frontQueue.poll());
          }
        }
      }
      
      while (!delayedQueue.isEmpty()) {
        synchronized (lock) {
          QueuedEvent event = delayedQueue.poll();
          if (event != null && handler != null) {
            // Keeps the stored due times, so overdue entries run at once in due order and later
            // ones wait out the remainder.
            handler.sendMessageAtTime(event.message, event.dueTime);
          }
        }
      }
    }
  }
  
  /**
   * 事件处理线程
   */
  public class ManagerThread extends HandlerThread {
    public ManagerThread() {
      super("AsyncEventManager-Thread");
    }
    
    public ManagerThread(int variant) {
      super("caton_dump_stack", 10);
    }
    
    @Override
    public final void onLooperPrepared() {
      super.onLooperPrepared();
      synchronized (lock) {
        handler = new Handler();
      }
      handler.post(new EventDispatchLoop());
      
      // Re-enters Looper.loop after any throwable, so a failing message is reported and later ones
      // still run; reporting errors are swallowed so they cannot end the loop.
      for (;;) {
        try {
          Looper.loop();
        } catch (Throwable e) {
          try {
            MonitorCrash crashMonitor = ApmGlobals.crashMonitor;
            if (crashMonitor != null) {
              crashMonitor.reportCustomErr("", "apm_error", e);
            }
          } catch (Throwable ignored) {
          }
        }
      }
    }
  }
  
  public static class EventCallbackMatcher
      implements PairType<QueuedEvent, Runnable> {
  }
  
  public static class MessageCallbackMatcher
      implements PairType<Message, Runnable> {
  }
  
  public static class QueuedEvent {
    public Message message;
    public long dueTime;
  }
}
