/*
 * Builds a Toast whose view is inflated from custom_toast in the constructor, so setText can be
 * called right after construction. setText writes only into that layout's TextView.
 */
package de.prinorel.android.presentation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import de.prinorel.android.presentation.R;

public class CustomToast extends Toast {

    private TextView mTextView;

    public CustomToast(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void setText(CharSequence s) {
        mTextView.setText(s);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent, so no container layout params are applied to
        // its root.
        View layout = layoutInflater.inflate(R.layout.custom_toast, null);
        mTextView = (TextView) layout.findViewById(R.id.custom_toast_text_view);

        setView(layout);
    }
}
