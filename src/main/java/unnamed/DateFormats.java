/*
 * Shared formats for dates in reports and file names, and the XML text of a document. DATE and
 * TIME fill the report's date and time rows, TIMESTAMP goes into suggested file names, and
 * defaultFormat is the full date and time. format turns a DOM document into indented XML text.
 */
package unnamed;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public final class DateFormats {
    public static final SimpleDateFormat DATE = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static final SimpleDateFormat TIME = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /**
     * Safe in file names: no slashes, colons or spaces.
     */
    public static final SimpleDateFormat TIMESTAMP = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    public static final SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private DateFormats() {
    }

    /**
     * The document as UTF-8 XML text with a declaration and two-space indentation.
     */
    public static String format(Document document) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException("Cannot write the XML document", e);
        }
    }
}
