/*
 * Supplies PullToRefreshBaseListFragment with a PullToRefreshExpandableListView built on the host
 * activity, ignoring the inflater and saved state passed in.
 */
package com.quavoro.fragement.refresh;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class PullToRefreshExpandableListFragment  extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {

	@Override
	protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater inflater,Bundle savedInstanceState) {
		return new PullToRefreshExpandableListView(getActivity());
	}

}
