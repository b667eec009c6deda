/*
 * Runs one of two load steps on a store, chosen by the mode given at construction. Mode 0 calls S
 * on the store. Any other mode runs the full load under the store's lock: it wakes threads waiting
 * on the store's f collection, fills in defaults where they are missing, and logs the data length,
 * the key count and the elapsed milliseconds.
 */
package app.storage;

import app.storage.w_2;

import app.storage.FastKV;

public final class StoreLoadTask implements Runnable {
    public final int mode;
    public final FastKV owner;

    public StoreLoadTask(FastKV fastKV, int i) {
        this.mode = i;
        this.owner = fastKV;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.S();
                return;
            default:
                FastKV fastKV = this.owner;
                synchronized (fastKV) {
                    synchronized (fastKV.f) {
                        // g is set before notify, so a thread woken here already sees it as true.
                        fastKV.g = true;
                        ((Object) fastKV.f).notify();
                    }
                    long nanoTime = System.nanoTime();
                    boolean v = fastKV.v();
                    if (!v && fastKV.z == 0) {
                        fastKV.u();
                    }
                    if (fastKV.h == null) {
                        fastKV.h = new w_2(FastKV.D, 2);
                    }
                    if (fastKV.d == 0) {
                        fastKV.d = 12;
                    }
                    // Dividing the nanosecond difference by 1,000,000 gives whole milliseconds;
                    // for example, 2,500,000 ns is logged as 2 ms.
                    long elapsedMillis = (System.nanoTime() - nanoTime) / 1000000;
                    StringBuilder sb = new StringBuilder();
                    sb.append("loading finish, data len:").append(fastKV.d).append(", get keys:").append(fastKV.f.size()).append(", use time:").append(elapsedMillis).append(" ms");
                    fastKV.t(sb.toString());
                    return;
                }
        }
    }
}
