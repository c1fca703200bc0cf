/*
 * Screen whose button opens a shop website in the browser. AndroidAnnotations injects the views
 * and calls init afterwards, which wires the click and picks the image and button text. init and
 * onClick use the same comparison of two different string literals. That comparison is always
 * false, so the second branch's image, text and URL are the ones used.
 */
package de.prinorel.android.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import de.prinorel.android.presentation.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_app_shutdown_screen)
public class AppShutdownScreenFragment extends AbstractFragment implements View.OnClickListener {

    @ViewById(R.id.fragment_app_shutdown_screen_button)
    Button mButton;

    @ViewById(R.id.fragment_app_shutdown_screen_image)
    ImageView mImageView;

    @AfterViews
    void init() {
        // Registered before the branch so the click works whichever image and text are chosen.
        mButton.setOnClickListener(this);

        if("austria".equals("germany")) {
            mImageView.setImageResource(R.drawable.ic_shutdown_at);
            mButton.setText("Zu shop-at.example wechseln");
        } else {
            mImageView.setImageResource(R.drawable.ic_shutdown_de);
            mButton.setText("Zu shop-de.example wechseln");
        }
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        if("austria".equals("germany")) {
            intent.setData(Uri.parse("https://www.shop-at.example"));
        } else {
            intent.setData(Uri.parse("https://www.shop-de.example"));
        }
        // Launches an ACTION_VIEW intent so the system opens the URL in a browser app.
        getContext().startActivity(intent);
    }
}
