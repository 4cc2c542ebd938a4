/*
 * Callback with a single method, create, that receives a SwipeMenu.
 */
package com.quavoro.swipemenulistview;

public interface SwipeMenuCreator {

	public void create(SwipeMenu menu);
	
}
