package it.norradex.app.network

// --- DATA CLASSES PER LA CARTELLA RISORSE ---
data class ResourceFolder(val id: Int, val name: String, val files: List<ResourceFile>)
