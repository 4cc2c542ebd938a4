package cc.ee.cc.provider;

import java.util.List;

/**
 * Interface for list of items.
 */
public interface ItemList extends ItemBase {
    /**
     * The list is raw, so callers must know the element type themselves.
     */
    List getItems();
}
