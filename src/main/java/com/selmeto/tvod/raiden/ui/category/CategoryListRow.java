/*
 * Extends leanback's ListRow so that each row also carries the CategoryItem it was built from.
 * Each constructor passes its row arguments to the matching ListRow constructor and stores the
 * item in a public field.
 */
package com.selmeto.tvod.raiden.ui.category;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.selmeto.tvapi.data.CategoryItem;

public class CategoryListRow extends ListRow {
    public CategoryItem categoryItem;

    public CategoryListRow(HeaderItem header, ObjectAdapter adapter, CategoryItem categoryItem) {
        super(header, adapter);
        this.categoryItem = categoryItem;
    }

    public CategoryListRow(long id, HeaderItem headerItem, ObjectAdapter adapter, CategoryItem categoryItem) {
        super(id, headerItem, adapter);
        this.categoryItem = categoryItem;
    }

    public CategoryListRow(ObjectAdapter adapter, CategoryItem categoryItem) {
        super(adapter);
        this.categoryItem = categoryItem;
    }
}
