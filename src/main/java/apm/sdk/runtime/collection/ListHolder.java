/*
 * Holds a linked list of items next to a separately stored size count.
 */
package apm.sdk.runtime.collection;

import java.util.LinkedList;

public class ListHolder<T> {
  public LinkedList<T> items;
  public int size;
}
