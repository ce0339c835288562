/*
 * Sends chat messages from hybrid requests to a MessageInputStore, first copying any media files
 * the message points to into a local cache. callAPI parses the message from the request params. It
 * then launches a main-thread coroutine that runs prepareMessageForSend, which moves to the IO
 * dispatcher and rewrites each media path in the body to a file under a hybrid_media cache
 * directory. Each copy is streamed through SHA-256 into a temp file and then named after its hash
 * plus an extension, so identical content ends up at the same path. A shared map of in-flight
 * copies makes concurrent requests for the same path await a single copy.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the Context used for cache directories and the content resolver.
 */
class MessageInputAPI(private val context: Context) {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope for later requests. Because
     * the scope runs on Main, store.sendMessage and the callbacks run back on the main thread
     * after the IO work.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Shares one in-flight copy between concurrent requests for the same source path
    private val copyingMap = ConcurrentHashMap<String, Deferred<String>>()

    /**
     * Returns info unchanged when rawMessage is set, the body is null, or the type is not a media
     * type. Otherwise it returns a copy whose media paths point into the cache. Any exception
     * thrown here reaches callAPI's runCatching.
     */
    private suspend fun prepareMessageForSend(info: MessageInfo): MessageInfo {
        if (info.rawMessage != null) return info

        val body = info.messageBody ?: return info
        if (!info.messageType.needCacheMediaFile()) return info

        return withContext(Dispatchers.IO) {
            // externalCacheDir can be null, for example when external storage is unavailable, so
            // the internal cacheDir is the fallback.
            val baseDir = context.externalCacheDir ?: context.cacheDir
            val cacheDir = File(baseDir, "hybrid_media")
            if (!cacheDir.exists()) {
                val created = cacheDir.mkdirs()
                // mkdirs returns false if another caller created the directory first, and the
                // isDirectory check tolerates that race.
                if (!created && !cacheDir.isDirectory) {
                    throw IllegalStateException("Failed to create cache dir")
                }
            }

            // The five paths are copied one after another. Null or blank paths come back
            // unchanged.
            val newBody = body.copy(
                originalImagePath = copyToCacheIfNeeded(cacheDir, body.originalImagePath),
                videoPath = copyToCacheIfNeeded(cacheDir, body.videoPath),
                videoSnapshotPath = copyToCacheIfNeeded(cacheDir, body.videoSnapshotPath),
                soundPath = copyToCacheIfNeeded(cacheDir, body.soundPath),
                filePath = copyToCacheIfNeeded(cacheDir, body.filePath)
            )
            info.copy(messageBody = newBody)
        }
    }

    private suspend fun copyToCacheIfNeeded(cacheDir: File, rawPath: String?): String? {
        // The trimmed path is the map key. A null or blank path returns the raw value untouched.
        val path = rawPath?.trim()?.ifEmpty { null } ?: return rawPath
        copyingMap[path]?.let { return it.await() }

        val deferred = CompletableDeferred<String>()
        // putIfAbsent closes the gap between the lookup above and the insert. A caller that loses
        // the race awaits the winner's result or exception instead of copying again.
        copyingMap.putIfAbsent(path, deferred)?.let { return it.await() }

        return try {
            copyToCacheInternal(cacheDir, path).also { deferred.complete(it) }
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
            throw e
        } finally {
            // The two-argument remove deletes only this caller's own entry. A later request for
            // the same path starts over, usually ending at the cached-file check or at the hash
            // match.
            copyingMap.remove(path, deferred)
        }
    }

    private fun copyToCacheInternal(cacheDir: File, path: String): String {
        // A path that already lies inside the cache directory is returned in canonical form
        // without being copied.
        tryResolveCachedPath(cacheDir, path)?.let { return it }

        val uri = path.toUri()
        val needsCopy = !uri.scheme.isNullOrBlank() ||
                path.startsWith("/") || File(path).isAbsolute

        if (!needsCopy) return path

        val sourceName = resolveSourceFileName(path, uri)
        val ext = resolveFileExtension(sourceName, uri)

        // The temp file is created in the cache directory itself, so the later rename stays within
        // one directory.
        val tempFile = File.createTempFile("tmp_", ".tmp", cacheDir)
        val digest = MessageDigest.getInstance("SHA-256")

        return try {
            openInputStream(path, uri).use { input ->
                tempFile.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    // read returns -1 at end of stream. Each chunk feeds both the digest and the
                    // temp file, so the name always matches the bytes written.
                    while (true) {
                        val n = input.read(buffer)
                        if (n <= 0) break
                        digest.update(buffer, 0, n)
                        output.write(buffer, 0, n)
                    }
                }
            }

            // 32 digest bytes become 64 uppercase hex characters, for example "3F…A1.jpg", or the
            // bare hash when there is no extension.
            val hash = digest.digest().toHexString()
            val finalFile = File(cacheDir, buildFinalFileName(hash, ext))

            // An existing file with the same name and the same length is treated as identical and
            // reused. A length mismatch means the old file is replaced.
            if (finalFile.exists()) {
                if (finalFile.length() == tempFile.length()) {
                    tempFile.delete()
                    return finalFile.absolutePath
                } else {
                    finalFile.delete()
                }
            }

            // renameTo can fail. In that case the bytes are copied across and the temp file is
            // deleted.
            if (!tempFile.renameTo(finalFile)) {
                tempFile.inputStream().use { input ->
                    finalFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                tempFile.delete()
            }

            finalFile.absolutePath
        } catch (e: Exception) {
            tempFile.delete()
            throw e
        }
    }

    private fun resolveSourceFileName(path: String, uri: Uri): String? {
        return when {
            // Only the name's extension is used later. For content URIs it comes from
            // DISPLAY_NAME, which may be null.
            path.startsWith("/") -> File(path).name
            uri.scheme.equals("file", ignoreCase = true) -> uri.path?.let { File(it).name }
            uri.scheme.equals("content", ignoreCase = true) -> queryContentDisplayName(uri)
            else -> File(path).name
        }
    }

    /**
     * Examples: "a.JPG" gives "JPG", "a.tar.gz" gives "gz", ".hidden" and "a." give null, and an
     * extension longer than 12 characters or containing characters such as '-' gives null.
     */
    private fun extractExtension(name: String): String? {
        val dot = name.lastIndexOf('.')
        if (dot <= 0) return null
        if (dot == name.lastIndex) return null
        val ext = name.substring(dot + 1)
        if (ext.isBlank()) return null
        if (ext.length > 12) return null
        return if (ext.all { it.isLetterOrDigit() }) ext else null
    }

    private fun guessExtensionFromMimeType(uri: Uri): String? {
        // Only content URIs have a MIME type to query.
        if (!uri.scheme.equals("content", ignoreCase = true)) return null
        val mimeType = context.contentResolver.getType(uri) ?: return null
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    /**
     * The file name wins over the MIME type. When both yield nothing, the cached file is named by
     * its hash alone.
     */
    private fun resolveFileExtension(sourceFileName: String?, uri: Uri): String? {
        val fromFileName = sourceFileName?.let { extractExtension(it) }
        if (!fromFileName.isNullOrBlank()) return fromFileName

        val fromMime = guessExtensionFromMimeType(uri)
        if (!fromMime.isNullOrBlank()) return fromMime

        return null
    }

    private fun buildFinalFileName(hash: String, ext: String?): String {
        val safeExt = ext?.trim()?.ifEmpty { null }
        return if (safeExt != null) "$hash.$safeExt" else hash
    }

    /**
     * Returns the canonical path only for an existing, readable file whose canonical path starts
     * with the canonical cache directory. Canonicalizing resolves ".." and symlinks, so
     * "…/hybrid_media/../x" is not counted as cached.
     */
    private fun tryResolveCachedPath(cacheDir: File, path: String): String? {
        val file = when {
            path.startsWith(cacheDir.absolutePath) -> File(path)
            path.startsWith("/") -> File(path)
            else -> {
                val uri = path.toUri()
                // Relative paths without a file scheme are never cache hits.
                if (!uri.scheme.equals("file", ignoreCase = true)) return null
                val filePath = uri.path?.takeIf { it.isNotBlank() } ?: return null
                File(filePath)
            }
        }

        if (!file.exists() || !file.canRead()) return null

        val parentCanonical = cacheDir.canonicalFile.absolutePath
        val fileCanonical = file.canonicalFile.absolutePath

        return if (fileCanonical.startsWith(parentCanonical)) {
            fileCanonical
        } else {
            null
        }
    }

    /**
     * Branch order matches resolveSourceFileName. The require calls throw
     * IllegalArgumentException, which the caller's catch passes on after deleting the temp file.
     */
    private fun openInputStream(path: String, uri: Uri) = when {
        path.startsWith("/") -> {
            val file = File(path)
            require(file.exists() && file.canRead()) { "File not found: ${file.absolutePath}" }
            file.inputStream()
        }
        uri.scheme.equals("file", ignoreCase = true) -> {
            val localPath = uri.path?.takeIf { it.isNotBlank() }
                ?: throw IllegalArgumentException("Invalid file uri: $path")
            val file = File(localPath)
            require(file.exists() && file.canRead()) { "File not found: ${file.absolutePath}" }
            file.inputStream()
        }
        uri.scheme.equals("content", ignoreCase = true) -> {
            // The resolver may return null, for example for an unknown provider, so null is turned
            // into an exception.
            context.contentResolver.openInputStream(uri)
                ?: throw IllegalArgumentException("Cannot open content uri: $uri")
        }
        else -> {
            val file = File(path)
            require(file.isAbsolute) { "Unsupported path: $path" }
            require(file.exists() && file.canRead()) { "File not found: ${file.absolutePath}" }
            file.inputStream()
        }
    }

    private fun queryContentDisplayName(uri: Uri): String? {
        // Only the first row is read. use closes the cursor even on the early return.
        context.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                return cursor.getString(nameIndex)
            }
        }
        return null
    }

    private fun parseMessageInfo(raw: Any?): MessageInfo? {
        // A map is re-serialized to JSON so Gson can bind it to MessageInfo. A string is parsed
        // directly, and any other type yields null.
        if (raw is Map<*, *>) {
            val json = sharedGson.toJson(raw)
            return sharedGson.fromJson(json, MessageInfo::class.java)
        } else if (raw is String) {
            return sharedGson.fromJson(raw, MessageInfo::class.java)
        }
        return null
    }

    /**
     * Only these four types trigger copying. Every other type is sent with its paths as given.
     */
    private fun MessageType.needCacheMediaFile() = when (this) {
        MessageType.IMAGE,
        MessageType.VIDEO,
        MessageType.SOUND,
        MessageType.FILE -> true

        else -> false
    }

    private fun ByteArray.toHexString(): String {
        val chars = StringBuilder(this.size * 2)
        for (byte in this) {
            // The mask maps signed bytes into 0..255, so -81 becomes 0xAF and then "AF", high
            // nibble first.
            val b = byte.toInt() and 0xFF
            chars.append(HEX_CHARS[b ushr 4])
            chars.append(HEX_CHARS[b and 0x0F])
        }
        return chars.toString()
    }

    /**
     * Only "sendMessage" is handled. The result reaches callback asynchronously after this method
     * has returned.
     */
    fun callAPI(store: MessageInputStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "sendMessage" -> {
                val params = request.params
                val info = parseMessageInfo(params?.get("message"))

                // info is null when "message" is missing or is neither a map nor a string.
                if (info == null) {
                    callback(chatFailure(request, 6017, "message is empty"))
                    return
                }

                mainScope.launch {
                    // runCatching turns cache-directory and copy failures into a 6017 failure that
                    // carries the exception message.
                    val prepared = runCatching { prepareMessageForSend(info) }
                    prepared
                        .onSuccess {
                            store
                                .sendMessage(it, chatCompletionHandler(request, callback))
                        }
                        .onFailure {
                            callback(chatFailure(request, 6017, "prepare sendMessage failed: ${it.message ?: ""}"))
                        }
                }
            }

            else -> {
                callback(chatFailure(request, 6017, "Unknown api: ${request.api} in MessageInput"))
            }
        }
    }


    companion object {
        /**
         * Uppercase digits indexed by nibble value 0..15.
         */
        private val HEX_CHARS = "0123456789ABCDEF".toCharArray()
    }
}
