package androidx.coordinatorlayout;

public final class R {

    public static final class id {
    }

    public static final class string {
    }

    public static final class styleable {
        public static final int[] a = {2130969238, 2130969682};
        public static final int[] b = {16842931, 2130969251, 2130969252, 2130969253, 2130969298, 2130969307, 2130969308};
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class style {
    }
}
