/* Stand-in for the PDF viewer library, which no registry here serves: it reads the document but renders no page. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** Shows a plain white page; its content description names the document it loaded. */
public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                in.readAllBytes();
            } catch (IOException e) {
                throw new IllegalArgumentException("No PDF asset " + assetName, e);
            }
            setContentDescription(assetName);
        }
    }
}
