// Stand-in for the PDF view (com.github.barteksc.pdfviewer): its renderer is native code for
// Android devices and can't run here. It takes the file it is given and shows a plain white page
// with the file's name; loadedFile tells which document is shown.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var loadedFile: File? = null
        private set
    private val paint = Paint().apply { color = Color.DKGRAY; textSize = 32f }

    fun fromFile(file: File) = Configurator(file)

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        loadedFile?.let { canvas.drawText(it.name, 24f, 48f, paint) }
    }

    inner class Configurator(private val file: File) {
        fun spacing(spacing: Int) = this
        fun password(password: String?) = this
        fun defaultPage(page: Int) = this
        fun enableSwipe(enable: Boolean) = this
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun onPageError(listener: OnPageErrorListener) = this

        fun load() {
            loadedFile = file
            invalidate()
        }
    }
}
