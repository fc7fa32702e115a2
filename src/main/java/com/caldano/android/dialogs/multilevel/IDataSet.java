/*
 * Source of picker levels: a root list, and the children of a picked path with the deepest pick
 * last.
 */
package com.caldano.android.dialogs.multilevel;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public interface IDataSet extends Serializable {
    Observable<List<INamedEntity>> loadRootItems();
    Observable<List<INamedEntity>> loadChildItems(List<INamedEntity> parentPath);
}
