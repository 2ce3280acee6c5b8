/*
 * Writes a PdfDocument to a stream as a classic PDF file: header, one indirect object per
 * dictionary and stream reachable from the trailer, the cross-reference table and the trailer.
 * Dictionaries and streams found inside other objects are always written as references, which
 * also breaks the Parent/Kids cycles of the page tree. output counts the bytes written so the
 * cross-reference table can give each object's offset.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class PdfWriter {
    /**
     * Stream that the objects write themselves to; it counts every byte.
     */
    public final CountingStream output;
    private final IdentityHashMap<Object, Integer> objectNumbers = new IdentityHashMap<>();
    private final ArrayDeque<Object> pending = new ArrayDeque<>();
    private final List<Long> offsets = new ArrayList<>();

    public PdfWriter(OutputStream outputStream) {
        this.output = new CountingStream(outputStream);
    }

    /**
     * Writes the whole document. The catalog is numbered first, then the document information,
     * then every object in the order it is first referenced.
     */
    public void write(PdfDocument pdfDocument) throws IOException {
        CosDictionary trailer = pdfDocument.document.trailer;
        writeAscii("%PDF-1.4\n");
        // A comment with bytes above 127 tells transfer tools that the file is binary.
        this.output.write(new byte[]{'%', (byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3, '\n'});
        Object root = trailer.getDictionaryObject(CosName.ROOT);
        Object info = trailer.getDictionaryObject(CosName.INFO);
        if (root != null) {
            numberOf(root);
        }
        if (info != null) {
            numberOf(info);
        }
        while (!this.pending.isEmpty()) {
            Object object = this.pending.poll();
            int number = this.objectNumbers.get(object);
            while (this.offsets.size() < number) {
                this.offsets.add(0L);
            }
            this.offsets.set(number - 1, this.output.count);
            writeAscii(number + " 0 obj\n");
            if (object instanceof CosStream) {
                CosStream stream = (CosStream) object;
                stream.dictionary.setInt(CosName.LENGTH, stream.data.length);
                writeDictionary(stream.dictionary);
                writeAscii("\nstream\n");
                this.output.write(stream.data);
                writeAscii("\nendstream");
            } else {
                writeDictionary((CosDictionary) object);
            }
            writeAscii("\nendobj\n");
        }
        long xrefOffset = this.output.count;
        int size = this.offsets.size() + 1;
        writeAscii("xref\n0 " + size + "\n");
        writeAscii("0000000000 65535 f\r\n");
        for (long offset : this.offsets) {
            writeAscii(String.format(java.util.Locale.US, "%010d 00000 n\r\n", offset));
        }
        writeAscii("trailer\n<<");
        writeAscii("/Size " + size);
        if (root != null) {
            writeAscii("\n/Root ");
            writeValue(root);
        }
        if (info != null) {
            writeAscii("\n/Info ");
            writeValue(info);
        }
        writeAscii(">>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        this.output.flush();
    }

    /**
     * Writes one value in place: dictionaries and streams as "n 0 R" references, other objects
     * through their own write method.
     */
    public void writeValue(Object value) throws IOException {
        if (value == null) {
            writeAscii("null");
        } else if (value instanceof CosDictionary || value instanceof CosStream) {
            writeAscii(numberOf(value) + " 0 R");
        } else if (value instanceof CosInteger) {
            writeAscii(String.valueOf(((CosInteger) value).value));
        } else {
            ((CosObject) value).write(this);
        }
    }

    private void writeDictionary(CosDictionary dictionary) throws IOException {
        writeAscii("<<");
        for (Object item : dictionary.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            writeAscii("\n");
            ((CosName) entry.getKey()).writeTo(this.output);
            writeAscii(" ");
            writeValue(entry.getValue());
        }
        writeAscii("\n>>");
    }

    private int numberOf(Object object) {
        Integer number = this.objectNumbers.get(object);
        if (number == null) {
            number = this.objectNumbers.size() + 1;
            this.objectNumbers.put(object, number);
            this.pending.add(object);
        }
        return number;
    }

    private void writeAscii(String text) throws IOException {
        this.output.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public void close() throws IOException {
        this.output.close();
    }

    /**
     * Output stream that passes bytes through and counts them.
     */
    public static final class CountingStream extends FilterOutputStream {
        public long count;

        public CountingStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int b) throws IOException {
            this.out.write(b);
            this.count++;
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
            this.out.write(bytes, offset, length);
            this.count += length;
        }
    }
}
