/*
 * One page of a PDF document: a Page dictionary with the given media box. The page tree links it
 * in through Parent and Kids; ContentWriter adds its Resources and Contents.
 */
package unnamed;

public final class PdfPage {
    public final CosDictionary dictionary;

    public PdfPage(PageSizes size) {
        this.dictionary = new CosDictionary();
        this.dictionary.setItem(CosName.TYPE, CosName.PAGE);
        this.dictionary.setItem(CosName.MEDIA_BOX, size.bounds);
    }

    /**
     * The MediaBox array stored in the page dictionary.
     */
    public PageSizes getMediaBox() {
        return new PageSizes((CosArray) this.dictionary.getDictionaryObject(CosName.MEDIA_BOX));
    }
}
