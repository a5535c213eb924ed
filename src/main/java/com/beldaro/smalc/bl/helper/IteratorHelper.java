/*
 * Stateless helpers that drain or peek at an iterator. The type parameter only fixes the element
 * type, so one instance can serve any number of iterators of that type.
 */
package com.beldaro.smalc.bl.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the items of an iterator.
 */
public class IteratorHelper<T> {

    /**
     * The remaining items in iteration order.
     */
    public List<T> toList( Iterator<T> iterator ) {
        // Consumes the iterator, so hasNext is false afterwards. An iterator that is already
        // exhausted gives an empty list.
        List<T> list = new ArrayList<>();
        while ( iterator.hasNext() ) {
            list.add( iterator.next() );
        }
        return list;
    }

    /**
     * The next item, or null when there is none.
     */
    public T getFirstItem( Iterator<T> iterator ) {
        // A null element cannot be told apart from an empty iterator.
        return iterator.hasNext() ? iterator.next() : null;
    }

}
