package com.ironsource.adqualitysdk.sdk.bridge;

// A dotted name of the script ("a.b.c"): getKey is its last part.
public final class KeyPath {
    private final String path;

    public KeyPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('.') + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyPath && path.equals(((KeyPath) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
