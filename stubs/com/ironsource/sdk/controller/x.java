// Stand-in for the IronSource class that R8 merged small app runnables into (minified name x):
// kind picks the job; it does the real work for the kinds the app builds (3, 5, 10).
package com.ironsource.sdk.controller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Future;

public final class x implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public x(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public void run() {
        switch (a) {
            case 3:
                // Serial executor slot: run the task, then let the executor promote the next one.
                try {
                    ((Runnable) c).run();
                } finally {
                    call(b, "scheduleNext");
                }
                break;
            case 5:
                finishDelegatedWork();
                break;
            case 10:
                // Hands the token change to the listener's single callback.
                deliver(b, c);
                break;
            default:
                if (c instanceof Runnable) {
                    ((Runnable) c).run();
                }
        }
    }

    // Constraint-tracking worker: once the delegate's future is done, its result completes the
    // worker's own future (field f), unless constraints went unmet meanwhile (field d): then Retry.
    private void finishDelegatedWork() {
        try {
            Object lock = field(b, "c");
            synchronized (lock) {
                Object future = field(b, "f");
                Object result;
                if (Boolean.TRUE.equals(field(b, "d"))) {
                    result = Class.forName("androidx.work.ListenableWorker$Result$Retry")
                            .getConstructor().newInstance();
                } else {
                    result = ((Future<?>) c).get();
                }
                for (Method m : future.getClass().getMethods()) {
                    if (m.getName().equals("i") && m.getParameterCount() == 1) {
                        m.invoke(future, result);
                        return;
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            // a worker class without these fields has nothing for this step to complete
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object target, String name) throws Exception {
        for (Class<?> k = target.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void call(Object target, String name) {
        try {
            target.getClass().getMethod(name).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deliver(Object listener, Object value) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.getParameterCount() == 1 && m.getDeclaringClass() != Object.class
                    && (value == null || m.getParameterTypes()[0].isInstance(value))) {
                try {
                    m.invoke(listener, value);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
