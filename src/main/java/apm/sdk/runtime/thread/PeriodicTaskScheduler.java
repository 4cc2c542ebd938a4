/*
 * A lazily built singleton that schedules work on an AsyncEventManager whose background thread
 * starts in the constructor. FixedTickTask calls listeners and reposts itself every 30 seconds.
 * ConfigTickTask does the same for configListeners at intervalMillis. post runs a task on the
 * event thread. submit runs it on a one-thread pool that is created on first use.
 */
package apm.sdk.runtime.thread;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeriodicTaskScheduler {
  public volatile ExecutorService executor;
  public volatile boolean running = true;
  public final AsyncEventManager eventManager = new AsyncEventManager(0);
  public final FixedTickTask tickTask = new FixedTickTask();
  public final ConfigTickTask configTickTask = new ConfigTickTask();
  public final CopyOnWriteArraySet<TickListener> listeners =
      new CopyOnWriteArraySet<>();
  public final CopyOnWriteArraySet<TickListener> configListeners =
      new CopyOnWriteArraySet<>();
  
  public PeriodicTaskScheduler() {
    eventManager.thread.start();
  }
  
  public static final class InstanceHolder {
    public static final PeriodicTaskScheduler INSTANCE =
        new PeriodicTaskScheduler();
  }
  
  /**
   * 配置拉取定时任务的执行间隔（毫秒）
   */
  public static long intervalMillis = 30000L;
  
  /**
   * 添加定时回调监听
   *
   * @param listener 定时回调监听
   */
  public final void addListener(TickListener listener) {
    // Adding a new listener cancels the pending tick and schedules it again 30 s out, so ticks
    // count from the last registration: registering at 0 s and 20 s gives the first tick at 50 s.
    try {
      if (!running) {
        return;
      }
      if (!listeners.contains(listener)) {
        listeners.add(listener);
        eventManager.removeCallbacks(tickTask);
        eventManager.postDelayed(tickTask, 30000L);
      }
    } catch (Throwable ignored) {
    }
  }
  
  public final void post(Runnable runnable) {
    if (!running) {
      return;
    }
    // A delay of 0 still works before the event thread is ready, because the message is parked
    // until then.
    eventManager.sendMessageDelayed(
        Message.obtain(eventManager.handler, runnable), 0);
  }
  
  /**
   * Double-checked creation on the volatile field builds one pool, whose single thread runs
   * submitted tasks in order.
   */
  public final void submit(Runnable runnable) {
    if (executor == null) {
      synchronized (this) {
        if (executor == null) {
          executor = Executors.newFixedThreadPool(1,
              new NormalThreadFactory());
        }
      }
    }
    executor.submit(runnable);
  }
  
  public interface TickListener {
    void onTick(long currentTimeMillis);
  }
  
  public final class ConfigTickTask implements Runnable {
    @Override
    public final void run() {
      // Listener errors are not caught here, so a throwing listener skips the listeners after it
      // and the reschedule.
      for (TickListener listener : configListeners) {
        listener.onTick(System.currentTimeMillis());
      }
      if (running) {
        eventManager.sendMessageDelayed(
            Message.obtain(eventManager.handler, this), intervalMillis);
      }
    }
  }
  
  /**
   * 固定 30 秒间隔的定时任务
   */
  public final class FixedTickTask implements Runnable {
    @Override
    public final void run() {
      // A listener that throws is skipped; the later listeners and the reschedule below still run.
      for (TickListener listener : listeners) {
        try {
          listener.onTick(System.currentTimeMillis());
        } catch (Throwable ignored) {
        }
      }
      if (running) {
        eventManager.sendMessageDelayed(
            Message.obtain(eventManager.handler, this), 30000L);
      }
    }
  }
}
