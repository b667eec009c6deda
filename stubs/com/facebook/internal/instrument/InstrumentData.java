// Stand-in for the Facebook SDK's InstrumentData (not served here): a crash report the SDK would
// write to disk and upload; the stand-in keeps nothing and sends nothing.
package com.facebook.internal.instrument;

public final class InstrumentData {
    public enum Type { Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck }

    private final Throwable cause;
    private final Type type;

    private InstrumentData(Throwable cause, Type type) {
        this.cause = cause;
        this.type = type;
    }

    public void save() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData build(Throwable e, Type t) {
            return new InstrumentData(e, t);
        }
    }
}
