/*
 * Builds and caches one g1_2 schema per message class, shared through the singleton c. On a cache
 * miss in b it checks the class, asks s0_2's field a for an f1_2, picks a builder from those flags
 * and from whether the class extends zzev, then stores the schema with putIfAbsent.
 */
package com.google.android.gms.internal.auth;

import java.util.concurrent.ConcurrentHashMap;

public final class d1_2 {
    public static final d1_2 c = new d1_2();
    public final s0_2 a;
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();

    public d1_2() {
        // Any Throwable from the s0_2 constructor is rethrown unchanged through rethrow, which
        // lets a checked exception escape a constructor that declares none.
        try {
            this.a = new s0_2();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final g1_2 a(Class messageType) {
        zzfa.zzc(messageType, "messageType");
        ConcurrentHashMap concurrentHashMap = this.b;
        g1_2 schema = (g1_2) concurrentHashMap.get(messageType);
        if (schema == null) {
            s0_2 schemaFactory = this.a;
            Class generatedMessageClass = h1_2.a;
            // A class that does not extend zzev must extend h1_2.a; when h1_2.a is null the check
            // is skipped and any class passes.
            if (!zzev.class.isAssignableFrom(messageType)) {
                Class messageClass = h1_2.a;
                if (messageClass != null && !messageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            f1_2 messageInfo = schemaFactory.a.zzb(messageType);
            // Bit 2 of the flags selects a z0_2 schema, so flags 3 take this path, while flags 1
            // fall through to the y0_2 branches.
            if ((messageInfo.c & 2) == 2) {
                boolean isLite = zzev.class.isAssignableFrom(messageType);
                zzfx info = messageInfo.a;
                if (isLite) {
                    n1_2 fieldAccessor = h1_2.c;
                    k0_2 extensionLookup = l0_2.a;
                    schema = new z0_2(fieldAccessor, extensionLookup, info);
                } else {
                    n1_2 fieldAccessor = h1_2.b;
                    k0_2 extensionLookup = l0_2.b;
                    if (extensionLookup == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new z0_2(fieldAccessor, extensionLookup, info);
                }
            } else if (zzev.class.isAssignableFrom(messageType)) {
                // b() is 1 for odd flags, so b() - 1 != 1 holds exactly when bit 0 is set; both
                // branches here make the same y0_2.m call.
                if (messageInfo.b() - 1 != 1) {
                    int i = b1_2.a;
                    p0_2 protoFactory = q0_2.b;
                    n1_2 fieldAccessor = h1_2.c;
                    k0_2 extensionLookup = l0_2.a;
                    int limit = u0_2.a;
                    schema = y0_2.m(messageInfo, protoFactory, fieldAccessor);
                } else {
                    int i = b1_2.a;
                    p0_2 protoFactory = q0_2.b;
                    n1_2 fieldAccessor = h1_2.c;
                    int limit = u0_2.a;
                    schema = y0_2.m(messageInfo, protoFactory, fieldAccessor);
                }
            } else if (messageInfo.b() - 1 != 1) {
                int i = b1_2.a;
                o0_2 structuralFactory = q0_2.a;
                n1_2 fieldAccessor = h1_2.b;
                if (l0_2.b == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                int limit = u0_2.a;
                schema = y0_2.m(messageInfo, structuralFactory, fieldAccessor);
            } else {
                int i = b1_2.a;
                o0_2 structuralFactory = q0_2.a;
                n1_2 fieldAccessor = h1_2.b;
                int limit = u0_2.a;
                schema = y0_2.m(messageInfo, structuralFactory, fieldAccessor);
            }
            zzfa.zzc(messageType, "messageType");
            // If another thread stored a schema for the class first, putIfAbsent returns it and
            // that one is returned, so all callers share one instance and the schema built here is
            // dropped.
            g1_2 prevSchema = (g1_2) concurrentHashMap.putIfAbsent(messageType, schema);
            return prevSchema != null ? prevSchema : schema;
        }
        return schema;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
