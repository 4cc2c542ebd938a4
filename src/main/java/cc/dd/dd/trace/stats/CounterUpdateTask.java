/*
 * Runnable that adds one float sample to the CounterStats counter for a key: the first sample
 * creates a counter holding it with count 1 and the current time.
 */
package cc.dd.dd.trace.stats;

public class CounterUpdateTask implements Runnable {
    public final CounterStats stats;
    public final String key;
    public final float value;

    public CounterUpdateTask(CounterStats stats, String key, float value) {
        this.stats = stats;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        CounterStats instance = this.stats;
        String key = this.key;
        float value = this.value;
        CounterStats.Counter counter = (CounterStats.Counter) instance.counters.get(key);
        if (counter == null) {
            CounterStats.Counter newCounter = new CounterStats.Counter();
            newCounter.total = value;
            newCounter.count = 1;
            newCounter.time = System.currentTimeMillis();
            instance.counters.put(key, newCounter);
            return;
        }
        // Later samples only add to total and count: 2.5 then 1.5 give total 4.0 and count 2, with
        // time left at the first sample's.
        counter.total += value;
        counter.count++;
    }
}
