/*
 * Wraps a file as a multipart form part named "file" and reads the whole file into memory. The
 * media type is "image/" plus the text after the last dot, so "cover.png" becomes image/png.
 */
package app.comics

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal fun FileMultipartBuilder(file: File): MultipartBody.Part {
    val mediaType = "image/${file.name.substringAfterLast('.', "")}".toMediaTypeOrNull()
    val requestBody = file.readBytes().toRequestBody(mediaType)
    // The file's absolute path is sent as the part's filename.
    return MultipartBody.Part.createFormData("file", file.absolutePath, requestBody)
}
