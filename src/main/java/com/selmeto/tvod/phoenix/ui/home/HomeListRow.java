/*
 * Adds to a leanback list row the featured section it was built from, so code handling the row can
 * read that section's data; each of the three constructors mirrors a ListRow constructor.
 */
package com.selmeto.tvod.phoenix.ui.home;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.selmeto.tvapi.data.FeaturedSectionItem;

public class HomeListRow extends ListRow {
    /**
     * Public and mutable; set once by whichever constructor is used.
     */
    public FeaturedSectionItem sectionItem;

    public HomeListRow(HeaderItem header, ObjectAdapter adapter, FeaturedSectionItem sectionItem) {
        super(header, adapter);
        this.sectionItem = sectionItem;
    }

    public HomeListRow(long id, HeaderItem header, ObjectAdapter adapter, FeaturedSectionItem sectionItem) {
        super(id, header, adapter);
        this.sectionItem = sectionItem;
    }

    public HomeListRow(ObjectAdapter adapter, FeaturedSectionItem sectionItem) {
        super(adapter);
        this.sectionItem = sectionItem;
    }
}
