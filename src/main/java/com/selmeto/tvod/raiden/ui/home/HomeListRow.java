/*
 * A Leanback ListRow that also carries the FeaturedSectionItem its items came from, so code
 * holding the row can reach that section's data. Its three constructors mirror ListRow's and each
 * stores the section item after the superclass call.
 */
package com.selmeto.tvod.raiden.ui.home;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.selmeto.tvapi.data.FeaturedSectionItem;

public class HomeListRow extends ListRow {
    /**
     * Set by every constructor; the row itself never reads it.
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
