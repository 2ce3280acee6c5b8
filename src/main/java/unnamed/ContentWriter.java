/*
 * Writes the content stream of one page: operands and operators in PDF syntax, text objects
 * (BT ... ET), fill colours and text. The constructor gives the page a content stream and a
 * resources dictionary; close stores the written bytes in that stream. inTextMode tracks whether a
 * text object is open, and fontStack holds the font of the current text state.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Stack;

public final class ContentWriter {
    public final PdfDocument document;
    public final PdfPage page;
    public final PdfContent resources;
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public final Stack fontStack = new Stack();
    public boolean inTextMode;
    private final CosStream stream;

    public ContentWriter(PdfDocument document, PdfPage page) {
        this.document = document;
        this.page = page;
        CosDictionary resourceDictionary = page.dictionary.getDictionary(CosName.RESOURCES);
        if (resourceDictionary == null) {
            resourceDictionary = new CosDictionary();
            page.dictionary.setItem(CosName.RESOURCES, resourceDictionary);
        }
        this.resources = new PdfContent(resourceDictionary, PdfContent.KIND_RESOURCES);
        this.stream = new CosStream();
        page.dictionary.setItem(CosName.CONTENTS, this.stream);
    }

    public void writeOperator(String operator) throws IOException {
        this.output.write(operator.getBytes(StandardCharsets.ISO_8859_1));
        this.output.write('\n');
    }

    public void writeOperand(float value) throws IOException {
        this.output.write(CosNumber.format(value).getBytes(StandardCharsets.ISO_8859_1));
        this.output.write(' ');
    }

    /**
     * Moves to the start of the next line, offset from the start of the current line.
     */
    public void newLineAtOffset(float x, float y) throws IOException {
        if (!this.inTextMode) {
            throw new IllegalStateException("Error: must call beginText() before newLineAtOffset()");
        }
        writeOperand(x);
        writeOperand(y);
        writeOperator("Td");
    }

    public void endText() throws IOException {
        if (!this.inTextMode) {
            throw new IllegalStateException("Error: You must call beginText() before calling endText.");
        }
        writeOperator("ET");
        this.inTextMode = false;
    }

    public void setNonStrokingColor(PdfColor color) throws IOException {
        writeOperand(color.red);
        writeOperand(color.green);
        writeOperand(color.blue);
        writeOperator("rg");
    }

    /**
     * Shows text in the current font as a literal string, escaping the characters that PDF
     * strings reserve.
     */
    public void showText(String text) throws IOException {
        if (!this.inTextMode) {
            throw new IllegalStateException("Must call beginText() before showText()");
        }
        PdfFont font = this.fontStack.isEmpty() ? PdfFont.DEFAULT : (PdfFont) this.fontStack.peek();
        this.output.write('(');
        for (byte b : font.encode(text)) {
            if (b == '(' || b == ')' || b == '\\') {
                this.output.write('\\');
                this.output.write(b);
            } else if (b == '\n') {
                this.output.write('\\');
                this.output.write('n');
            } else if (b == '\r') {
                this.output.write('\\');
                this.output.write('r');
            } else {
                this.output.write(b);
            }
        }
        this.output.write(')');
        this.output.write(' ');
        writeOperator("Tj");
    }

    /**
     * Stores the written operators as the page's content stream.
     */
    public void close() throws IOException {
        if (this.inTextMode) {
            throw new IllegalStateException("Error: Unclosed beginText() call.");
        }
        this.stream.data = this.output.toByteArray();
    }
}
