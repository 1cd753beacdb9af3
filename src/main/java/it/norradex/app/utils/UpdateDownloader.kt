/*
 * Downloads an APK through the system DownloadManager into the app's external-files Downloads
 * folder and opens the package installer on it once the download reports success.
 * downloadAndInstall enqueues the request and registers a receiver that waits for its own download
 * id, checks the status, calls installApk and then unregisters itself. installApk turns the file
 * into a content URI under the app's FileProvider authority and starts the installer with read
 * access granted.
 */
package it.norradex.app.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File

class UpdateDownloader(private val context: Context) {

    /**
     * The receiver installs from this same File, so its directory and name must match what
     * setDestinationInExternalFilesDir is given below.
     */
    fun downloadAndInstall(url: String, fileName: String = "NorraDex.apk") {
        // Cancelliamo l'aggiornamento vecchio se esiste già
        val destination = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        if (destination.exists()) {
            destination.delete()
        }

        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle("Aggiornamento Virtus Plus")
            setDescription("Scaricamento della nuova versione...")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Salviamo l'APK nella cartella privata dell'app (richiede 0 permessi extra!)
            setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns at once with the id that completion broadcasts carry, while the system
        // service runs the download.
        val downloadId = manager.enqueue(request)

        // Ascoltiamo in background quando il download è terminato
        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context, intent: Intent) {
                // Every finished download sends this broadcast, so other ids are ignored and the
                // receiver stays registered; -1 is used when the extra is absent.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == downloadId) {

                    // VERIFICA 1: Il download è andato a buon fine?
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = manager.query(query)

                    // A failed or missing download row installs nothing but still reaches
                    // unregister, so the receiver is removed once its id has been seen.
                    if (cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        if (statusIndex >= 0) {
                            val status = cursor.getInt(statusIndex)
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                // 2. LANCIA L'INSTALLAZIONE!
                                installApk(destination)
                            }
                        }
                    }
                    cursor.close()

                    // VERIFICA 2: Disattivazione sicura per evitare "ReceiverNotRegisteredException"
                    try {
                        // unregisterReceiver throws IllegalArgumentException when the receiver is
                        // no longer registered; that case is caught and printed.
                        context.unregisterReceiver(this)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        ContextCompat.registerReceiver(
            context, onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), null, null, ContextCompat.RECEIVER_EXPORTED
        )
    }

    // Passiamo il File vero e proprio, perché serve al FileProvider di Android
    private fun installApk(file: File) {
        // The authority is the package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException if the file is outside the provider's configured paths.
        val contentUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, "application/vnd.android.package-archive")
            // NEW_TASK lets the activity start from a non-Activity context, and the read grant
            // lets the installer open the content URI.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        context.startActivity(installIntent)
    }
}
