/*
 * Exercises the two Room DAOs of VirtusDatabase under Robolectric: the pending-task queue and the
 * price-scan table. Both tests insert rows, read them back in DAO order, and then remove them
 * through the DAO's delete calls.
 */
package it.norradex.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VirtusDatabaseTest {

    private val db = VirtusDatabase.getDatabase(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun pendingTasksComeBackOldestFirstAndDeleteOne() = runBlocking {
        val dao = db.pendingTaskDao()
        // The tasks are inserted newest first, so the order asserted below is the reverse of
        // insertion order and matches createdAt ascending (1000 before 2000).
        dao.insertTask(PendingTask(taskType = "VOC", payloadJson = "{\"n\":2}", photoPaths = "", createdAt = 2000))
        dao.insertTask(PendingTask(taskType = "SURVEY", payloadJson = "{\"n\":1}", photoPaths = "/a.jpg,/b.jpg", createdAt = 1000))

        val tasks = dao.getAllPendingTasks()
        assertEquals(listOf("SURVEY", "VOC"), tasks.map { it.taskType })
        // Several photo paths are stored as one comma-joined string and come back unchanged.
        assertEquals("/a.jpg,/b.jpg", tasks[0].photoPaths)

        dao.deleteTask(tasks[0])
        assertEquals(listOf("VOC"), dao.getAllPendingTasks().map { it.taskType })
    }

    @Test
    fun scanRowsAreReadUntilSyncedThenRemoved() = runBlocking {
        val dao = db.scansioneDao()
        dao.inserisciScansione(ScansionePrezzo(ean = "8001234567890", prezzo = "1,99"))
        dao.inserisciScansione(ScansionePrezzo(ean = "8009876543210", prezzo = "2,50", tipoDato = "AI_LEARN"))

        val unsynced = dao.ottieniDatiInDiretta()
        assertEquals(2, unsynced.size)
        val first = unsynced.single { it.ean == "8001234567890" }
        assertEquals("1,99", first.prezzo)
        // A row inserted without tipoDato gets TESTO as its value.
        assertEquals("TESTO", first.tipoDato)

        // Marking a row as synced removes it from ottieniDatiInDiretta, but it stays in the table
        // until eliminaSincronizzate runs.
        dao.aggiornaStatoSincronizzazione(first.copy(isSincronizzato = true))
        assertEquals(listOf("8009876543210"), dao.ottieniDatiInDiretta().map { it.ean })

        dao.eliminaSincronizzate()
        // A raw query on the scansioni table checks that only the unsynced row is left, without
        // relying on the DAO's own filter.
        val left = db.query("SELECT ean FROM scansioni", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(listOf("8009876543210"), left)
    }
}
