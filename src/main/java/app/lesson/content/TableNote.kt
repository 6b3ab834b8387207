/*
 * Table note whose getFlatData lays headers and body out row by row as Cell items.
 */
package app.lesson.content

class TableNote : Note {
    var title: String? = null
    var rowHs: List<String>? = null
    var colHs: List<String>? = null
    var data: List<List<String>> = emptyList()

    class Cell(val text: String, val isTitle:Boolean)
    /**
     * Body width comes from the first row, plus one header column when rowHs is set: 3 data
     * columns with row headers give 4.
     */
    fun getSpanSize(): Int = (data.firstOrNull()?.size ?: 0) + if (rowHs!=null) 1 else 0
    fun getFlatData(): List<Cell> {
        val arr = mutableListOf<Cell>()

        val flatData = data.flatten().map { Cell(it, false) }.toMutableList()
        val cols = data.firstOrNull()?.size ?: 0

        // 构建表头第一行
        if (rowHs!=null && colHs!=null)
            arr.add(Cell("", true))
        colHs?.let {
            arr.addAll(it.map { t->Cell(t, true) })
        }

        // Each insert shifts later cells by one, hence the step of cols+1: with cols 2, the row
        // headers land at 0, 3 and 6.
        rowHs?.forEachIndexed { index, s ->
            flatData.add(index * (cols+1), Cell(s, true))
        }

        arr.addAll(flatData)

        return arr.toList()
    }
}
