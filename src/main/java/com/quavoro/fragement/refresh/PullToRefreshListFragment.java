/*
 * Supplies PullToRefreshBaseListFragment with a PullToRefreshListView built on the host activity,
 * ignoring the inflater and saved state passed in.
 */
package com.quavoro.fragement.refresh;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListFragment extends PullToRefreshBaseListFragment<PullToRefreshListView> {

	@Override
	protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState) {
		return new PullToRefreshListView(getActivity());
	}

}
