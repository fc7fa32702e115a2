/*
 * Adapts CityDataSource to the multilevel IDataSet: root items are the provinces, and children are
 * looked up for the last entry of the selected path. When view is null, the province request is
 * not bound to a lifecycle.
 */
package com.caldano.android.dialogs;

import com.caldano.android.dialogs.multilevel.IDataSet;
import com.caldano.android.dialogs.multilevel.INamedEntity;
import com.caldano.framework.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

final class CityDataSet implements IDataSet {
    IBaseView view;
    @Override
    public Observable<List<INamedEntity>> loadRootItems() {
        return CityDataSource.getInstance().getProvinces2(view).map(items -> items);
    }

    @Override
    public Observable<List<INamedEntity>> loadChildItems(final List<INamedEntity> parentItems) {
        // Only the deepest selection counts, and an empty list throws IndexOutOfBoundsException.
        INamedEntity parent = parentItems.get(parentItems.size() - 1);
        return CityDataSource.getInstance().getChildren(view, parent).map(items -> items);
    }
}
