/*
 * Builds a table indexed by DialogState ordinal in which LOADING maps to 1 and every other state
 * maps to 0, for use by a switch.
 */
package app.dialog;

public abstract class LoadStatusSwitchMap {
    public static final int[] $SwitchMap$app$dialog$LoadStatus;

    static {
        int[] map = new int[DialogState.values().length];
        try {
            DialogState loading = DialogState.LOADING;
            // 7 is the ordinal of LOADING
            map[loading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dialog$LoadStatus = map;
    }
}
