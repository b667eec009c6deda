/*
 * Wraps a single SideSheetDialog in a final field so it travels as one object.
 */
package app.sheet;

import com.google.android.material.sidesheet.SideSheetDialog;

public final class SideSheetDialogHolder {
    public final SideSheetDialog dialog;

    public SideSheetDialogHolder(SideSheetDialog sideSheetDialog) {
        this.dialog = sideSheetDialog;
    }
}
