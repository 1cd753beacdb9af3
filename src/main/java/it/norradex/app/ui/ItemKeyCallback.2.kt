package it.norradex.app.ui

import L4.e_2

class ItemKeyCallback(
    private val key: e_2,
    private val items: List<String>
) : L4.c_2 {
    override fun invoke(p1: Any?): Any? {
        return invoke((p1 as Number).toInt())
    }

    /**
     * The key comes from the index and its string. An out-of-range index throws.
     */
    fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
