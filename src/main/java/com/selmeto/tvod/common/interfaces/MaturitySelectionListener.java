/*
 * Single-method callback reporting the maturity rating a user picked.
 */
package com.selmeto.tvod.common.interfaces;

import com.selmeto.tvapi.output.MaturityRating;

public interface MaturitySelectionListener {
    void onMaturityRatingSelected(MaturityRating maturityRating);
}
