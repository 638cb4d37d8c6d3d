/*
 * Applies a date from the birthday picker to the after-registration screen, then updates the
 * decade label and the gender styling.
 */
package com.dralevo.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AfterRegistDateSetListener implements DatePickerDialog.OnDateSetListener {

    final AfterRegistActivity activity;

    AfterRegistDateSetListener(final AfterRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month,
                          final int day) {

        // DatePicker months are zero-based, hence the +1; picking 5 March 1995 stores the tag
        // "1995-3-5", unpadded, while the text shows the display form.
        activity.birthdayText.setTag(year + "-" + (month + 1) + "-" + day);
        activity.birthdayText.setText(year + "年" + (month + 1) + "月" + day + "日");
        activity.setDecadeLabel(activity.birthdayHint, year);
        activity.refreshGenderStyle();
    }
}
