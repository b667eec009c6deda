/*
 * Abstracts a source of loading status that can also build and draw its own LoadingState during
 * composition.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

public interface LoadingHost {
    boolean isLoading();

    LoadingState createState(int changed, Composer composer);

    void render(int changed, Composer composer);

    void dispose();
}
