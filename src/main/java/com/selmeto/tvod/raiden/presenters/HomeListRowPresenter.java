/*
 * List-row presenter for home rows. Every constructor installs HomeRowHeaderPresenter for row
 * headers, and the zoom and dimmer arguments pass straight through to ListRowPresenter. It turns
 * off leanback's default select effect and default shadow for its rows.
 */
package com.selmeto.tvod.raiden.presenters;

import androidx.leanback.widget.ListRowPresenter;

public class HomeListRowPresenter extends ListRowPresenter {

    public HomeListRowPresenter() {
        super();
        setHeaderPresenter(new HomeRowHeaderPresenter());
    }

    public HomeListRowPresenter(int focusZoomFactor) {
        super(focusZoomFactor);
        setHeaderPresenter(new HomeRowHeaderPresenter());
    }

    public HomeListRowPresenter(int focusZoomFactor, boolean useFocusDimmer) {
        super(focusZoomFactor, useFocusDimmer);
        setHeaderPresenter(new HomeRowHeaderPresenter());
    }


    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }

    @Override
    public boolean isUsingDefaultShadow() {
        return false;
    }
}
