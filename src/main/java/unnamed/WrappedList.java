/*
 * Read-only list with two modes chosen by constructor: type 0 exposes the groups of a regex
 * Matcher held in a DelegatingHolder, and type 1 wraps a List, reaching its elements through
 * CollectionHelpers.reverseIndex. Each override switches on type, so the two modes share one class
 * but never mix their sources.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

public final class WrappedList extends ReadOnlyListBase {
    public final int type;
    public final Object source;

    public WrappedList(final List source) {
        super(0);
        type = 1;
        source.getClass();
        this.source = source;
    }

    @Override
    public final int count() {
        int type = this.type;
        Object source = this.source;
        switch(type) {
            case 0:
                // Group 0 is the whole match, so a matcher with two capturing groups gives a size
                // of 3.
                return ((Matcher)((DelegatingHolder)source).primary).groupCount() + 1;
            default:
                return ((List)source).size();
        }
    }


    @Override
    public boolean contains(Object element) {
        switch (type) {
            // Matcher groups are strings, so non-String elements are rejected without a search.
            case 0: return !(element instanceof String) ? false : super.contains(element);
            default : return super.contains(element);
        }
    }

    @Override
    public final Object get(int index) {
        switch (type) {
            case 0: {
                // A group that took no part in the match comes back as null from Matcher.group and
                // is returned as an empty string.
                String matchResult = ((Matcher) ((DelegatingHolder) source).primary).group(index);
                return matchResult == null ? "" : matchResult;
            }
            default: {
                // Each index is translated through CollectionHelpers.reverseIndex before it
                // reaches the wrapped list.
                return ((List) source).get(CollectionHelpers.reverseIndex(index, this));
            }
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (type) {
            case 0: return !(element instanceof String) ? -1 : super.indexOf(element);
            default : return super.indexOf(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (type) {
            // List mode iterates with IndexedListIterator over this list's own get, so iteration
            // sees the same translated indices.
            case 1: return new IndexedListIterator(this, 0);
            default : return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (type) {
            case 0: return !(element instanceof String) ? -1 : super.lastIndexOf(element);
            default : return super.lastIndexOf(element);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (type) {
            case 1: return new IndexedListIterator(this, 0);
            default : return super.listIterator();
        }
    }

    /**
     * Matcher mode; unlike the List constructor, source is not null-checked here.
     */
    public WrappedList(final DelegatingHolder source) {
        super(0);
        type = 0;
        this.source = source;
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (type) {
            case 1: return new IndexedListIterator(this, index);
            default : return super.listIterator(index);
        }
    }

}
