/*
 * A leanback list row that also carries the category it was built for, so code that receives the
 * row can read the category directly. Each constructor passes its leanback arguments to ListRow
 * unchanged and stores the item.
 */
package com.selmeto.tvod.phoenix.ui.category;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.selmeto.tvapi.data.CategoryItem;

public class CategoryListRow extends ListRow {
    public CategoryItem categoryItem;

    public CategoryListRow(HeaderItem header, ObjectAdapter adapter, CategoryItem item) {
        super(header, adapter);
        categoryItem = item;
    }

    public CategoryListRow(long id, HeaderItem header, ObjectAdapter adapter, CategoryItem item) {
        super(id, header, adapter);
        categoryItem = item;
    }

    public CategoryListRow(ObjectAdapter adapter, CategoryItem item) {
        super(adapter);
        categoryItem = item;
    }
}
