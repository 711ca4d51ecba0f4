/*
 * Walks an ArrayStore by position, yielding one of three views chosen by kind. With 0 it yields an
 * ItemLongClickListener built from the store and index, with 1 the items element, and with any
 * other value the values element. index is the next position and lastIndex the one just returned.
 * Each next bounds-checks against store.size, steps both, then calls advance before returning.
 */
package util.collection;

import o7.StringUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator extends IteratorBase implements Iterator {
    public final int kind;

    public CollectionIterator(ArrayStore map, int kind) {
        super(map);
        StringUtils.checkParameterNotNull(map, "map");
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                int index = this.index;

                // Reaching size ends iteration; calling next past it throws
                // NoSuchElementException, as the Iterator contract requires.
                if (index >= store.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = index + 1;
                    lastIndex = index;
                    ItemLongClickListener result = new ItemLongClickListener(store, index);
                    advance();
                    return result;
                }
            }
            case 1: {
                int index2 = this.index;
                if (index2 >= store.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = index2 + 1;
                    lastIndex = index2;
                    Object result = store.items[index2];
                    advance();
                    return result;
                }
            }
            default: {
                int index3 = this.index;
                if (index3 >= store.size) {
                    throw new NoSuchElementException();
                } else {
                    this.index = index3 + 1;
                    lastIndex = index3;
                    Object[] valuesArray = store.values;
                    // The values array is null-checked before it is indexed, because this view
                    // reads a separate array from items.
                    StringUtils.checkNotNull(valuesArray);
                    Object result = valuesArray[lastIndex];
                    advance();
                    return result;
                }
            }
        }
    }
}
