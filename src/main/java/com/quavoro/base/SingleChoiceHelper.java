/*
 * Generic type over Selectable elements and a collection of them, with no members.
 */
package com.quavoro.base;

import java.util.Collection;

public class SingleChoiceHelper<E extends SingleChoiceHelper.Selectable, T extends Collection<E>> {
    public interface Selectable {

    }
}
