/*
 * Base for the app's fragments: fills the title bar inside the fragment's own view, reports
 * through Lifeful whether it is still attached to a running activity, and releases a ButterKnife
 * binding when its view goes away.
 */
package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

public class BaseFragment extends Fragment implements Lifeful {
    /**
     * Subclasses must assign their inflated view here; until then setTitleName does nothing.
     */
    public View mView;
    public Unbinder unbinder;

    /**
     * Shows the title in the title bar of this fragment's view; its back button finishes the
     * activity.
     */
    public void setTitleName(String name) {
        if (mView == null) {
            return;
        }
        TextView title = mView.findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> {
                // getActivity() is null once the fragment is detached, so the click does nothing
                // then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public boolean isAlive() {
        FragmentActivity activity = getActivity();
        // Alive only while added, with an activity that is not finishing.
        return isAdded() && activity != null && !activity.isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound after the view is torn down and cleared, so a newly created view gets a fresh
        // binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
