/*
 * Base for fragments that load their own data. Subclasses implement loadData and onClick, and
 * needsLoad starts true to mark a pending load.
 */
package com.dralevo.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public boolean needsLoad = true;

    public BaseFragment() {
        needsLoad = true;
    }

    public abstract void loadData();
}
