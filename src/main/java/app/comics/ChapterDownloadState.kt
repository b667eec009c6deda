package app.comics

/**
 * Download state of one chapter, worked out from its queued pages.
 */
sealed class ChapterDownloadState {
    object CompletedState : ChapterDownloadState()
    object WaitingState : ChapterDownloadState()
    object PausedState : ChapterDownloadState()
    data class Downloading(val progress: Int) : ChapterDownloadState()
}
