/*
 * Adapts a two-argument CampusPositionLambdas into a Comparator. compare() passes both objects to
 * it and unboxes the returned Number as the int ordering, so the lambda must return a Number.
 */
package com.quavoro.community.ui.letterdetail.fragment;

import com.quavoro.activity.job.campusposition.CampusPositionLambdas;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final CampusPositionLambdas comparison;

    public FunctionComparator(CampusPositionLambdas campusPositionLambdas) {
        this.comparison = campusPositionLambdas;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparison.invoke(obj, obj2)).intValue();
    }
}
