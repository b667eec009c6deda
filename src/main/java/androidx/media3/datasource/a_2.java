/*
 * Supplier whose field b fixes what each get call creates. Mode 0 returns a single-thread executor
 * adapted to s_2, mode 1 a new DefaultLoadControl, and mode 2 a random URL-safe id string. Any
 * other mode throws. Each call builds a fresh object, so callers that need sharing must keep the
 * result.
 */
package androidx.media3.datasource;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import g6.t_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import l6.s_2;
import l6.w_2;

public final class a_2 implements t_2 {
    // Selects which object get() supplies.
    public final int b;

    public a_2(int i) {
        this.b = i;
    }

    @Override // g6.t_2
    public final Object get() {
        switch (this.b) {
            case 0:
                int i = DataSourceBitmapLoader.a;
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                // If the executor already is an s_2 it is used as is; a scheduled executor gets
                // the w_2 wrapper, and any other executor gets l6.t_2.
                return newSingleThreadExecutor instanceof s_2 ? (s_2) newSingleThreadExecutor : newSingleThreadExecutor instanceof ScheduledExecutorService ? new w_2((ScheduledExecutorService) newSingleThreadExecutor) : new l6.t_2(newSingleThreadExecutor);
            case 1:
                return new DefaultLoadControl();
            case 2:
                // Twelve bytes come from DefaultPlaybackSessionManager's shared random generator.
                // Flags 10 are URL_SAFE (8) | NO_WRAP (2), and because 12 is a multiple of 3 the
                // result is exactly 16 characters with no padding.
                byte[] bArr = new byte[12];
                DefaultPlaybackSessionManager.i.nextBytes(bArr);
                return Base64.encodeToString(bArr, 10);
            default:
                // Any b other than 0, 1 or 2 reaches this branch.
                throw new IllegalStateException();
        }
    }
}
