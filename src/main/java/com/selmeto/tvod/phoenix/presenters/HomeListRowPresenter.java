/*
 * List row presenter whose every constructor installs HomeRowHeaderPresenter for row headers. It
 * also switches off Leanback's default shadow and its default list-select dimming for these rows.
 */
package com.selmeto.tvod.phoenix.presenters;

import androidx.leanback.widget.ListRowPresenter;

public class HomeListRowPresenter extends ListRowPresenter {
    public HomeListRowPresenter() {
        setHeaderPresenter(new HomeRowHeaderPresenter());
    }

    /**
     * focusZoomFactor goes straight to ListRowPresenter, which expects one of the FocusHighlight
     * zoom constants.
     */
    public HomeListRowPresenter(int focusZoomFactor) {
        super(focusZoomFactor);
        setHeaderPresenter(new HomeRowHeaderPresenter());
    }

    public HomeListRowPresenter(int focusZoomFactor, boolean useFocusDimmer) {
        super(focusZoomFactor, useFocusDimmer);
        setHeaderPresenter(new HomeRowHeaderPresenter());
    }

    @Override
    public boolean isUsingDefaultShadow() {
        return false;
    }

    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }
}
