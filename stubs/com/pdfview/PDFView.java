// Stand-in for the PDF view library, which no registry serves (a renderer is not rebuilt here):
// it shows a plain page.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromFile(File file) {
        return this;
    }

    public void show() {
        setBackgroundColor(0xFFFFFFFF);
        invalidate();
    }
}
