package ch.cybeno.common.hf.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.common.hf.activities.BaseActivity;

/*
 * Base Class for all fragments of Hf; keeps the hosting activity in mActivity.
 * */
public class BaseFragment extends Fragment {

    public BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }
}
