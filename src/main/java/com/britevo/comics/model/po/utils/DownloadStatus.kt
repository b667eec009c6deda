package com.britevo.comics.model.po.utils

/**下载状态*/
enum class DownloadStatus {
    /**未下载*/
    NOT_DOWNLOAD,

    /**等待下载*/
    WAIT_DOWNLOAD,

    /**下载中*/
    DOWNLOADING,

    /**下载完成*/
    FINISHED,

    /**暂停*/
    PAUSED,

    /**下载失败*/
    FAILED,

    /**错误*/
    ERROR,

    /**取消*/
    CANCELED;

    companion object {
        /**
         * Matches the exact, case-sensitive entry name; anything else falls back to NOT_DOWNLOAD.
         */
        fun of(value: String): DownloadStatus {
            return entries.firstOrNull { it.name == value } ?: NOT_DOWNLOAD
        }
    }

}
