/*
 * Room entity for pending_tasks: id is auto-assigned when left at 0, three required strings, and
 * createdAt defaults to the construction time in milliseconds.
 */
package it.norradex.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_tasks")
data class PendingTask(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val taskType: String,
    val payloadJson: String,
    val photoPaths: String,
    val createdAt: Long = System.currentTimeMillis()
)
