/*
 * Holds an id, name and image path, with value-based equality and copy.
 */
package it.norradex.app.ui

data class DisplayStructure(val id: Int, val name: String, val imagePath: String)
