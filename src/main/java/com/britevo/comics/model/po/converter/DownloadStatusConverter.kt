/*
 * Lets Room store a DownloadStatus column as the enum's name.
 */
package com.britevo.comics.model.po.converter

import androidx.room.TypeConverter

import com.britevo.comics.model.po.utils.DownloadStatus

class DownloadStatusConverter {

    @TypeConverter
    fun from(value: String): DownloadStatus {
        // Unknown or renamed names fall back to NOT_DOWNLOAD.
        return DownloadStatus.of(value)
    }

    @TypeConverter
    fun to(value: DownloadStatus): String {
        return value.name
    }

}
