package it.norradex.app.network

// Formato della singola risposta
data class AnswerItem(
    val ean_sku: String,
    val modello_prodotto: String,
    val prezzo_rilevato: String
)
