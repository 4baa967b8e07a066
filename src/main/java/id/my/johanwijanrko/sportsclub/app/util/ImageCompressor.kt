/*
 * Turns a content Uri into an OkHttp multipart part backed by a temporary file in cacheDir.
 * compressToPart decodes the image and reads its EXIF orientation from a second stream. It then
 * shrinks and rotates the image with one Matrix and re-encodes it as JPEG. anyFileToPart copies
 * the bytes unchanged and uses the resolver's MIME type. Both return null if the stream can't be
 * opened, the image can't be decoded or any exception is thrown.
 */
package id.my.johanwijanrko.sportsclub.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ImageCompressor {
    fun compressToPart(
        context: Context,
        uri: Uri,
        partName: String,
        maxDimension: Int = 1280,
        quality: Int = 80
    ): MultipartBody.Part? {
        val resolver = context.contentResolver
        return try {
            // Returns null when openInputStream gives no stream or when decodeStream can't decode
            // the data.
            val original = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: return null

            // A fresh stream is needed because decoding consumed and closed the first one, and a
            // missing stream means no rotation.
            val rotation = resolver.openInputStream(uri)?.use { input ->
                val exif = ExifInterface(input)
                orientationToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL))
            } ?: 0

            // Only ever shrink, never enlarge
            val scale = minOf(maxDimension.toFloat() / original.width, maxDimension.toFloat() / original.height, 1f)
            // For example, a 4000×3000 image with maxDimension 1280 gives min(0.32, 0.427, 1) =
            // 0.32, or 1280×960; an 800×600 image gives 1, so no scale is applied.
            val matrix = Matrix()
            if (scale < 1f) matrix.postScale(scale, scale)
            if (rotation != 0) matrix.postRotate(rotation.toFloat())

            // With an identity matrix, createBitmap can return the same instance, so the original
            // is recycled only when a new bitmap was made.
            val transformed = Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
            if (transformed !== original) original.recycle()

            val tempFile = File.createTempFile("upload", ".jpg", context.cacheDir)
            FileOutputStream(tempFile).use { out -> transformed.compress(Bitmap.CompressFormat.JPEG, quality, out) }
            // The part reads from tempFile, so the bitmap is no longer needed once the JPEG is
            // written.
            transformed.recycle()

            MultipartBody.Part.createFormData(partName, tempFile.name, tempFile.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        } catch (_: Exception) {
            null
        }
    }

    fun anyFileToPart(context: Context, uri: Uri, partName: String): MultipartBody.Part? {
        val resolver = context.contentResolver
        return try {
            val mime = resolver.getType(uri) ?: "application/octet-stream"
            // The extension comes from a substring match: "application/pdf" gives ".pdf",
            // "image/png" gives ".png", and anything else, including the octet-stream fallback,
            // gives ".jpg".
            val extension = when {
                mime.contains("pdf") -> ".pdf"
                mime.contains("png") -> ".png"
                else -> ".jpg"
            }
            val tempFile = File.createTempFile("dok", extension, context.cacheDir)
            resolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { out -> input.copyTo(out) }
            } ?: return null
            MultipartBody.Part.createFormData(partName, tempFile.name, tempFile.asRequestBody(mime.toMediaTypeOrNull()))
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Only the three pure rotations are mapped; flip and transpose orientations fall to 0, so no
     * rotation is applied for them.
     */
    private fun orientationToDegrees(orientation: Int): Int = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
