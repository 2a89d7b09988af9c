/*
 * Drives a PrintDocumentAdapter by hand to write a PDF. print asks for a layout with the stored
 * attributes, and only once layout finishes does it open the target file and ask the adapter to
 * write every page into it. The PdfPrintCallback hears onSuccess with the path after a finished
 * write. It hears onFailure after a layout failure, a write failure, or an exception while opening
 * the file or starting the write. The file descriptor is closed before either write result is
 * passed on.
 */
package pdf;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;

/**
 * Prints a document, such as a WebView's page, to a PDF file without the system print dialog.
 */
public class PdfPrintHelper {

    public interface PdfPrintCallback {
        void onSuccess(String path);

        void onFailure();
    }

    /**
     * Page size, resolution and margins handed to every layout request this helper makes.
     */
    private final PrintAttributes attributes;

    public PdfPrintHelper(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /** Lays the document out, then writes all its pages to filePath. */
    public void print(final PrintDocumentAdapter adapter, final String filePath, final PdfPrintCallback callback) {
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    // Create plus truncate replaces any earlier file at the path instead of
                    // leaving its old bytes past the new end.
                    final ParcelFileDescriptor output = ParcelFileDescriptor.open(new File(filePath),
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            // Closing first lets the caller open a complete file as soon as
                            // onSuccess arrives.
                            close(output);
                            callback.onSuccess(filePath);
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            close(output);
                            callback.onFailure();
                        }
                    });
                } catch (Exception e) {
                    callback.onFailure();
                }
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.onFailure();
            }
        }, new Bundle());
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (Exception ignored) {
        }
    }
}
